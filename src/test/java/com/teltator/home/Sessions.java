package com.teltator.home;

import com.alibaba.fastjson.JSON;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.entity.UserInfoBean;
import com.teltator.home.network.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/** Signs a phone in through the app's own ApiService against the stand-in server, as the login screen does. */
final class Sessions {
    private Sessions() {
    }

    /** Returns the id of the user the phone belongs to. */
    static String signIn(String phone) {
        RetrofitClient.getInstance().apiService.getVerifyCode(phone).blockingFirst();
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("code", TestApp.server.lastCode(phone));
        ResultBean reply = RetrofitClient.getInstance().apiService.login(body).blockingFirst();
        UserInfoBean user = JSON.parseObject(reply.getData(), UserInfoBean.class);
        UserUtils.setToken(user.getToken());
        UserUtils.setUserId(user.getUserId());
        UserUtils.saveMobileNumber(phone);
        return user.getUserId();
    }
}
