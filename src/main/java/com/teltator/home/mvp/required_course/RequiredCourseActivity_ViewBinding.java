/*
 * ButterKnife binding for RequiredCourseActivity: the constructor fills the activity's five view
 * fields and gives tv_count and btn_share click listeners that forward to the activity's onClick,
 * and unbind reverses all of it. The two clickable views are kept in their own fields so unbind
 * can remove their listeners.
 */
package com.teltator.home.mvp.required_course;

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

public class RequiredCourseActivity_ViewBinding implements Unbinder {
  private RequiredCourseActivity target;

  private View tvCountView;

  private View btnShareView;

  @UiThread
  public RequiredCourseActivity_ViewBinding(final RequiredCourseActivity target, View source) {
    this.target = target;

    View view;
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", MyTitleBar.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvFreeTime = Utils.findRequiredViewAsType(source, R.id.tv_free_time, "field 'tvFreeTime'", TextView.class);
    // The view is looked up once and used both for the field cast and for the listener. A missing
    // id or wrong type fails here with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onClick'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    tvCountView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequiredCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;
    target.tvFree = null;
    target.tvFreeTime = null;
    target.tvCount = null;
    target.btnShare = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    tvCountView.setOnClickListener(null);
    tvCountView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
