/*
 * Binds an AllCourseActivity to its layout with ButterKnife. The constructor looks up three
 * required views by id in the source view and stores them in the activity's fields, and unbind
 * later sets those fields back to null. The binding holds the activity only between these two
 * calls.
 */
package com.teltator.home.fragment.main_course_type;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class AllCourseActivity_ViewBinding implements Unbinder {
    private AllCourseActivity target;

    @UiThread
    public AllCourseActivity_ViewBinding(AllCourseActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.recycleClassify = Utils.findRequiredViewAsType(source, R.id.recycle_classify, "field 'recycleClassify'", RecyclerView.class);
        target.recycleCourse = Utils.findRequiredViewAsType(source, R.id.recycle_course, "field 'recycleCourse'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllCourseActivity target = this.target;
        // Calling unbind a second time finds no target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recycleClassify = null;
        target.recycleCourse = null;
    }
}
