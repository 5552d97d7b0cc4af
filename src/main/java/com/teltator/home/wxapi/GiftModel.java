/*
 * Asks the shared Retrofit service for the activity gift at a position. The call runs on the IO
 * scheduler and the result reaches the callback on the Android main thread.
 */
package com.teltator.home.wxapi;

import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GiftModel extends BaseModel {
    void requestGift(String position, ResultCallback callback) {
        // Integer.parseInt throws NumberFormatException for a non-numeric position, before any
        // request is sent.
        RetrofitClient.getInstance().apiService.getActivityGift(Integer.parseInt(position))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
