/*
 * Finds the ten views of the verification-code login screen in the inflated layout and assigns
 * them to the activity's fields, then nulls those fields in unbind. No click listeners are
 * attached here, so the activity must attach its own handlers. unbind may run only once and throws
 * if called again.
 */
package com.teltator.home.mvp.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.teltator.home.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VerificationCodeLoginActivity_ViewBinding implements Unbinder {
  private VerificationCodeLoginActivity target;

  /**
   * Call this on the UI thread with an already inflated layout. Any missing id throws here, and
   * the message names the field, so the layout must keep all ten ids.
   */
  @UiThread
  public VerificationCodeLoginActivity_ViewBinding(VerificationCodeLoginActivity target,
      View source) {
    this.target = target;

    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.ivEditClear = Utils.findRequiredViewAsType(source, R.id.iv_edit_clear, "field 'ivEditClear'", ImageView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // These two fields are plain View references, so any view type placed under these ids
    // satisfies the binding.
    target.viewPhoneNum = Utils.findRequiredView(source, R.id.view_phone_num, "field 'viewPhoneNum'");
    target.viewVerificationCode = Utils.findRequiredView(source, R.id.view_verification_code, "field 'viewVerificationCode'");
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.lvTips = Utils.findRequiredViewAsType(source, R.id.lv_tips, "field 'lvTips'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationCodeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled. A repeated call then fails the null
    // check instead of writing through a stale reference.
    this.target = null;

    target.etPhoneNum = null;
    target.ivEditClear = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.tvLogin = null;
    target.viewPhoneNum = null;
    target.viewVerificationCode = null;
    target.imBack = null;
    target.tvTips = null;
    target.lvTips = null;
  }
}
