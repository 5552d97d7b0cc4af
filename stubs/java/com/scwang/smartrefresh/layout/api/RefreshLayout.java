/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by
 * Maven Central), written from the app's calls. The work is done by SmartRefreshLayout 2.x
 * (io.github.scwang90:refresh-layout-kernel), which is on the class path.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The 1.x refresh layout as the app sees it: the members the app calls.
 */
public interface RefreshLayout {

    /** The layout view itself. */
    ViewGroup getLayout();

    /** Ends the refresh in progress (the header closes). */
    RefreshLayout finishRefresh();

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);
}
