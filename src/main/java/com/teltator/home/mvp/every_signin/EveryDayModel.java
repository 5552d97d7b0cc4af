package com.teltator.home.mvp.every_signin;

import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * All four requests share one threading rule. They subscribe on the scheduler from Schedulers.io()
 * and observe on AndroidSchedulers.mainThread(), so the callback runs on the latter rather than the caller's
 * thread.
 */
public class EveryDayModel extends BaseModel {
    void loadEveryDayList(ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getActivityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    void loadNewEveryDay(ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getNewCourseEveryDay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    void sign(ResultCallback callback) {
        RetrofitClient.getInstance().apiService.sign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    void loadSignInfo(ResultCallback callback) {
        RetrofitClient.getInstance().apiService.signList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
