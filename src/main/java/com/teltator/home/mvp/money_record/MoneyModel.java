package com.teltator.home.mvp.money_record;

import com.teltator.home.common.util.UserUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MoneyModel extends BaseModel {

    /**
     * Page and size are sent as strings with the current user id; callback gets the result on
     * the scheduler chosen by observeOn.
     */
    void loadRecords(int page, int size, String type, ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getIncomeInfo(UserUtils.getUserId(), String.valueOf(page),  String.valueOf(size), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

}
