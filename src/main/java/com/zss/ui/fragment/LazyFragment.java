package com.zss.ui.fragment;

import com.zss.ui.mvp.IPresenter;

/**
 * A BaseFragment that loads its data the first time it is visible: when created shown, or when
 * its host shows it (hide/show) or pages to it.
 */
public abstract class LazyFragment<P extends IPresenter> extends BaseFragment<P> {
    private boolean viewReady;
    private boolean loaded;

    @Override
    void startLoad() {
        viewReady = true;
        loadIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadIfVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfVisible();
    }

    private void loadIfVisible() {
        if (viewReady && !loaded && !isHidden() && getUserVisibleHint()) {
            loaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        loaded = false;
    }
}
