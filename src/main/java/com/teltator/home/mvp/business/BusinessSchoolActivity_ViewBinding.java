/*
 * Connects a BusinessSchoolActivity to the title bar, tab layout and view pager in its inflated
 * view, and clears those fields on unbind. unbind works only once, because a second call finds the
 * target reference already null and throws.
 */
package com.teltator.home.mvp.business;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class BusinessSchoolActivity_ViewBinding implements Unbinder {
  private BusinessSchoolActivity target;

  @UiThread
  public BusinessSchoolActivity_ViewBinding(BusinessSchoolActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", MyTitleBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind fails at the
    // null check instead of clearing again.
    this.target = null;

    target.titleBar = null;
    target.tablayout = null;
    target.viewPager = null;
  }
}
