/*
 * Turns the activity's requests into MsgListModel calls and sends each result back to MsgListView.
 * Only markAllRead shows a loading dialog and hides it on both outcomes; the other requests report
 * failure through showError alone. A fetched page is read from the result's data field as a
 * MessageOutBean, whose content list is passed on.
 */
package com.teltator.home.mvp.msg_list;

import com.teltator.home.entity.MessageBean;
import com.teltator.home.entity.MessageOutBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.mvp.base.BasePresenter;
import com.zss.ui.util.JsonUtils;

import java.util.List;

public class MsgListPresenter extends BasePresenter<MsgListModel, MsgListView> {

    public MsgListPresenter(final MsgListModel model, final MsgListView view) {
        super(model, view);
    }

    void markOneRead(String msgId) {
        // No loading dialog here; a failure goes to showError, which only stops the refresh
        // indicators.
        getModel().markOneRead(msgId, new ResultCallback() {
            @Override
            public void onFailure(String error) {
                getView().showError(error);
            }

            @Override
            public void onSuccess(ResultBean result) {
                getView().onSingleReadSuccess();
            }
        });
    }

    void markAllRead(String msgType) {
        // The dialog is shown before the request and hidden in either callback, so it does not
        // stay up once a result arrives.
        getView().showLoading();
        getModel().markAllRead(msgType,new ResultCallback() {
            @Override
            public void onFailure(String error) {
                getView().showError(error);
                getView().hideLoading();
            }

            @Override
            public void onSuccess(ResultBean result) {
                // onAllReadSuccess starts a reload of page 0 before the dialog is hidden.
                getView().onAllReadSuccess();
                getView().hideLoading();
            }
        });
    }

    void loadMessages(String pageNum, String pageSize, String type) {
        getModel().fetchMessages(pageNum, pageSize, type, new ResultCallback() {
            @Override
            public void onFailure(String error) {
                getView().showError(error);
            }

            @Override
            public void onSuccess(ResultBean result) {
                // The data payload is decoded as a MessageOutBean and its content list is handed
                // over; showMessages treats a null list as an empty page.
                List<MessageBean> list = JsonUtils.fromJson(result.getData(), MessageOutBean.class).getContent();
                getView().showMessages(list);
            }
        });
    }

}
