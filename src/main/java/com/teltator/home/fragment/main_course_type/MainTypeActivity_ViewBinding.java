/*
 * Binds a MainTypeActivity to its layout with ButterKnife. The constructor finds four required
 * views by id in the source view (the title bar, both recyclers and the index label) and assigns
 * them to the activity's fields, and unbind clears them again.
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

public class MainTypeActivity_ViewBinding implements Unbinder {
    private MainTypeActivity target;

    @UiThread
    public MainTypeActivity_ViewBinding(MainTypeActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.recycleClassify = Utils.findRequiredViewAsType(source, R.id.recycle_classify, "field 'recycleClassify'", RecyclerView.class);
        target.recycleCourse = Utils.findRequiredViewAsType(source, R.id.recycle_course, "field 'recycleCourse'", RecyclerView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainTypeActivity target = this.target;
        // unbind works once; a second call throws because the target reference is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so this binding no longer references the activity once
        // unbinding starts.
        this.target = null;

        target.titleBar = null;
        target.recycleClassify = null;
        target.recycleCourse = null;
        target.tvIndex = null;
    }
}
