package com.teltator.home.mvp.account;

import com.teltator.home.common.util.UserUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AccountMode extends BaseModel {
    /**
     * Each request reads the user id at call time and runs on the io scheduler. The callback gets
     * the result on the main thread, so it may touch views directly.
     */
    void requestAssets(ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getUserAssets(UserUtils.getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    void requestBankInfo(ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getBankCardInfo(UserUtils.getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    void requestWithdrawInfo(ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getWithdrawInfo(UserUtils.getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
}
