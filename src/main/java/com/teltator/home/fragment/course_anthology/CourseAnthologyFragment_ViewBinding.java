/*
 * Looks up the fragment's RecyclerView by id, assigns it to the fragment's field, and clears that
 * field again on unbind.
 */
package com.teltator.home.fragment.course_anthology;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;

public class CourseAnthologyFragment_ViewBinding implements Unbinder {
  private CourseAnthologyFragment target;

  @UiThread
  public CourseAnthologyFragment_ViewBinding(CourseAnthologyFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if the view is not a RecyclerView.
    target.recycleCatalogue = Utils.findRequiredViewAsType(source, R.id.recycle_catalogue, "field 'recycleCatalogue'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAnthologyFragment target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleCatalogue = null;
  }
}
