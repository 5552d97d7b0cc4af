/*
 * Issues the two network calls behind phone verification: asking for a code for a mobile number,
 * and submitting that number with the code against an authId. Each call does its request on the io
 * scheduler and delivers its result to the given ResultCallback on the Android main thread, so
 * callbacks may touch views directly.
 */
package com.teltator.home.mvp.certification_two;

import com.teltator.home.common.util.ParamUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class CertificationTwoModel extends BaseModel {

    /**
     * authId, mobile and verifyCode go into the map from ParamUtils.createParams and are sent as
     * one request body; the TreeMap keeps the keys in sorted order.
     */
    void verifyCode(String authId, String mobile, String verifyCode, ResultCallback resultCallback) {
        TreeMap<String, Object> params = ParamUtils.createParams();
        params.put("authId", authId);
        params.put("mobile", mobile);
        params.put("verifyCode", verifyCode);
        RetrofitClient.getInstance().apiService.submitRealNameAuthV2(ParamUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback);
    }

    /**
     * The mobile number is passed straight to getVerifyCode, with no params map.
     */
    void sendVerificationCode(String mobile, ResultCallback resultCallback) {
        RetrofitClient.getInstance().apiService.getVerifyCode(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback);
    }
}
