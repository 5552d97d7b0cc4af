/*
 * Butter Knife binding for IntegralActivity. The constructor looks up the activity's six annotated
 * views by id in the source view and assigns them to its fields. unbind clears those fields and
 * its own reference, and may be called only once.
 */
package com.teltator.home.mvp.integral;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null value marks the bindings as already cleared.
   */
  private IntegralActivity target;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the layout
    // or the view is of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.integral_titlebar, "field 'titleBar'", MyTitleBar.class);
    target.integral_recycleview = Utils.findRequiredViewAsType(source, R.id.integral_recycleview, "field 'integral_recycleview'", RecyclerView.class);
    target.integral_refresh = Utils.findRequiredViewAsType(source, R.id.integral_refresh, "field 'integral_refresh'", SmartRefreshLayout.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_getpoint = Utils.findRequiredViewAsType(source, R.id.tv_getpoint, "field 'tv_getpoint'", TextView.class);
    target.tv_pointinfo = Utils.findRequiredViewAsType(source, R.id.tv_pointinfo, "field 'tv_pointinfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity's callbacks must null-check any view they touch.
    target.titleBar = null;
    target.integral_recycleview = null;
    target.integral_refresh = null;
    target.tv_integral = null;
    target.tv_getpoint = null;
    target.tv_pointinfo = null;
  }
}
