/*
 * Connects ShareActivity's annotated fields and click handler to the inflated layout, and later
 * releases them. The constructor looks up each view by id under source, casts it to the field's
 * type and assigns it to target. The two share text views also get a debouncing listener that
 * forwards to ShareActivity.onClick. unbind reverses this: it nulls every field, detaches both
 * listeners and can succeed only once per binding.
 */
package com.teltator.home.mvp.share;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.CircleImageView;
import com.teltator.home.ui.widget.MyTitleBar;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second call to unbind is detected.
   */
  private ShareActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View viewShareWx;

  private View viewShareFriends;

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    // The lookup is split into findRequiredView and castView so the same view can be stored in a
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_share_wx, "field 'tvShareWx' and method 'onClick'");
    target.tvShareWx = Utils.castView(view, R.id.tv_share_wx, "field 'tvShareWx'", TextView.class);
    viewShareWx = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one before
    // doClick forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_friends, "field 'tvShareFriends' and method 'onClick'");
    target.tvShareFriends = Utils.castView(view, R.id.tv_share_friends, "field 'tvShareFriends'", TextView.class);
    viewShareFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second call lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rl_share = null;
    target.ivShare = null;
    target.ivQrcode = null;
    target.tvShareWx = null;
    target.tvShareFriends = null;
    target.tvContent = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.tvDay = null;
    target.webContent = null;

    // Removing the listeners drops their references to the activity, which each listener captured
    // as target.
    viewShareWx.setOnClickListener(null);
    viewShareWx = null;
    viewShareFriends.setOnClickListener(null);
    viewShareFriends = null;
  }
}
