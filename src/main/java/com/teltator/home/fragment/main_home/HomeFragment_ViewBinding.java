/*
 * Binds views in the inflated home layout to HomeFragment fields with Butter Knife's lookup
 * helpers, and sends clicks on four of them to the fragment's onClick. The constructor runs once
 * against the root view and fills every field. unbind later clears those fields and removes the
 * listeners. The two must run in that order, and unbind may run only once per binding, because a
 * second call finds target already null and throws.
 */
package com.teltator.home.fragment.main_home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.teltator.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from binding until unbind. unbind sets it to null, and a repeated unbind is
   * detected by finding it null.
   */
  private HomeFragment target;

  /**
   * The four clickable views are also kept here as plain View references. unbind can then remove
   * their listeners after it has already nulled the fragment's fields.
   */
  private View lvSearchView;

  private View tvGrowthView;

  private View rlCountView;

  private View tvOfflineMoreView;

  /**
   * Runs on the UI thread, and source must contain every id looked up here. If an id is missing,
   * findRequiredView throws IllegalStateException with the description string in its message. A
   * view of the wrong type makes castView or findRequiredViewAsType throw.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the untyped lookup comes first, so the same instance can be
    // cast into the fragment field, kept for unbind and given a listener.
    View view;
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.tvSearchkey = Utils.findRequiredViewAsType(source, R.id.tv_searchkey, "field 'tvSearchkey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_search, "field 'lv_search' and method 'onClick'");
    target.lv_search = Utils.castView(view, R.id.lv_search, "field 'lv_search'", LinearLayout.class);
    lvSearchView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // fast double tap reaches onClick once. All four listeners call the same target.onClick, which
    // sees which view was tapped only through its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_growth, "field 'tvGrowth' and method 'onClick'");
    target.tvGrowth = Utils.castView(view, R.id.tv_growth, "field 'tvGrowth'", TextView.class);
    tvGrowthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recycleGrid = Utils.findRequiredViewAsType(source, R.id.recycle_grid, "field 'recycleGrid'", RecyclerView.class);
    target.recycleType = Utils.findRequiredViewAsType(source, R.id.recycle_type, "field 'recycleType'", RecyclerView.class);
    target.nscrollView = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'nscrollView'", NestedScrollView.class);
    target.tvCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_count_title, "field 'tvCountTitle'", TextView.class);
    target.tvCountSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_count_subtitle, "field 'tvCountSubtitle'", TextView.class);
    target.ivDayIcon = Utils.findRequiredViewAsType(source, R.id.iv_day_icon, "field 'ivDayIcon'", ImageView.class);
    target.tvCountContent = Utils.findRequiredViewAsType(source, R.id.tv_count_content, "field 'tvCountContent'", TextView.class);
    target.tvCountCount = Utils.findRequiredViewAsType(source, R.id.tv_count_count, "field 'tvCountCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_count, "field 'rlCount' and method 'onClick'");
    target.rlCount = Utils.castView(view, R.id.rl_count, "field 'rlCount'", RelativeLayout.class);
    rlCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recycleUpdate = Utils.findRequiredViewAsType(source, R.id.recycle_update, "field 'recycleUpdate'", RecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.recycleHot = Utils.findRequiredViewAsType(source, R.id.recycle_hot, "field 'recycleHot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_offline_more, "field 'tvOfflineMore' and method 'onClick'");
    target.tvOfflineMore = Utils.castView(view, R.id.tv_offline_more, "field 'tvOfflineMore'", TextView.class);
    tvOfflineMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is cleared before any view is touched. A second
    // call therefore throws instead of working on a fragment that is already unbound.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the fragment no longer refers to any bound
    // view.
    target.viewStatusBar = null;
    target.tvSearchkey = null;
    target.lv_search = null;
    target.refreshLayout = null;
    target.tvGrowth = null;
    target.banner = null;
    target.recycleGrid = null;
    target.recycleType = null;
    target.nscrollView = null;
    target.tvCountTitle = null;
    target.tvCountSubtitle = null;
    target.ivDayIcon = null;
    target.tvCountContent = null;
    target.tvCountCount = null;
    target.rlCount = null;
    target.recycleUpdate = null;
    target.tablayout = null;
    target.recycleHot = null;
    target.tvOfflineMore = null;

    // Listeners are removed through the kept references, because target's fields are null by now.
    lvSearchView.setOnClickListener(null);
    lvSearchView = null;
    tvGrowthView.setOnClickListener(null);
    tvGrowthView = null;
    rlCountView.setOnClickListener(null);
    rlCountView = null;
    tvOfflineMoreView.setOnClickListener(null);
    tvOfflineMoreView = null;
  }
}
