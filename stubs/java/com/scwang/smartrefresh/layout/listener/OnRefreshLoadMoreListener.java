/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by
 * Maven Central), written from the app's calls.
 */
package com.scwang.smartrefresh.layout.listener;

/**
 * Told both of pull-to-refresh and of pull-to-load-more.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
