package com.teltator.home.mvp.money_record;

import com.teltator.home.common.util.UserUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

public class MoneyModel extends BaseModel {

    /**
     * Page and size are sent as strings with the current user token; callback gets the result on
     * the scheduler chosen by observeOn.
     */
    void loadRecords(int page, int size, String type, ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getMoneyRecords(UserUtils.getToken(), String.valueOf(page),  String.valueOf(size), type)
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(d.a.b0.b.a_2.a())
                .subscribe(callback);
    }

}
