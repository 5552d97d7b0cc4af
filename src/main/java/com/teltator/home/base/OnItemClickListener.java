/*
 * Callback receiving the clicked view and its position.
 */
package com.teltator.home.base;

import android.view.View;

/**
 * 点击事件回调
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
