/*
 * A screen with no presenter. getLayoutId supplies the layout, and initView wires the title bar's
 * left button to close the screen. It then fills the version text by formatting the about_version
 * string with AppUtils.getVersionName().
 */
package com.teltator.home.mvp.about;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltator.home.R;
import com.teltator.home.config.AppUtils;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.mvp.IPresenter;

/**
 * "关于我们" (the me tab's about row): the app's name and its version name.
 */
@Route(path = "/android/about")
public class AboutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public IPresenter createPresenter() {
        // Null tells the base activity this screen has no presenter, and nothing here calls
        // getPresenter.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((MyTitleBar) findViewById(R.id.title_bar)).setLeftLayoutClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_version, AppUtils.getVersionName()));
    }
}
