/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.github.CymChad, not served by Maven
 * Central), written from the app's calls.
 */
package com.chad.library.adapter.base.entity;

/**
 * An item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}: its type picks
 * the row layout registered with addItemType.
 */
public interface MultiItemEntity {

    int getItemType();
}
