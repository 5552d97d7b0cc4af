package com.teltator.home.fragment.main_me;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
