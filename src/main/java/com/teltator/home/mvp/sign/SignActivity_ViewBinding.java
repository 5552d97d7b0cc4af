/*
 * Connects SignActivity's annotated fields to views found by id in the given source, and routes
 * clicks on the record row and the sign button to SignActivity.onClick. The two clickable views
 * are also kept in this object so that unbind can detach their listeners. unbind clears the same
 * fields and may run only once per binding.
 */
package com.teltator.home.mvp.sign;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * This and tvSignView are held only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View rlSignList;

  private View tvSignView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent or the view has another type, so a mismatched layout fails at bind time rather
    // than as a later null.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_LayoutSign, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_signDay, "field 'tvSignDay'", TextView.class);
    target.tvSignList = Utils.findRequiredViewAsType(source, R.id.tv_signList, "field 'tvSignList'", TextView.class);
    // Lookup and cast are split because the same view also receives a listener below; the
    // description names both the field and the method for the error message.
    View view = Utils.findRequiredView(source, R.id.rl_signList, "field 'rlSignList' and method 'onClick'");
    target.rlSignList = Utils.castView(view, R.id.rl_signList, "field 'rlSignList'", RelativeLayout.class);
    rlSignList = view;
    // DebouncingOnClickListener drops a second click that arrives before its posted re-enable runs
    // on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // A second call throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.tvSignDay = null;
    target.tvSignList = null;
    target.rlSignList = null;
    target.tvSign = null;
    target.rvList = null;
    target.titleBar = null;

    // Removing the listeners drops the reference each anonymous listener holds to the activity
    // through the captured target.
    rlSignList.setOnClickListener(null);
    rlSignList = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
  }
}
