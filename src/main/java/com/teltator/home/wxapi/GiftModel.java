package com.teltator.home.wxapi;

import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import d.a.b0.b.AndroidSchedulers;
import d.a.j0.Schedulers;

public class GiftModel extends BaseModel {
    /**
     * position must be a decimal integer string: Integer.parseInt throws NumberFormatException
     * before any request is sent, so "5" works and "" throws.
     */
    void requestGift(String position, ResultCallback callback) {
        RetrofitClient.getInstance().api.getGift(Integer.parseInt(position))
                .subscribeOn(Schedulers.c())
                .observeOn(AndroidSchedulers.a())
                .subscribe(callback);
    }
}
