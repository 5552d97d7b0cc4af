/*
 * Finds LoginActivity's views in the inflated layout, stores them in the activity's fields, and
 * sends clicks on four of them to the activity's single onClick method. unbind reverses all of
 * this. The constructor runs on the UI thread and needs a source view that already contains every
 * listed id. unbind may be called only once.
 */
package com.teltator.home.mvp.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.teltator.home.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners. The target's fields are
   * nulled separately.
   */
  private View ivBackView;

  private View tvLookAroundView;

  private View tvVerificationCodeView;

  private View tvWxLoginView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, this lookup throws an exception whose message names
    // the field and the method. Any layout change must keep these ids.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every listener calls the same target.onClick, so the activity has to tell the buttons apart
    // by the view it receives. The debouncing listener drops repeated rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_around, "field 'tvLookAround' and method 'onClick'");
    target.tvLookAround = Utils.castView(view, R.id.tv_look_around, "field 'tvLookAround'", TextView.class);
    tvLookAroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llTitle, tvUser and tvSecrect get no listener, so a single typed lookup binds each of them
    // and no view is kept for later cleanup.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onClick'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    tvVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "field 'tvWxLogin' and method 'onClick'");
    target.tvWxLogin = Utils.castView(view, R.id.tv_wx_login, "field 'tvWxLogin'", TextView.class);
    tvWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvSecrect = Utils.findRequiredViewAsType(source, R.id.tv_secrect, "field 'tvSecrect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields are nulled. A second unbind therefore fails the
    // null check and throws instead of passing silently.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvLookAround = null;
    target.llTitle = null;
    target.tvVerificationCode = null;
    target.tvWxLogin = null;
    target.tvUser = null;
    target.tvSecrect = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so these
    // views can no longer keep it alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLookAroundView.setOnClickListener(null);
    tvLookAroundView = null;
    tvVerificationCodeView.setOnClickListener(null);
    tvVerificationCodeView = null;
    tvWxLoginView.setOnClickListener(null);
    tvWxLoginView = null;
  }
}
