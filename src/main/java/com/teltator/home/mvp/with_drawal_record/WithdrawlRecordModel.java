package com.teltator.home.mvp.with_drawal_record;

import com.teltator.home.common.util.UserUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WithdrawlRecordModel extends BaseModel {

    /**
     * page and size go out as decimal strings, e.g. page 2, size 10 become "2" and "10". The user
     * id is read when the call is made, so a changed login applies to the next fetch.
     */
    void fetchRecords(int page, int size, ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getWithdrawInfoList(page + "", size + "", UserUtils.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
