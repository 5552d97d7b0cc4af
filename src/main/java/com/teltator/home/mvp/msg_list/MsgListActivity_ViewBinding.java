/*
 * Connects MsgListActivity's list, refresh layout and title bar fields to views found under a
 * source view, and sets them back to null on unbind. Each instance can unbind only once; a second
 * call throws IllegalStateException.
 */
package com.teltator.home.mvp.msg_list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgListActivity_ViewBinding implements Unbinder {
  private MsgListActivity target;

  @UiThread
  public MsgListActivity_ViewBinding(MsgListActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, and names the field
    // in the message.
    target.recycleMessage = Utils.findRequiredViewAsType(source, R.id.recycleMessage, "field 'recycleMessage'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated call fail the check above.
    this.target = null;

    // Once these are null, the refreshLayout checks in showError and showMessages skip their
    // finish calls.
    target.recycleMessage = null;
    target.refreshLayout = null;
    target.titleBar = null;
  }
}
