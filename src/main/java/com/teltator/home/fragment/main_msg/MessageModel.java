package com.teltator.home.fragment.main_msg;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

public class MessageModel extends BaseModel {


    void requestMessages(ResultCallback resultCallback) {

        RetrofitClient.getInstance().apiService.getMyMessages(
                UserUtils.getToken()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback);
    }
}
