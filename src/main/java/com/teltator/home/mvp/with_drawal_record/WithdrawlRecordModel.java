package com.teltator.home.mvp.with_drawal_record;

import com.teltator.home.common.util.UserUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

public class WithdrawlRecordModel extends BaseModel {

    /**
     * page and size go out as decimal strings, e.g. page 2, size 10 become "2" and "10". The token
     * is read when the call is made, so a changed login applies to the next fetch.
     */
    void fetchRecords(int page, int size, ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getWithdrawRecords(page + "", size + "", UserUtils.getToken())
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(d.a.b0.b.a_2.a())
                .subscribe(callback);
    }
}
