/*
 * Receives the outcome of an invite request: showInvites gets the parsed list on success, and
 * showError gets the failure message.
 */
package com.teltator.home.mvp.invite_friend;

import com.teltator.home.entity.InviteBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface InviteFriendView extends ViewCallback {
    void showInvites(List<InviteBean> inviteBeans);

    void showError(String msg);
}
