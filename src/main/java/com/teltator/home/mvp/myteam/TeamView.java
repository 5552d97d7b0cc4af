/*
 * Callbacks through which the team presenter delivers parsed team data or an error message.
 */
package com.teltator.home.mvp.myteam;

import com.teltator.home.entity.TeamInfoBean;
import com.zss.ui.mvp.base.ViewCallback;

public interface TeamView extends ViewCallback
{

    void showTeamInfo(TeamInfoBean bean);
    void showError(String err);

}
