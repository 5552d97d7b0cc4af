package com.teltator.home.mvp.team_share;

import com.teltator.home.common.util.UserUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

public class TeamShareModel extends BaseModel {

    /**
     * Fetches the friends list for the current user id. resultCallback runs on the thread picked
     * by observeOn.
     */
    void loadTeamShare(ResultCallback resultCallback) {
        RetrofitClient.getInstance().apiService.getFriends(UserUtils.getUserId())
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(d.a.b0.b.a_2.a())
                .subscribe(resultCallback);
    }
}
