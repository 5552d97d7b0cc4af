package com.zss.ui.mvp;

/**
 * Marker for the presenter a screen creates in createPresenter().
 */
public interface IPresenter {
}
