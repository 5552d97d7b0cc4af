/*
 * Binds the fragment's pull-to-refresh layout and list view to its fields from an inflated view,
 * and clears them again. The constructor runs once before unbind, and unbind may be called only
 * once: it nulls the stored fragment first, so a second call hits the null check and throws.
 */
package com.teltator.home.mvp.business;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessSchoolItemFragment_ViewBinding implements Unbinder {
    private BusinessSchoolItemFragment fragment;

    @UiThread
    public BusinessSchoolItemFragment_ViewBinding(BusinessSchoolItemFragment fragment, View source) {
        this.fragment = fragment;
        // Throws if no view with this id exists under source or if that view is not of the given
        // class, so the layout must contain both ids.
        fragment.business_item_refresh = Utils.findRequiredViewAsType(source, R.id.business_item_refresh, "field 'business_item_refresh'", SmartRefreshLayout.class);
        fragment.business_item_recycleview = Utils.findRequiredViewAsType(source, R.id.business_item_recycleview, "field 'business_item_recycleview'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BusinessSchoolItemFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            fragment.business_item_refresh = null;
            fragment.business_item_recycleview = null;
        }
    }
}
