/*
 * Binds the four required views of the exchange code screen from a source view onto fields of the
 * activity, and sets those fields back to null on unbind.
 */
package com.teltator.home.mvp.convert;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class ConvertActivity_ViewBinding implements Unbinder {
  private ConvertActivity target;

  @UiThread
  public ConvertActivity_ViewBinding(ConvertActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the source view
    // or the view has another type, so the layout and the activity's fields must change together.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.etConvertCode = Utils.findRequiredViewAsType(source, R.id.et_convert_code, "field 'etConvertCode'", EditText.class);
    target.buttonConvertSure = Utils.findRequiredViewAsType(source, R.id.button_convert_sure, "field 'buttonConvertSure'", Button.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertActivity target = this.target;
    // A second unbind throws instead of passing quietly, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etConvertCode = null;
    target.buttonConvertSure = null;
    target.llContent = null;
  }
}
