/*
 * Sends bank card binding and verification code requests through the shared Retrofit service. Each
 * call runs its request on the io scheduler and delivers the result to the given callback on the
 * Android main thread, so the callback can update views. The class keeps no state between calls.
 */
package com.teltator.home.mvp.bind_bank;

import com.teltator.home.common.util.ParamUtils;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindBankModel extends BaseModel {

    void bindBankCard(String accountName, String bankCardNum, String bankId, String bankName,
                      String openBankName, String mobile, String verifyCode,
                      ResultCallback resultCallback) {
        // A TreeMap keeps the keys sorted by name, so toRequestBody always gets them in the same
        // order, whatever order they are put in.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("accountName", accountName);
        map.put("bankCardNum", bankCardNum);
        map.put("bankId", bankId);
        map.put("bankName", bankName);
        map.put("openBankName", openBankName);
        map.put("mobile", mobile);
        // The user id is not passed in by the caller but read from UserUtils at the time of the
        // call.
        map.put("userId", UserUtils.getUserId());
        map.put("verifyCode", verifyCode);
        // subscribe starts the request at once. The subscription is not kept, so this class cannot
        // cancel it.
        RetrofitClient.getInstance().apiService.bindBankCard(ParamUtils.toRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback);
    }

    void fetchVerifyCode(String mobile, ResultCallback resultCallback) {
        // The mobile number is passed to getVerifyCode as is, with no null or empty check here.
        RetrofitClient.getInstance().apiService.getVerifyCode(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback);
    }
}
