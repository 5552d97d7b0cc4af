/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by
 * Maven Central), written from the app's calls. The work is done by SmartRefreshLayout 2.x
 * (io.github.scwang90:refresh-layout-kernel), which is on the class path.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The 1.x refresh layout as the app's listeners are handed it; the app calls none of its members.
 */
public interface RefreshLayout {
}
