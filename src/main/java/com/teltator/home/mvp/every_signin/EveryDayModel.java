package com.teltator.home.mvp.every_signin;

import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

/**
 * All four requests share one threading rule. They subscribe on the scheduler from d.a.j0.a_2.c()
 * and observe on d.a.b0.b.a_2.a(), so the callback runs on the latter rather than the caller's
 * thread.
 */
public class EveryDayModel extends BaseModel {
    void loadEveryDayList(ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getEveryDayList()
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(d.a.b0.b.a_2.a())
                .subscribe(callback);
    }

    void loadNewEveryDay(ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getNewEveryDay()
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(d.a.b0.b.a_2.a())
                .subscribe(callback);
    }

    void sign(ResultCallback callback) {
        RetrofitClient.getInstance().apiService.sign()
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(d.a.b0.b.a_2.a())
                .subscribe(callback);
    }

    void loadSignInfo(ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getSignInfo()
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(d.a.b0.b.a_2.a())
                .subscribe(callback);
    }
}
