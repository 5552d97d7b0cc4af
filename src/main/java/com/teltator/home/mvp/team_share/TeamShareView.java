/*
 * The one callback through which the presenter hands the parsed invite-friends data to the screen.
 */
package com.teltator.home.mvp.team_share;

import com.teltator.home.entity.FriendsBean;
import com.zss.ui.mvp.base.ViewCallback;

public interface TeamShareView extends ViewCallback {
    void showTeamShare(FriendsBean friendsBean);
}
