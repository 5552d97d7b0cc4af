/*
 * Sends three VIP requests through the shared Retrofit service: the VIP area data, the payment
 * channels for a platform, and creation of a pay order. Each request runs on an IO thread and
 * reports to its ResultCallback on the Android main thread, so callbacks may update views
 * directly.
 */
package com.teltator.home.mvp.vip;

import com.teltator.home.common.util.ParamUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VipModel extends BaseModel {

    void loadVipInfo(ResultCallback callback) {
        RetrofitClient.getInstance().apiService
                .getVipArea()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    void loadPayChannels(String platform, ResultCallback callback) {
        // The platform string is handed to getPayChannel as is, with no check here.
        RetrofitClient.getInstance().apiService.getPayChannel(platform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    void submitPayOrder(String amount, String channelId, String payChannel, String topicId, String userId, ResultCallback callback) {
        // A TreeMap iterates its keys in sorted order, so the order of the put calls below does
        // not shape the parameter order.
        TreeMap<String, Object> params = ParamUtils.createParams();
        params.put("amount", amount);
        params.put("channelId", channelId);
        params.put("payChannel", payChannel);
        params.put("topicId", topicId);

        params.put("userId", userId);
        // The parameter map is turned into a request body by ParamUtils before the call is made.
        RetrofitClient.getInstance().apiService
                .createPayOrder(ParamUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

}
