/*
 * Binds the fragment's title bar, both RecyclerViews and the index TextView by looking each one up
 * in the given root view, and clears them on unbind. The constructor writes the four views
 * straight into the target's fields. unbind can succeed only once, because clearing the target
 * reference makes any later call throw.
 */
package com.teltator.home.fragment.main_course_type;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class MainTypeFragment_ViewBinding implements Unbinder {
    private MainTypeFragment target;

    @UiThread
    public MainTypeFragment_ViewBinding(MainTypeFragment target, View source) {
        this.target = target;

        // Each lookup fails if the view is missing or has the wrong type, and the quoted field
        // name appears in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.recycleClassify = Utils.findRequiredViewAsType(source, R.id.recycleClassify, "field 'recycleClassify'", RecyclerView.class);
        target.recycleCourse = Utils.findRequiredViewAsType(source, R.id.recycleCourse, "field 'recycleCourse'", RecyclerView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainTypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recycleClassify = null;
        target.recycleCourse = null;
        target.tvIndex = null;
    }
}
