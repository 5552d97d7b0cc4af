/*
 * Connects CodeConvertListActivity's three view fields to views in a given source view on
 * construction and clears them on unbind. The constructor looks up each id and casts it to the
 * field's type; findRequiredViewAsType fails if a view is missing or has another type. unbind may
 * run only once, because a second call finds target already nulled and throws.
 */
package com.teltator.home.mvp.code_convert;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CodeConvertListActivity_ViewBinding implements Unbinder {
    private CodeConvertListActivity target;

    @UiThread
    public CodeConvertListActivity_ViewBinding(CodeConvertListActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", MyTitleBar.class);
        target.recycleConvert = Utils.findRequiredViewAsType(source, R.id.picture_recycler_view, "field 'recycleConvert'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeConvertListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recycleConvert = null;
        target.refreshLayout = null;
    }
}
