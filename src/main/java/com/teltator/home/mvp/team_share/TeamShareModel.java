/*
 * Requests the invite-friends data for the current user id, runs the call on an I/O thread and
 * delivers the result to the given callback on the Android main thread.
 */
package com.teltator.home.mvp.team_share;

import com.teltator.home.common.util.UserUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TeamShareModel extends BaseModel {

    void loadTeamShare(ResultCallback resultCallback) {
        RetrofitClient.getInstance().apiService.getInviteFriends(UserUtils.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback);
    }
}
