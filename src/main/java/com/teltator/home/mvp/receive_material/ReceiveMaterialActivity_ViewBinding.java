/*
 * ButterKnife view binding for ReceiveMaterialActivity: the constructor looks up six views in
 * source by id and stores them in the activity's fields, and unbind clears them again.
 */
package com.teltator.home.mvp.receive_material;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class ReceiveMaterialActivity_ViewBinding implements Unbinder {
  private ReceiveMaterialActivity target;

  @UiThread
  public ReceiveMaterialActivity_ViewBinding(ReceiveMaterialActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all six.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgCourse = Utils.findRequiredViewAsType(source, R.id.img_course, "field 'imgCourse'", ImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_course_subtitle, "field 'tvCourseSubtitle'", TextView.class);
    target.tvFreeReceive = Utils.findRequiredViewAsType(source, R.id.tv_free_receive, "field 'tvFreeReceive'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveMaterialActivity target = this.target;
    // A second unbind call throws instead of doing nothing. target is cleared before the fields so
    // the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgCourse = null;
    target.tvCourseTitle = null;
    target.tvCourseSubtitle = null;
    target.tvFreeReceive = null;
    target.webView = null;
  }
}
