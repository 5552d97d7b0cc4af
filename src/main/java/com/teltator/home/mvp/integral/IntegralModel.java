/*
 * Requests one page of point history from the API on an IO thread and delivers the result to the
 * given ResultCallback on the Android main thread.
 */
package com.teltator.home.mvp.integral;

import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IntegralModel extends BaseModel {

    /**
     * itemType, page and pageSize are passed unchanged, and the callback itself is the subscriber
     * that gets success or failure.
     */
    void requestRecords(int itemType,int page,int pageSize,ResultCallback callback){
        RetrofitClient.getInstance().apiService
                .getPointHistory(itemType,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
