/*
 * Binds a MoneyInFragment's list and refresh views from an inflated view tree and clears them
 * again on unbind. The constructor looks up both views by id and type. unbind may run only once,
 * since a second call throws.
 */
package com.teltator.home.mvp.money_record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoneyInFragment_ViewBinding implements Unbinder {
  private MoneyInFragment target;

  @UiThread
  public MoneyInFragment_ViewBinding(MoneyInFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // text names the field in that error.
    target.recycleMoney = Utils.findRequiredViewAsType(source, R.id.recycle_money, "field 'recycleMoney'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleMoney = null;
    target.refreshLayout = null;
  }
}
