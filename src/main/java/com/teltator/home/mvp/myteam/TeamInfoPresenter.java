/*
 * Connects TeamInfoModel to a TeamView: it shows loading, requests the team info, then hides
 * loading. On success it parses the data into a TeamInfoBean for the view; on failure it passes
 * the error message on.
 */
package com.teltator.home.mvp.myteam;

import com.teltator.home.entity.ResultBean;
import com.teltator.home.entity.TeamInfoBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

public class TeamInfoPresenter extends BasePresenter<TeamInfoModel, TeamView>
{
    public TeamInfoPresenter(TeamInfoModel model, TeamView rootview)
    {
        super(model, rootview);
    }

    void loadTeamInfo()
    {
        // Both outcomes hide the loading state again before reporting.
        getView().showLoading();
        getModel().requestTeamInfo(new ResultCallback()
        {
            @Override
            public void onError(String error) {
                getView().hideLoading();
                getView().showError(error);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                getView().hideLoading();
                // JsonUtils turns the result's data into a TeamInfoBean, which is handed to the
                // view as it is.
                TeamInfoBean teamInfoBean = JsonUtils.fromJson(resultBean.getData(), TeamInfoBean.class);
                getView().showTeamInfo(teamInfoBean);
            }
        });
    }

}
