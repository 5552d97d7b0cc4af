/*
 * Wires the feedback form's views into a BackingActivity instance and later releases them. The
 * constructor looks up each required view in the source hierarchy, casts it to the field's type
 * and stores it on the target. It also sends debounced clicks on the submit view to the target's
 * onClick. unbind may succeed only once: it clears every bound field and the click listener, so
 * the binding no longer holds the views.
 */
package com.teltator.home.mvp.feed_back;

import android.view.View;
import android.widget.EditText;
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class BackingActivity_ViewBinding implements Unbinder {
  private BackingActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the submit view.
   */
  private View sumitView;

  @UiThread
  public BackingActivity_ViewBinding(final BackingActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.feedback_content = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedback_content'", EditText.class);
    target.feedback_recycleview = Utils.findRequiredViewAsType(source, R.id.feedback_recycleview, "field 'feedback_recycleview'", RecyclerView.class);
    // Found as a plain View first because it serves both the field and the click handler; the
    // typed cast follows.
    view = Utils.findRequiredView(source, R.id.feedback_sumit, "field 'feedback_sumit' and method 'onClick'");
    target.feedback_sumit = Utils.castView(view, R.id.feedback_sumit, "field 'feedback_sumit'", TextView.class);
    sumitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tabLayoutContent = Utils.findRequiredViewAsType(source, R.id.tabLayout_content, "field 'tabLayoutContent'", TagFlowLayout.class);
    target.tabLayoutType = Utils.findRequiredViewAsType(source, R.id.tabLayout_type, "field 'tabLayoutType'", TagFlowLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackingActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.feedback_content = null;
    target.feedback_recycleview = null;
    target.feedback_sumit = null;
    target.tabLayoutContent = null;
    target.tabLayoutType = null;
    target.tvNum = null;
    target.smartRefreshLayout = null;

    // The anonymous listener holds the target, so it is removed before the view reference is
    // dropped.
    sumitView.setOnClickListener(null);
    sumitView = null;
  }
}
