package com.teltator.home.fragment.main_msg;

import com.teltator.home.common.util.UserUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

public class MessageModel extends BaseModel {


    void requestMessages(ResultCallback resultCallback) {

        RetrofitClient.getInstance().apiService.getMessageTypes(
                UserUtils.getToken()
        )
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(d.a.b0.b.a_2.a())
                .subscribe(resultCallback);
    }
}
