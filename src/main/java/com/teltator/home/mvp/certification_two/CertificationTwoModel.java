package com.teltator.home.mvp.certification_two;

import com.teltator.home.common.util.ParamUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import java.util.TreeMap;

/**
 * Sends the certification requests. Results are delivered only through the given ResultCallback.
 */
public class CertificationTwoModel extends BaseModel {

    void verifyCode(String authId, String mobile, String verifyCode, ResultCallback resultCallback) {
        // Keys in the TreeMap iterate in sorted order, so the order of the put calls below does
        // not change the built body.
        TreeMap<String, Object> params = ParamUtils.createParams();
        params.put("authId", authId);
        params.put("mobile", mobile);
        params.put("verifyCode", verifyCode);
        RetrofitClient.getInstance().apiService.submitCertification(ParamUtils.toBody(params))
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(d.a.b0.b.a_2.a())
                .subscribe(resultCallback);
    }

    void sendVerificationCode(String mobile, ResultCallback resultCallback) {
        // The mobile number is sent as a plain argument, not as a params body like verifyCode.
        RetrofitClient.getInstance().apiService.sendVerificationCode(mobile)
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(d.a.b0.b.a_2.a())
                .subscribe(resultCallback);
    }
}
