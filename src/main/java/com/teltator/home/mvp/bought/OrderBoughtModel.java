package com.teltator.home.mvp.bought;

import com.teltator.home.common.util.UserUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderBoughtModel extends BaseModel {
/**
 * Page numbers go out as strings with the current user id; the callback runs on the main thread.
 */
void requestOrders(int pageIndex,int pageSize, ResultCallback callback){
    RetrofitClient.getInstance().apiService.getOrderMaster(String.valueOf(pageIndex),String.valueOf(pageSize),UserUtils.getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback);

}
}
