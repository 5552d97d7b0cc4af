/*
 * Butter Knife binding for InviteFriendActivity. The constructor looks up five views by id in the
 * source view and assigns them to the activity's fields. It also sets a click listener on rl_btn
 * that calls the activity's onClick. unbind clears the fields, removes that listener and drops its
 * references, and may be called only once.
 */
package com.teltator.home.mvp.invite_friend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.teltator.home.R;
import com.teltator.home.ui.widget.AttachButton;
import com.teltator.home.ui.widget.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  /**
   * The rl_btn view is kept so unbind can remove the click listener set on it.
   */
  private View rlBtnClickView;

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", MyTitleBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The view is found once and then cast, because the same view serves both the rlBtn field and
    // the onClick method.
    view = Utils.findRequiredView(source, R.id.rl_btn, "field 'rlBtn' and method 'onClick'");
    target.rlBtn = Utils.castView(view, R.id.rl_btn, "field 'rlBtn'", AttachButton.class);
    rlBtnClickView = view;
    // DebouncingOnClickListener calls doClick, which forwards to the activity's onClick through
    // the captured final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;
    target.tablayout = null;
    target.rvList = null;
    target.rlBtn = null;
    target.refreshLayout = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // click callback.
    rlBtnClickView.setOnClickListener(null);
    rlBtnClickView = null;
  }
}
