/*
 * Connects StudyHistoryActivity's titleBar and rvList to views found by id in the given source,
 * throwing an IllegalStateException if either is missing or of another type. unbind nulls both
 * fields again and throws if called twice.
 */
package com.teltator.home.mvp.study_history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class StudyHistoryActivity_ViewBinding implements Unbinder {
  private StudyHistoryActivity target;

  @UiThread
  public StudyHistoryActivity_ViewBinding(StudyHistoryActivity target, View source) {
    this.target = target;

    // This screen's title bar id is titleBar, unlike the title_bar id that SignActivity binds.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvList = null;
  }
}
