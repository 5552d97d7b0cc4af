package com.teltator.home.mvp.bind_phone;

import com.teltator.home.common.util.ParamUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import java.util.TreeMap;

public class BindPhoneModel extends BaseModel {

  void requestCode(String newPhone, ResultCallback callback) {
    RetrofitClient.getInstance().api.requestCode(newPhone)
        .subscribeOn(d.a.j0.a_2.c())
        .observeOn(d.a.b0.b.a_2.a())
        .subscribe(callback);
  }

  /**
   * All three String arguments share one type, so callers must keep the order code, newPhone,
   * oldPhone.
   */
  void changePhone(String code,String newPhone, String oldPhone,ResultCallback callback) {
    // Only changePhone goes through ParamUtils; requestCode sends the bare phone number.
    TreeMap<String, Object> params = ParamUtils.createParams();
    params.put("code",code);
    params.put("newPhone",newPhone);
    params.put("oldPhone",oldPhone);

    RetrofitClient.getInstance().api.changePhone(ParamUtils.buildRequest(params))
        .subscribeOn(d.a.j0.a_2.c())
        .observeOn(d.a.b0.b.a_2.a())
        .subscribe(callback);
  }
}
