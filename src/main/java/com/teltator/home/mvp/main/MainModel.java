package com.teltator.home.mvp.main;

import com.teltator.home.common.util.UserUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import d.a.b0.b.a_2;

/**
 * Requests run asynchronously. The schedulers are set here, so callers supply only the callback.
 */
public class MainModel extends BaseModel {

    void fetchMessageTypes(ResultCallback callback) {
        // Message types are fetched for the current user id.
        RetrofitClient.getInstance().apiService.getMessageTypes(UserUtils.getUserId())
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(a_2.a())
                .subscribe(callback);
    }

    void fetchVersion(ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getVersion()
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(a_2.a())
                .subscribe(callback);
    }
}
