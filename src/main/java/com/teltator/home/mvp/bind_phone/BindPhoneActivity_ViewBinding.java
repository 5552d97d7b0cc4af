/*
 * Copies four views of BindPhoneActivity out of an inflated layout into the activity's fields and
 * later clears them. Build it once with the layout's root view. Then call unbind once: the
 * activity's view fields become null, and a second call throws.
 */
package com.teltator.home.mvp.bind_phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has the wrong type. The
    // quoted field name goes into that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.etPhoneNum, "field 'etPhoneNum'", EditText.class);
    target.ivEditClear = Utils.findRequiredViewAsType(source, R.id.iv_edit_clear, "field 'ivEditClear'", ImageView.class);
    target.buttonBind = Utils.findRequiredViewAsType(source, R.id.button_bind, "field 'buttonBind'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // The target is read into a local and the field is nulled first, so a repeated unbind reaches
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhoneNum = null;
    target.ivEditClear = null;
    target.buttonBind = null;
  }
}
