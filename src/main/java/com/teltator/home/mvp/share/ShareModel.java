/*
 * Fetches a random slogan from the API service for the share screen. The request runs on the IO
 * scheduler and results reach the callback on the Android main thread, so the callback may update
 * views.
 */
package com.teltator.home.mvp.share;

import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShareModel extends BaseModel {

    /**
     * 获取分享数据
     */
    void requestShareData(ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getRandomSlogan()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

}
