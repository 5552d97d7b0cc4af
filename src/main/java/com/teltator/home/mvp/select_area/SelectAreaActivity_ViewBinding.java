/*
 * Links SelectAreaActivity's tab layout, view pager and confirm text to views found under the
 * given root view. It also sends the confirm view's clicks to target.onClick() through a
 * debouncing listener. unbind reverses all of this once: it clears the fields and detaches the
 * listener, and a second call throws IllegalStateException.
 */
package com.teltator.home.mvp.select_area;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.teltator.home.R;
import com.zss.ui.viewpager.NoScrollViewPager;

public class SelectAreaActivity_ViewBinding implements Unbinder {
  private SelectAreaActivity target;

  /**
   * Kept here so unbind can still detach the click listener after the target's own field has been
   * nulled.
   */
  private View sureView;

  @UiThread
  public SelectAreaActivity_ViewBinding(final SelectAreaActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
    View view;
    // Throws if the id is absent; the description string names the field and method that needed it
    // in that error.
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSureText' and method 'onClick'");
    target.mSureText = Utils.castView(view, R.id.sure, "field 'mSureText'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call fails the null check above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mSureText = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
