/*
 * Butter Knife binder for WithDrawalSureActivity. The constructor finds the title bar and the
 * finish button by id in source, throwing if either is missing or of the wrong type, and assigns
 * them to the target. unbind nulls both fields, and calling it twice throws IllegalStateException.
 */
package com.teltator.home.mvp.with_drawal;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class WithDrawalSureActivity_ViewBinding implements Unbinder {
  private WithDrawalSureActivity target;

  @UiThread
  public WithDrawalSureActivity_ViewBinding(WithDrawalSureActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.buttonWithdrawalFinish = Utils.findRequiredViewAsType(source, R.id.buttonWithdrawalFinish, "field 'buttonWithdrawalFinish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawalSureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.buttonWithdrawalFinish = null;
  }
}
