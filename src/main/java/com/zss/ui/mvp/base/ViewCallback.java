package com.zss.ui.mvp.base;

/**
 * Base of the screens' view interfaces. Loading hooks do nothing unless the screen overrides them.
 */
public interface ViewCallback {
    default void showLoading() {
    }

    default void hideLoading() {
    }
}
