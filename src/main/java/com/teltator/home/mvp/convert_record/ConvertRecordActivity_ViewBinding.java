/*
 * Binds the title bar, record list and refresh layout of the exchange record screen onto the
 * activity's fields, and releases them on unbind.
 */
package com.teltator.home.mvp.convert_record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConvertRecordActivity_ViewBinding implements Unbinder {
  private ConvertRecordActivity target;

  @UiThread
  public ConvertRecordActivity_ViewBinding(ConvertRecordActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if its id is absent from the source view or
    // the view there is of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.recycleConvert = Utils.findRequiredViewAsType(source, R.id.recycle_convert, "field 'recycleConvert'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes a repeated unbind hit the exception
    // above rather than touch an activity that was already released.
    this.target = null;

    target.titleBar = null;
    target.recycleConvert = null;
    target.refreshLayout = null;
  }
}
