/*
 * Issues the feedback screen's two network calls, a token fetch and a feedback submission, through
 * the shared Retrofit client. Each call subscribes on the IO scheduler and reaches the given
 * callback on the Android main thread, so the callback may touch views directly.
 */
package com.teltator.home.mvp.feed_back;

import com.teltator.home.common.util.ParamUtils;
import com.teltator.home.entity.FeedbackRequestParam;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BackingModel extends BaseModel {

    /**
     * 获取 token
     */
    void fetchToken(ResultCallback callback) {
        //得到被观察者
        RetrofitClient.getInstance().apiService.getToken()
                .subscribeOn(Schedulers.io())// 指定订阅线程
                .observeOn(AndroidSchedulers.mainThread())// 指定回调线程
                .subscribe(callback);
    }

    void submitFeedback(FeedbackRequestParam param, ResultCallback callback) {
        // Starts from the common parameter map; the four form fields are added to it before it
        // becomes the request body.
        TreeMap<String, Object> map = ParamUtils.createParams();

        map.put("type", param.getType());
        map.put("title", param.getTitle());
        map.put("content", param.getContent());
        // The value of getImgsUrl is sent under the key imgUrls.
        map.put("imgUrls", param.getImgsUrl());

        //得到被观察者
        RetrofitClient.getInstance().apiService.createFeedback(ParamUtils.toRequestBody(map))
                .subscribeOn(Schedulers.io())// 指定订阅线程
                .observeOn(AndroidSchedulers.mainThread())// 指定回调线程
                .subscribe(callback);
    }


}
