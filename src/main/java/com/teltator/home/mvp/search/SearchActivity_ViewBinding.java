/*
 * Binds the search screen's views to SearchActivity's fields by resource id, and sends clicks on
 * the cancel and clear-history text views to the activity's onClick. The constructor must run
 * after the layout exists, because each lookup is required and throws if its view is missing. The
 * two clickable views are kept in fields so that unbind can detach their listeners. unbind may run
 * only once.
 */
package com.teltator.home.mvp.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as already cleared.
     */
    private SearchActivity target;

    /**
     * The view is held here, not only in target.tvCancle, so unbind can still remove its listener
     * after the target's fields are nulled.
     */
    private View cancelView;

    private View clearHistoryView;

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // The view is looked up untyped first so that one reference can be cast into tvCancle and
        // also given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        cancelView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding one to
        // target.onClick, which then has to tell the two views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TagFlowLayout.class);
        target.llWords = Utils.findRequiredViewAsType(source, R.id.ll_words, "field 'llWords'", LinearLayout.class);
        target.recycleParent = Utils.findRequiredViewAsType(source, R.id.recycle_parent, "field 'recycleParent'", RecyclerView.class);
        target.tabLayoutHistory = Utils.findRequiredViewAsType(source, R.id.tabLayout_history, "field 'tabLayoutHistory'", TagFlowLayout.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onClick'");
        target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
        clearHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind call fails here instead of running the clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvCancle = null;
        target.tabLayout = null;
        target.llWords = null;
        target.recycleParent = null;
        target.tabLayoutHistory = null;
        target.llHistory = null;
        target.tvClearHistory = null;

        // Removing the listeners stops these views from keeping the anonymous listeners alive,
        // since those listeners still reference the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
        clearHistoryView.setOnClickListener(null);
        clearHistoryView = null;
    }
}
