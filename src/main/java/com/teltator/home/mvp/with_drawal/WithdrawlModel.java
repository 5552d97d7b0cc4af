package com.teltator.home.mvp.with_drawal;

import com.teltator.home.common.util.ParamUtils;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WithdrawlModel extends BaseModel {

    /**
     * The parameters are placed in a sorted TreeMap and sent as its JSON body. userId is added from
     * UserUtils, and the amounts are sent exactly as given. The request runs on an IO thread and
     * the callback is delivered on the main thread.
     */
    void withdraw(String accountBalance, String applyAmount, String bankId,ResultCallback callback) {
        TreeMap<String, Object> map = ParamUtils.createParams();
        map.put("accountBalance", accountBalance);
        map.put("applyAmount", applyAmount);
        map.put("bankId", bankId);
        map.put("userId", UserUtils.getUserId());

        RetrofitClient.getInstance().apiService.withdrawCash(ParamUtils.toRequestBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
}
