package com.teltator.home.fragment.main_me;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

public class MeModel extends BaseModel {

    /**
     * Subscribes callback to the user info request for userId. Results and errors arrive only
     * through callback.
     */
    void requestUserInfo(String userId, ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
