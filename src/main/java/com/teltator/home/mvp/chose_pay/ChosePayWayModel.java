/*
 * Wraps the three payment requests used by the pay-way screen: listing channels for a platform,
 * creating an order, and querying an order's status. Each one runs its request on the io scheduler
 * and subscribes the given ResultCallback on the Android main thread. Only createPayOrder puts its
 * values into a ParamUtils body.
 */
package com.teltator.home.mvp.chose_pay;

import com.teltator.home.common.util.ParamUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChosePayWayModel extends BaseModel {

    /**
     * The platform is passed as a plain argument. Only createPayOrder builds a params body.
     */
    void loadPayChannels(String payPlatform, ResultCallback resultCallback) {
        RetrofitClient.getInstance().apiService.getPayChannel(payPlatform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback);
    }

    /**
     * All five values are sent as strings in a sorted TreeMap body. amount stays a String, so its
     * format is whatever the caller passes.
     */
    void createPayOrder(String amount, String channelId, String payChannel, String topicId, String userId, ResultCallback resultCallback) {
        TreeMap<String, Object> params = ParamUtils.createParams();
        params.put("amount", amount);
        params.put("channelId", channelId);
        params.put("payChannel", payChannel);
        params.put("topicId", topicId);
        params.put("userId", userId);
        RetrofitClient.getInstance().apiService.createPayOrder(ParamUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback);
    }

    /**
     * orderNo is passed directly, and the outcome reaches resultCallback on the main thread.
     */
    void loadOrderStatus(String orderNo, ResultCallback resultCallback) {
        RetrofitClient.getInstance().apiService.queryOrderStatus(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback);
    }
}
