/*
 * Fills SettingActivity's eight @BindView fields from the given root view, checking each view's
 * type. A missing view or wrong type fails here at construction rather than later when the field
 * is used. Unlike the select-area binding it wires no listeners, because the activity attaches
 * them itself in initViews. unbind nulls all eight fields and the target reference, and may run
 * only once; a second call throws IllegalStateException.
 */
package com.teltator.home.mvp.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The quoted description appears in the exception if the id is missing or the view has another
    // type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.tvSettingPhone = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'tvSettingPhone'", TextView.class);
    target.rlSettingPhone = Utils.findRequiredViewAsType(source, R.id.rl_setting_phone, "field 'rlSettingPhone'", RelativeLayout.class);
    target.tvSettingRom = Utils.findRequiredViewAsType(source, R.id.tv_setting_rom, "field 'tvSettingRom'", TextView.class);
    target.rlSettingClear = Utils.findRequiredViewAsType(source, R.id.rl_setting_clear, "field 'rlSettingClear'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.buttonLogout = Utils.findRequiredViewAsType(source, R.id.button_logout, "field 'buttonLogout'", Button.class);
    target.rl_feedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rl_feedback'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled first, so a repeated unbind hits the check above instead of nulling
    // fields twice.
    this.target = null;

    target.titleBar = null;
    target.tvSettingPhone = null;
    target.rlSettingPhone = null;
    target.tvSettingRom = null;
    target.rlSettingClear = null;
    target.llContent = null;
    target.buttonLogout = null;
    target.rl_feedback = null;
  }
}
