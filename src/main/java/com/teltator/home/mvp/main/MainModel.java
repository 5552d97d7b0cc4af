package com.teltator.home.mvp.main;

import com.teltator.home.common.util.UserUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests run asynchronously. The schedulers are set here, so callers supply only the callback.
 */
public class MainModel extends BaseModel {

    void fetchMessageTypes(ResultCallback callback) {
        // Message types are fetched for the current user id.
        RetrofitClient.getInstance().apiService.getMyMessages(UserUtils.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    void fetchVersion(ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
