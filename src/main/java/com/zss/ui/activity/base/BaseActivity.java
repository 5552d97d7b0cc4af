/*
 * Generic base screen that owns the presenter, the ButterKnife binding, an optional EventBus
 * registration and one lazily created loading dialog, and releases them in onDestroy. Subclasses
 * supply the layout and the presenter, and override only the empty hooks they need. The presenter
 * exists before any hook runs, so hooks may call getPresenter. BaseFragment reuses the static
 * emptyView builder and asks its host for the loading dialog.
 */
package com.zss.ui.activity.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zss.ui.mvp.IPresenter;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens. onCreate: layout, view binding, presenter, then the hooks in this order:
 * init / initView / initViews / initViewAndData, initData(Bundle) / initData(), initListener / initEvent,
 * initFragments, loadData. refreshData runs on every resume.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    /**
     * Null until onCreate has run createPresenter.
     */
    private P presenter;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    /**
     * Set only by registerEventBus, so onDestroy unregisters only screens that registered through
     * it.
     */
    private boolean eventBusRegistered;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, because binding looks views up in the
        // content view.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        init(savedInstanceState);
        initView(savedInstanceState);
        initViews(savedInstanceState);
        initViewAndData(savedInstanceState);
        initData(savedInstanceState);
        initData();
        initListener();
        initEvent();
        initFragments();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps a showing dialog from outliving its window once the screen is
        // destroyed.
        dismissLoadingDialog();
        // Screens that registered with EventBus on their own, without registerEventBus, are not
        // unregistered here.
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public void init(Bundle savedInstanceState) {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void initViewAndData(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void initEvent() {
    }

    public void initFragments() {
    }

    public void loadData() {
    }

    public void refreshData() {
    }

    /** Base set-up of the screen's own views; nothing to do for a plain layout. */
    public void setupBaseViews() {
    }

    public void registerEventBus() {
        // The isRegistered check makes repeated calls do nothing, since EventBus throws when the
        // same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            eventBusRegistered = true;
        }
    }

    public void openActivity(Class<?> target) {
        startActivity(new Intent(this, target));
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void showLoadingDialog() {
        // A finishing screen may no longer have a usable window, so no dialog is shown on it.
        if (isFinishing()) {
            return;
        }
        // The dialog is built once and reused, so later calls only show it again.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Does nothing when no dialog was created or when it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoadingDialog() {
        dismissLoadingDialog();
    }

    public View getEmptyView(int icon, String text) {
        return createEmptyView(icon, text);
    }

    public View createEmptyView(int icon, String text) {
        return emptyView(this, icon, text);
    }

    /** A centred icon above a line of text, for an adapter's empty state. */
    public static View emptyView(Context context, int icon, String text) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        // An icon of 0 means no resource. The image view is still added, empty, so the text keeps
        // its place below it.
        if (icon != 0) {
            image.setImageResource(icon);
        }
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        layout.addView(image);
        layout.addView(textView);
        // MATCH_PARENT fills the area the view is placed in, so the centred icon and text sit in
        // the middle of that area.
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return layout;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // The window must draw system bar backgrounds for setStatusBarColor to take effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
