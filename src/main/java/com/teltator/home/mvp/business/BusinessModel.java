/*
 * Fetches course modules of a given type from the API. The request runs on the io scheduler and
 * the callback gets the result on the Android main thread.
 */
package com.teltator.home.mvp.business;

import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BusinessModel extends BaseModel {
    void requestSchool(String ofType, ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getCourseModulesByType(ofType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
