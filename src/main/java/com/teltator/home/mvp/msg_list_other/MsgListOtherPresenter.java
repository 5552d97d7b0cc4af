/*
 * Sits between MsgListOtherActivity and MsgListOtherModel: each method starts one model request
 * and turns its ResultCallback outcome into a MsgListOtherView call. Every failure goes to
 * showError. A success either parses the data field into a bean or just reports completion.
 * openCourse and markAllRead show the loading dialog around their request, while markRead and
 * loadMessages rely on the list's own indicators.
 */
package com.teltator.home.mvp.msg_list_other;

import com.teltator.home.entity.EveryDayCourseBean;
import com.teltator.home.entity.MessageBean;
import com.teltator.home.entity.MessageOutBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.List;

public class MsgListOtherPresenter extends BasePresenter<MsgListOtherModel, MsgListOtherView> {
    public MsgListOtherPresenter(MsgListOtherModel mModel, MsgListOtherView mView) {
        super(mModel, mView);
    }

    void openCourse(String id) {
        // The loading dialog is hidden after showEveryDayCourse on success, and after showError on
        // failure.
        getView().showLoading();
        getModel().getEveryDayCourse(id, new ResultCallback() {
            @Override
            public void onFailure(String errMsg) {
                getView().showError(errMsg);
                getView().hideLoading();
            }

            @Override
            public void onSuccess(ResultBean result) {
                // The view navigates only when this parsed bean is not null.
                EveryDayCourseBean bean = JsonUtils.fromJson(result.getData(), EveryDayCourseBean.class);
                getView().showEveryDayCourse(bean);
                getView().hideLoading();
            }
        });
    }

    void markRead(String id) {
        getModel().markRead(id, new ResultCallback() {
            @Override
            public void onFailure(String errMsg) {
                getView().showError(errMsg);
            }

            @Override
            public void onSuccess(ResultBean result) {
                // Success carries no data; the view reloads the list itself.
                getView().onMarkReadSuccess();

            }
        });
    }

    void markAllRead(String type) {
        getView().showLoading();
        getModel().markAllRead(type, new ResultCallback() {
            @Override
            public void onFailure(String errMsg) {
                getView().showError(errMsg);
                getView().hideLoading();

            }

            @Override
            public void onSuccess(ResultBean result) {
                getView().onMarkAllReadSuccess();
                getView().hideLoading();

            }
        });
    }

    void loadMessages(String pageIndex, String pageSize, String systemType) {
        getModel().getMessageList(pageIndex, pageSize, systemType, new ResultCallback() {
            @Override
            public void onFailure(String errMsg) {
                getView().showError(errMsg);
            }

            @Override
            public void onSuccess(ResultBean result) {
                // The data field holds a wrapper whose content list is one page of messages. That
                // list, possibly empty, goes to showMessages, which decides whether to replace,
                // append or end the list.
                MessageOutBean bean = JsonUtils.fromJson(result.getData(), MessageOutBean.class);
                List<MessageBean> list = bean.getContent();
                getView().showMessages(list);
            }
        });
    }
}
