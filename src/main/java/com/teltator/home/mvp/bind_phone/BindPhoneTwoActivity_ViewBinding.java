/*
 * Copies eight views of BindPhoneTwoActivity out of an inflated layout into its fields: the phone
 * and code inputs with their divider views, a clear icon, the get-code text and the confirm
 * button. Create it with the layout's root view, then call unbind once; a second call throws.
 */
package com.teltator.home.mvp.bind_phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class BindPhoneTwoActivity_ViewBinding implements Unbinder {
  private BindPhoneTwoActivity target;

  @UiThread
  public BindPhoneTwoActivity_ViewBinding(BindPhoneTwoActivity target, View source) {
    this.target = target;

    // Typed lookups throw if the id is absent or the view is not the requested class. The quoted
    // field name appears in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.ivEditClear = Utils.findRequiredViewAsType(source, R.id.iv_edit_clear, "field 'ivEditClear'", ImageView.class);
    // viewPhone and viewCode are looked up as plain View, so no cast check applies to them.
    target.viewPhone = Utils.findRequiredView(source, R.id.viewPhone, "field 'viewPhone'");
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.etVerificationCode, "field 'etVerificationCode'", EditText.class);
    target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tvGetVerificationCode, "field 'tvGetVerificationCode'", TextView.class);
    target.viewCode = Utils.findRequiredView(source, R.id.viewCode, "field 'viewCode'");
    target.buttonBindSure = Utils.findRequiredViewAsType(source, R.id.button_bind_sure, "field 'buttonBindSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneTwoActivity target = this.target;
    // Nulling the target field first makes every later unbind call fail here rather than run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.ivEditClear = null;
    target.viewPhone = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.viewCode = null;
    target.buttonBindSure = null;
  }
}
