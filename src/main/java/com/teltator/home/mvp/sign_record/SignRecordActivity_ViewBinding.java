/*
 * Connects SignRecordActivity's fields to the title bar, the two lists, the nested scroll view and
 * the refresh layout, each found by id in the given source. No click handlers are bound, so the
 * only state kept is the target, and unbind nulls just those five fields.
 */
package com.teltator.home.mvp.sign_record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignRecordActivity_ViewBinding implements Unbinder {
  private SignRecordActivity target;

  @UiThread
  public SignRecordActivity_ViewBinding(SignRecordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.rvListMonth = Utils.findRequiredViewAsType(source, R.id.rv_list_month, "field 'rvListMonth'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.nscrollView = Utils.findRequiredViewAsType(source, R.id.ns_scrollview, "field 'nscrollView'", NestedScrollView.class);
    // This uses the same id, sm_LayoutSign, that SignActivity binds. The lookup only searches
    // within the given source view, so the two screens do not clash.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_LayoutSign, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRecordActivity target = this.target;
    // Throwing on a second call flags a repeated unbind instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvListMonth = null;
    target.rvList = null;
    target.nscrollView = null;
    target.smartRefreshLayout = null;
  }
}
