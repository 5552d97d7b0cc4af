/*
 * Shows a splash layout for one second, then moves on to GuideOriginatorActivity. The timer is
 * started in initFragments, and onDestroy disposes it through the shared timer field, so the
 * callback can't open the next screen after this one is gone.
 */
package com.teltator.home.guide;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.mvp.IPresenter;
import com.zss.ui.util.WindowHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    /**
     * Handle for the one-second timer, kept so onDestroy can cancel it; it stays null until
     * initFragments runs.
     */
    private Disposable timer;

    @Override
    public int getLayoutId() {
        // Like the other guide activities, applies WindowHelper to this activity before returning
        // the layout.
        WindowHelper.apply(this);
        return 2131558476;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initFragments() {
        // The callback opens GuideOriginatorActivity and then finishes this activity, so Back
        // never returns to the splash screen. Closing the splash first cancels it (onDestroy).
        timer = Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        openActivity(GuideOriginatorActivity.class);
                        finish();
                    }
                });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initFragments created the timer.
        if (timer != null) {
            timer.dispose();
        }
        super.onDestroy();
    }

}
