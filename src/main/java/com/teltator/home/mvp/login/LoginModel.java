/*
 * Makes the login-related network calls through the shared Retrofit service. Each request runs on
 * an I/O thread, and the result is delivered to the given callback on the Android main thread, so
 * callbacks may update views directly.
 */
package com.teltator.home.mvp.login;

import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class LoginModel extends BaseModel {
    void requestVerificationCode(String phoneNumber, ResultCallback call) {
        RetrofitClient.getInstance().apiService.getVerifyCode(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(call);
    }

    /**
     * The map goes to the login endpoint unchanged, so its keys must match what the service
     * expects.
     */
    void login(Map<String, Object> map, ResultCallback call) {
        RetrofitClient.getInstance().apiService.login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(call);
    }
}
