/*
 * Attaches the title bar, tab strip and pager of a MoneyInRecordActivity to its fields from the
 * given view tree, and detaches them on unbind. All lookups run in the constructor, so the fields
 * are set as soon as the binding exists.
 */
package com.teltator.home.mvp.money_record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;
import com.teltator.home.ui.widget.MyViewPager;

public class MoneyInRecordActivity_ViewBinding implements Unbinder {
  private MoneyInRecordActivity target;

  @UiThread
  public MoneyInRecordActivity_ViewBinding(MoneyInRecordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPagerMoney = Utils.findRequiredViewAsType(source, R.id.view_pager_money, "field 'viewPagerMoney'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyInRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is nulled before the fields are cleared, so a repeated unbind fails at the
    // check above instead of clearing twice.
    this.target = null;

    target.titleBar = null;
    target.tablayout = null;
    target.viewPagerMoney = null;
  }
}
