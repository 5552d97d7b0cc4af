package com.teltator.home.mvp.invite_friend;

import com.teltator.home.entity.InviteBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.List;

public class InviteFriendPresenter extends BasePresenter<InviteFriendModel, InviteFriendView> {
    public InviteFriendPresenter(InviteFriendModel model, InviteFriendView view) {
        super(model, view);
    }

    /**
     * Passes page, pageSize and type to the model unchanged and in that order. The result comes
     * back through exactly one of the two callbacks below.
     */
    void fetchInvites(String page, String pageSize, String type) {
        getModel().requestInvites(page, pageSize, type,new ResultCallback() {
            @Override
            public void onError(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onSuccess(ResultBean data) {
                // The response payload is parsed as a JSON list of InviteBean before it reaches
                // the view.
                List<InviteBean> inviteBeanList = JsonUtils.parseList(data.getData(), InviteBean.class);
                getView().showInvites(inviteBeanList);
            }
        });
    }
}
