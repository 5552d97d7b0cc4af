/*
 * Issues area lookups through the shared Retrofit API service. Each method sends the caller's
 * parameter map as the request, runs it on the RxJava IO scheduler and delivers the response to
 * the given ResultCallback on the Android main thread. Because of that, the callbacks can update
 * views directly.
 */
package com.teltator.home.mvp.select_area;

import com.teltator.home.network.RetrofitClient;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.mvp.base.BaseModel;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <pre>
 *     file   : 选择地区 model 层
 * </pre>
 */
public class SelectAreaModel extends BaseModel {

    void loadAreasByLevel(Map<String, Object> params, ResultCallback resultCallback){
        RetrofitClient.getInstance().apiService.getAreasByLevel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback);
    }

    void loadChildAreas(Map<String, Object> params, ResultCallback resultCallback) {
        RetrofitClient.getInstance().apiService.queryChildAreas(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback);
    }

}
