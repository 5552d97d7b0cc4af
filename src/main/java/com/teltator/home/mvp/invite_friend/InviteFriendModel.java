/*
 * Requests one page of invite records for the current user from the API on an IO thread. It
 * delivers the result to the given ResultCallback on the Android main thread.
 */
package com.teltator.home.mvp.invite_friend;

import com.teltator.home.common.util.UserUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InviteFriendModel extends BaseModel {


    void requestInvites(String page,String pageSize,String type,ResultCallback callback) {
        RetrofitClient.getInstance().apiService
                .getInviteFriendRecords(UserUtils.getUserId(), type, String.valueOf(page), String.valueOf(pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
