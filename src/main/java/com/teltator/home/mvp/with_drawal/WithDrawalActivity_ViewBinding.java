/*
 * Butter Knife binder for WithDrawalActivity. The constructor finds nine views by id inside source
 * and writes them into the target's fields: the title bar, the withdraw button, the bank, name,
 * balance, all, tip and currency-symbol text views, and the amount input. Each lookup throws if
 * its view is absent or of the wrong type, so the layout must contain all nine ids. unbind
 * reverses this.
 */
package com.teltator.home.mvp.with_drawal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class WithDrawalActivity_ViewBinding implements Unbinder {
  private WithDrawalActivity target;

  @UiThread
  public WithDrawalActivity_ViewBinding(WithDrawalActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.buttonWithdrawal = Utils.findRequiredViewAsType(source, R.id.buttonWithdrawal, "field 'buttonWithdrawal'", Button.class);
    target.tvWithdrawlBank = Utils.findRequiredViewAsType(source, R.id.tvWithdrawlBank, "field 'tvWithdrawlBank'", TextView.class);
    target.tvWithdrawlName = Utils.findRequiredViewAsType(source, R.id.tvWithdrawlName, "field 'tvWithdrawlName'", TextView.class);
    target.tvWithdrawlBalance = Utils.findRequiredViewAsType(source, R.id.tvWithdrawlBalance, "field 'tvWithdrawlBalance'", TextView.class);
    target.tvWithdrawlAll = Utils.findRequiredViewAsType(source, R.id.tvWithdrawlAll, "field 'tvWithdrawlAll'", TextView.class);
    target.tvWithdrawlTip = Utils.findRequiredViewAsType(source, R.id.tvWithdrawlTip, "field 'tvWithdrawlTip'", TextView.class);
    target.etWithdrawlNumber = Utils.findRequiredViewAsType(source, R.id.etWithdrawlNumber, "field 'etWithdrawlNumber'", EditText.class);
    target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tvMoneySymbol, "field 'tvMoneySymbol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawalActivity target = this.target;
    // A second unbind stops here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity must not use these views
    // after unbinding.
    target.titleBar = null;
    target.buttonWithdrawal = null;
    target.tvWithdrawlBank = null;
    target.tvWithdrawlName = null;
    target.tvWithdrawlBalance = null;
    target.tvWithdrawlAll = null;
    target.tvWithdrawlTip = null;
    target.etWithdrawlNumber = null;
    target.tvMoneySymbol = null;
  }
}
