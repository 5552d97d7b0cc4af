/*
 * A plain confirmation screen with no presenter and no server calls; the title bar's back button
 * and the finish button both close it.
 */
package com.teltator.home.mvp.with_drawal;

import android.widget.Button;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.mvp.IPresenter;

/**
 * Shown once a withdrawal is applied for; its button closes it.
 */
public class WithDrawalSureActivity extends BaseActivity {
    MyTitleBar titleBar;
    Button buttonWithdrawalFinish;

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_drawal_sure;
    }

    @Override
    public IPresenter createPresenter() {
        // No presenter: nothing is loaded here.
        return null;
    }

    @Override
    public void initListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        buttonWithdrawalFinish.setOnClickListener(v -> finish());
    }
}
