/*
 * Sends the two network requests of the phone-binding flow. Each call subscribes on the io
 * scheduler and delivers the result to the supplied ResultCallback on the Android main thread.
 */
package com.teltator.home.mvp.bind_phone;

import com.teltator.home.common.util.ParamUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindPhoneModel extends BaseModel {

  void requestCode(String newPhone, ResultCallback callback) {
    // The phone number is passed to the service as is, with no parameter map.
    RetrofitClient.getInstance().apiService.getVerifyCode(newPhone)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(callback);
  }

  void changePhone(String code,String newPhone, String oldPhone,ResultCallback callback) {
    // The TreeMap keeps keys sorted (code, newPhone, oldPhone) whatever order they are put in.
    TreeMap<String, Object> params = ParamUtils.createParams();
    params.put("code",code);
    params.put("newPhone",newPhone);
    params.put("oldPhone",oldPhone);

    RetrofitClient.getInstance().apiService.updateMobile(ParamUtils.toRequestBody(params))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(callback);
  }
}
