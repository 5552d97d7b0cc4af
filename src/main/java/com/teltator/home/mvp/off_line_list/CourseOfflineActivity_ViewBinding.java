/*
 * Attaches the title bar, the course RecyclerView and the refresh layout of the course list screen
 * to a CourseOfflineActivity, and unbind sets them back to null. Both sides must list the same
 * fields.
 */
package com.teltator.home.mvp.off_line_list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseOfflineActivity_ViewBinding implements Unbinder {
  private CourseOfflineActivity target;

  @UiThread
  public CourseOfflineActivity_ViewBinding(CourseOfflineActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb, "field 'titleBar'", MyTitleBar.class);
    target.recycleCourse = Utils.findRequiredViewAsType(source, R.id.recycle_course, "field 'recycleCourse'", RecyclerView.class);
    // Any lookup throws if its id is missing or the view is the wrong type, so the layout must
    // contain all three.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseOfflineActivity target = this.target;
    // Calling unbind twice is an error, because the target is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recycleCourse = null;
    target.refreshLayout = null;
  }
}
