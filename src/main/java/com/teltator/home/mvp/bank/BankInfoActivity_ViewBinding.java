/*
 * Looks up the bank info screen's views inside a root view and stores them in the target
 * activity's fields. unbind sets those fields back to null and may run only once.
 */
package com.teltator.home.mvp.bank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class BankInfoActivity_ViewBinding implements Unbinder {
  private BankInfoActivity target;

  @UiThread
  public BankInfoActivity_ViewBinding(BankInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source, or the view is of another class,
    // it throws, and the quoted field name goes into the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.tvBankInfoName = Utils.findRequiredViewAsType(source, R.id.tv_bank_info_name, "field 'tvBankInfoName'", TextView.class);
    target.tvBankInfoChange = Utils.findRequiredViewAsType(source, R.id.tv_bank_info_change, "field 'tvBankInfoChange'", TextView.class);
    target.tvBankInfoFirst = Utils.findRequiredViewAsType(source, R.id.tv_bank_info_first, "field 'tvBankInfoFirst'", TextView.class);
    target.tvBankInfoEnd = Utils.findRequiredViewAsType(source, R.id.tv_bank_info_end, "field 'tvBankInfoEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankInfoActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvBankInfoName = null;
    target.tvBankInfoChange = null;
    target.tvBankInfoFirst = null;
    target.tvBankInfoEnd = null;
  }
}
