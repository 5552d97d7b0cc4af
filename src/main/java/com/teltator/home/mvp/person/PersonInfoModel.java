/*
 * Sends three profile requests through the shared Retrofit service: the province list, a profile
 * update and an upload token. Each request runs on an IO thread and hands its reply to the
 * caller's ResultCallback. The methods share no state and need no call order.
 */
package com.teltator.home.mvp.person;

import com.teltator.home.common.util.ParamUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests of the profile screen; each reply reaches its callback on the main thread.
 */
public class PersonInfoModel extends BaseModel {

    /** All provinces, each with its "zoneCities". */
    void requestAreas(ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getZoneProvinces()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    void updatePersonInfo(String nickName, String sex, String birthday, String province, String city,
                          String intro, boolean isOpen, String avatar, ResultCallback callback) {
        // Parameters go into the TreeMap from ParamUtils.createParams, so they are held in key
        // order before toRequestBody turns them into the request body.
        TreeMap<String, Object> params = ParamUtils.createParams();
        params.put("nickName", nickName);
        params.put("sex", sex);
        params.put("birthday", birthday);
        params.put("province", province);
        params.put("city", city);
        params.put("intro", intro);
        params.put("isOpen", isOpen);
        // The avatar key is left out when avatar is null; every other value is put as given, null
        // included.
        if (avatar != null) {
            params.put("avatar", avatar);
        }
        RetrofitClient.getInstance().apiService.updateUser(ParamUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /** An upload credential (token and file base URL) for the logged-in user. */
    void requestToken(ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
