/*
 * Butter Knife binder for VIPInfoActivity. The constructor finds the title bar and RecyclerView by
 * id in source and assigns them to the target's fields, throwing if either is missing or of the
 * wrong type. unbind clears both fields and drops the target, so calling it again throws
 * IllegalStateException.
 */
package com.teltator.home.mvp.vip_info;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class VIPInfoActivity_ViewBinding implements Unbinder {
  private VIPInfoActivity target;

  @UiThread
  public VIPInfoActivity_ViewBinding(VIPInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
