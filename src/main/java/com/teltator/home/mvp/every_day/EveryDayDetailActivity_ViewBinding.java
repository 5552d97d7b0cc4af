/*
 * Connects the activity's annotated view fields to the views of its layout. The constructor looks
 * up each id under the given root view and casts it to the field's type, and unbind sets every
 * field back to null. It holds the activity only between those two calls.
 */
package com.teltator.home.mvp.every_day;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.GSYVideoPlayer.EveryDayVideo;
import com.teltator.home.R;
import com.teltator.home.ui.widget.CircleImageView;
import com.teltator.home.ui.widget.MyTitleBar;

public class EveryDayDetailActivity_ViewBinding implements Unbinder {
  private EveryDayDetailActivity target;

  @UiThread
  public EveryDayDetailActivity_ViewBinding(EveryDayDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has the wrong type, and the quoted
    // field name goes into that error message.
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detailPlayer, "field 'detailPlayer'", EveryDayVideo.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
    target.tvCheckMore = Utils.findRequiredViewAsType(source, R.id.tv_check_more, "field 'tvCheckMore'", TextView.class);
    target.tv_course_long = Utils.findRequiredViewAsType(source, R.id.tv_course_long, "field 'tv_course_long'", TextView.class);
    target.tvPlayCounts = Utils.findRequiredViewAsType(source, R.id.tv_play_counts, "field 'tvPlayCounts'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivKcjs = Utils.findRequiredViewAsType(source, R.id.iv_kcjs, "field 'ivKcjs'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryDayDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so no later code may use them.
    target.tvCourseTitle = null;
    target.detailPlayer = null;
    target.webView = null;
    target.titleBar = null;
    target.rlHead = null;
    target.tvCourseType = null;
    target.tvCheckMore = null;
    target.tv_course_long = null;
    target.tvPlayCounts = null;
    target.ivHead = null;
    target.ivKcjs = null;
  }
}
