/*
 * Immutable pair of a screen's model and view, set once in the constructor and reached by
 * subclasses through the getters.
 */
package com.zss.ui.mvp.base;

import com.zss.ui.mvp.IPresenter;

/**
 * Holds a screen's model and view.
 */
public class BasePresenter<M extends BaseModel, V extends ViewCallback> implements IPresenter {
    private final M model;
    private final V view;

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
    }

    public M getModel() {
        return model;
    }

    public V getView() {
        return view;
    }
}
