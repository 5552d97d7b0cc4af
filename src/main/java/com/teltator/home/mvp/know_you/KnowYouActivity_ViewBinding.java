/*
 * Connects KnowYouActivity to its views. The constructor finds each bound view in source by id,
 * stores it in the matching activity field, and wires btn_later and tv_sumit to the activity's
 * onClick; unbind reverses all of this. A missing or wrongly typed view makes the constructor
 * throw, and the message names the field. The two clickable views are also kept here so unbind can
 * remove their listeners after the activity fields are cleared.
 */
package com.teltator.home.mvp.know_you;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class KnowYouActivity_ViewBinding implements Unbinder {
  private KnowYouActivity target;

  private View btnLaterView;

  private View tvSumitView;

  /**
   * Must run on the UI thread, and it holds target until unbind.
   */
  @UiThread
  public KnowYouActivity_ViewBinding(final KnowYouActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    // btn_later is found as a plain View first, so the same instance is both kept for listener
    // removal and cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_later, "field 'btnLater' and method 'onClick'");
    target.btnLater = Utils.castView(view, R.id.btn_later, "field 'btnLater'", Button.class);
    btnLaterView = view;
    // The debouncing listener ignores a click that comes too soon after another, then passes p0 on
    // so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayoutSelf = Utils.findRequiredViewAsType(source, R.id.tabLayout_self, "field 'tabLayoutSelf'", TagFlowLayout.class);
    target.tabLayoutRead = Utils.findRequiredViewAsType(source, R.id.tabLayout_read, "field 'tabLayoutRead'", TagFlowLayout.class);
    target.tabLayoutType = Utils.findRequiredViewAsType(source, R.id.tabLayout_type, "field 'tabLayoutType'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sumit, "field 'tvSumit' and method 'onClick'");
    target.tvSumit = Utils.castView(view, R.id.tv_sumit, "field 'tvSumit'", TextView.class);
    tvSumitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitleSelf = Utils.findRequiredViewAsType(source, R.id.tv_title_self, "field 'tvTitleSelf'", TextView.class);
    target.tvTitleRead = Utils.findRequiredViewAsType(source, R.id.tv_title_read, "field 'tvTitleRead'", TextView.class);
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowYouActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.btnLater = null;
    target.tabLayoutSelf = null;
    target.tabLayoutRead = null;
    target.tabLayoutType = null;
    target.tvSumit = null;
    target.smartRefreshLayout = null;
    target.tvTitleSelf = null;
    target.tvTitleRead = null;
    target.tvTitleType = null;

    // Removing the listeners stops these views from calling into the old activity.
    btnLaterView.setOnClickListener(null);
    btnLaterView = null;
    tvSumitView.setOnClickListener(null);
    tvSumitView = null;
  }
}
