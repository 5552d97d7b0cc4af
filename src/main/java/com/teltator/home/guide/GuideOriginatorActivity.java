/*
 * Gates entry to the app on a stored privacy-agreement flag: a first launch shows the agreement
 * dialog, which leads to GuideActivity, and a later launch goes straight to MainActivity. In both
 * cases initViews then requests a batch of runtime permissions. The class builds no fragments and
 * has no presenter.
 */
package com.teltator.home.guide;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.teltator.home.common.util.UserUtils;
import com.teltator.home.dialog.PrivacyPolicyDialog;
import com.teltator.home.mvp.main.MainActivity;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.mvp.IPresenter;
import com.zss.ui.util.WindowHelper;

public class GuideOriginatorActivity extends BaseActivity {

    /**
     * Asks for all seven permissions in one system request under request code 1; this class
     * doesn't read the outcome.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CHANGE_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.REQUEST_INSTALL_PACKAGES}, 1);
    }

    private void showAgreementDialog() {
        new PrivacyPolicyDialog(this).showWithListener(new PrivacyPolicyDialog.PrivacyPolicyListener() {
            @Override
            public void onAgree() {
                // The flag is stored before GuideActivity opens, so the next launch takes the
                // MainActivity branch in initViews.
                UserUtils.setPrivacyAgreed(true);
                startActivity(new Intent(GuideOriginatorActivity.this, GuideActivity.class));
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        WindowHelper.apply(this);
        return 2131558452;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Only onAgree in this class sets this flag; cancelling the dialog leaves it false.
        boolean isPrivacyAgreed = UserUtils.isPrivacyAgreed();

        Log.i("dlxs_test", "initmate:" + isPrivacyAgreed);

        // Without agreement, the dialog decides. Agreeing stores the flag and opens the guide.
        // Cancelling only finishes, without storing, so the dialog shows again on the next launch.
        // With agreement already stored, the guide is skipped and this screen finishes.
        if (!isPrivacyAgreed) {
            showAgreementDialog();

        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        // Runs on both branches, right after the dialog is shown or MainActivity is started.
        requestPermissions();
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initFragments() {

    }
}
