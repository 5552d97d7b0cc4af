package com.teltator.home.mvp.receive_material;

import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ReceiveMaterialModel extends BaseModel {

    /**
     * Runs the request on the scheduler from d.a.j0.a_2.c() and delivers the result to the
     * callback on the Android main thread.
     */
    void requestMaterial(ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getReceiveMaterial()
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
