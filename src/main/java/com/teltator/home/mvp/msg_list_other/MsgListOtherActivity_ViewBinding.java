/*
 * Connects MsgListOtherActivity's @BindView fields to views under a given root. The constructor
 * looks up the recycler view, refresh layout and title bar by id and casts each one, and unbind
 * sets them back to null. An instance can be unbound only once; a second call throws
 * IllegalStateException.
 */
package com.teltator.home.mvp.msg_list_other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgListOtherActivity_ViewBinding implements Unbinder {
  private MsgListOtherActivity target;

  @UiThread
  public MsgListOtherActivity_ViewBinding(MsgListOtherActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type, and the quoted
    // field name is used in that error.
    target.recycleMessage = Utils.findRequiredViewAsType(source, R.id.recycle_message, "field 'recycleMessage'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleMessage = null;
    target.refreshLayout = null;
    target.titleBar = null;
  }
}
