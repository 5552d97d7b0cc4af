/*
 * Fetches one page of course topics for a school id from the shared API client. The request runs
 * on an IO thread, and the result reaches the callback on the main thread.
 */
package com.teltator.home.mvp.business;

import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BusinessSchoolItemModel extends BaseModel {


    void requestItems(int schoolId, int page, int pageSize, ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getCourseTopicsByModule(schoolId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
