package com.teltator.home.mvp.business;

import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

public class BusinessSchoolItemModel extends BaseModel {


    /**
     * Requests one page of items for schoolId. The response or the error goes to callback.
     */
    void requestItems(int schoolId, int page, int pageSize, ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getBusinessSchoolItems(schoolId, page, pageSize)
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(d.a.b0.b.a_2.a())
                .subscribe(callback);
    }
}
