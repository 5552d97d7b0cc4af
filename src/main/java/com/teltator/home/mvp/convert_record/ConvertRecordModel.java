/*
 * Requests one page of the current user's exchange records, making the network call on an IO
 * thread and handing the result to the callback on the main thread.
 */
package com.teltator.home.mvp.convert_record;

import com.teltator.home.common.util.UserUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConvertRecordModel extends BaseModel {

    void requestRecords(int pageIndex, int pageSize, ResultCallback callback) {
        // The page index and size are sent as strings.
        RetrofitClient.getInstance().apiService.getCodeMarketRecords("" + pageIndex, "" + pageSize, UserUtils.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
