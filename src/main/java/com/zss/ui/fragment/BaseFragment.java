package com.zss.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.mvp.IPresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments. The view is inflated from getLayoutId() and bound; then the presenter is
 * created and the hooks run: initInjector, initView / initViews / onViewCreated(Bundle), initData,
 * initListener, loadData.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment {
    private P presenter;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        initInjector();
        initView(savedInstanceState);
        initViews(savedInstanceState);
        onViewCreated(savedInstanceState);
        initData();
        initListener();
        startLoad();
    }

    /** Loads the fragment's data; LazyFragment defers it until the fragment is first shown. */
    void startLoad() {
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** Base set-up of the fragment's own views; nothing to do for a plain layout. */
    public void initBaseViews() {
    }

    public void initInjector() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void onViewCreated(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    protected void initListener() {
    }

    public void loadData() {
    }

    /** The host screen's loading dialog. */
    public void showLoadingView() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).showLoadingDialog();
        }
    }

    public void hideLoadingView() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).dismissLoadingDialog();
        }
    }

    public View getEmptyView(int icon, String text) {
        return createEmptyView(icon, text);
    }

    public View createEmptyView(int icon, String text) {
        return BaseActivity.emptyView(getContext(), icon, text);
    }
}
