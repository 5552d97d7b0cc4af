/*
 * Connects the views of an AccountActivity layout to the activity's fields and releases them
 * again. The constructor finds each view by id under the given source view and casts it to the
 * field's type, failing at once if any is missing. unbind then nulls every field so the activity
 * no longer holds those views, and it may run only once.
 */
package com.teltator.home.mvp.account;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private AccountActivity target;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is absent or the view
    // has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvAccountTakeIn = Utils.findRequiredViewAsType(source, R.id.tv_account_take_in, "field 'tvAccountTakeIn'", TextView.class);
    target.rlAccountWithdraw = Utils.findRequiredViewAsType(source, R.id.rl_account_withdraw, "field 'rlAccountWithdraw'", RelativeLayout.class);
    target.rlAccountList = Utils.findRequiredViewAsType(source, R.id.rl_account_list, "field 'rlAccountList'", RelativeLayout.class);
    target.rlAccountRecord = Utils.findRequiredViewAsType(source, R.id.rl_account_record, "field 'rlAccountRecord'", RelativeLayout.class);
    target.rlBindCard = Utils.findRequiredViewAsType(source, R.id.rl_bind_card, "field 'rlBindCard'", RelativeLayout.class);
    target.tvAccountVerifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_account_verify_status, "field 'tvAccountVerifyStatus'", TextView.class);
    target.tvCardInfo = Utils.findRequiredViewAsType(source, R.id.tv_card_info, "field 'tvCardInfo'", TextView.class);
    target.rlAccountVerify = Utils.findRequiredViewAsType(source, R.id.rl_account_verify, "field 'rlAccountVerify'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // A second unbind call ends here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAccountBalance = null;
    target.tvAccountTakeIn = null;
    target.rlAccountWithdraw = null;
    target.rlAccountList = null;
    target.rlAccountRecord = null;
    target.rlBindCard = null;
    target.tvAccountVerifyStatus = null;
    target.tvCardInfo = null;
    target.rlAccountVerify = null;
  }
}
