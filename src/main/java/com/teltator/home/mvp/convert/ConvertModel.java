/*
 * Sends an exchange code with the current user id to the server, running the request on an IO
 * thread and delivering the result to the caller's callback on the main thread.
 */
package com.teltator.home.mvp.convert;

import com.teltator.home.common.util.ParamUtils;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class ConvertModel extends BaseModel {

    void submitExchange(String exchangeCode, ResultCallback callback) {
        // The parameters go into a TreeMap, so the keys are kept in sorted order when the map is
        // turned into the request body.
        TreeMap<String, Object> map = ParamUtils.createParams();
        map.put("exchangeCode", exchangeCode);
        map.put("userId", UserUtils.getUserId());
        RetrofitClient.getInstance().apiService.exchangeCodeMarket(ParamUtils.toRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
