package com.teltator.home.fragment.main_me;

import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

public class MeModel extends BaseModel {

    /**
     * Subscribes callback to the user info request for token. Results and errors arrive only
     * through callback.
     */
    void requestUserInfo(String token, ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getUserInfo(token)
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(d.a.b0.b.a_2.a())
                .subscribe(callback);
    }
}
