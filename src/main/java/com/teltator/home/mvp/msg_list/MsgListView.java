/*
 * Callbacks the presenter uses to hand pages, errors and read confirmations back to the screen,
 * added to the base ViewCallback.
 */
package com.teltator.home.mvp.msg_list;

import com.teltator.home.entity.MessageBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface MsgListView extends ViewCallback {
    /**
     * Show error message
     *
     * @param error String message
     */
    public void showError(String error);

    void showMessages(List<MessageBean> list);

    /**
     * Called once the server confirms a single read or an all-of-type read.
     */
    void onSingleReadSuccess();
    void onAllReadSuccess();
}
