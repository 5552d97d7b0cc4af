/*
 * Callbacks the presenter uses to report results to the message screen (a page of messages, a
 * course to open, read-state changes and errors), in addition to those of ViewCallback.
 */
package com.teltator.home.mvp.msg_list_other;

import com.teltator.home.entity.EveryDayCourseBean;
import com.teltator.home.entity.MessageBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface MsgListOtherView extends ViewCallback {
    void showError(String msg);

    void showMessages(List<MessageBean> result);

    void showEveryDayCourse(EveryDayCourseBean bean);

    void onMarkReadSuccess();

    void onMarkAllReadSuccess();
}
