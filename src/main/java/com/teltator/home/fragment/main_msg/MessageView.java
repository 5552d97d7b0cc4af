package com.teltator.home.fragment.main_msg;

import com.teltator.home.entity.MessageTypeBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface MessageView extends ViewCallback {
    void showMessages(List<MessageTypeBean> messageBeanList);
    void showError(String errorMsg);
}
