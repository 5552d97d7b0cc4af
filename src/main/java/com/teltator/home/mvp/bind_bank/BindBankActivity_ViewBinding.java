/*
 * Binds the bank card form's views from a root view into the target activity's fields. These are a
 * title bar, six text inputs, a confirm button and the verification code text. The constructor
 * sets every field, and unbind sets every field back to null.
 */
package com.teltator.home.mvp.bind_bank;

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

public class BindBankActivity_ViewBinding implements Unbinder {
  private BindBankActivity target;

  @UiThread
  public BindBankActivity_ViewBinding(BindBankActivity target, View source) {
    // The target is kept so unbind can reach the same fields later. A non-null value also marks
    // the bindings as live.
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field name goes into the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
    target.etBankPersonName = Utils.findRequiredViewAsType(source, R.id.et_bank_person_name, "field 'etBankPersonName'", EditText.class);
    target.etIdcardNumber = Utils.findRequiredViewAsType(source, R.id.et_idcard_number, "field 'etIdcardNumber'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankPhone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'etBankPhone'", EditText.class);
    target.etBankVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_bank_verify_code, "field 'etBankVerifyCode'", EditText.class);
    target.buttonConvertSure = Utils.findRequiredViewAsType(source, R.id.button_convert_sure, "field 'buttonConvertSure'", Button.class);
    target.tvBankGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_get_verification_code, "field 'tvBankGetVerificationCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated call stops at the check above.
    this.target = null;

    target.titleBar = null;
    target.etBankNumber = null;
    target.etBankPersonName = null;
    target.etIdcardNumber = null;
    target.etBankName = null;
    target.etBankPhone = null;
    target.etBankVerifyCode = null;
    // Every field bound in the constructor is cleared here, so the activity holds none of these
    // views after unbind.
    target.buttonConvertSure = null;
    target.tvBankGetVerificationCode = null;
  }
}
