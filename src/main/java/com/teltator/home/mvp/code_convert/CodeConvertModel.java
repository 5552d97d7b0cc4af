/*
 * Issues the two network requests for the exchange-code screen through RetrofitClient's api
 * service. Each request subscribes on the io scheduler and delivers its result to the given
 * ResultCallback on the Android main thread, so callbacks can touch views directly.
 */
package com.teltator.home.mvp.code_convert;

import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CodeConvertModel extends BaseModel {

    void requestConvertList(boolean unused, int page, int pageSize, ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getCodeMarketList(unused, page, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    void requestCreateCode(ResultCallback callback) {
        RetrofitClient.getInstance().apiService.generateCodeMarket()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
}
