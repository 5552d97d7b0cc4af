package com.teltator.home.mvp.receive_material;

import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReceiveMaterialModel extends BaseModel {

    /**
     * Runs the request on the io scheduler and delivers the result to the callback on the Android
     * main thread.
     */
    void requestMaterial(ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getContactPersonRoundRobin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
