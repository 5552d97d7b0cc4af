/*
 * Asks the model for invite-friends data and hands the parsed result to the view. A failure shows
 * a fixed toast text rather than the server's error message.
 */
package com.teltator.home.mvp.team_share;

import com.teltator.home.entity.FriendsBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.util.ToastUtils;
import com.zss.ui.mvp.base.BasePresenter;

public class TeamSharePersenter extends BasePresenter<TeamShareModel, TeamShareView> {

    public TeamSharePersenter(TeamShareModel teamShareModel, TeamShareView mView) {
        super(teamShareModel, mView);
    }

    void requestTeamShare() {
        getModel().loadTeamShare(new ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.show("暂无数据");
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                // The raw data field is parsed into a FriendsBean here, so the view only ever
                // receives the typed object.
                FriendsBean friendsBean = JsonUtils.fromJson(resultBean.getData(), FriendsBean.class);
                getView().showTeamShare(friendsBean);
            }
        });
    }
}
