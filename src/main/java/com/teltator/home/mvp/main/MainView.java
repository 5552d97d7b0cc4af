package com.teltator.home.mvp.main;

import com.teltator.home.entity.MessageTypeBean;
import com.teltator.home.entity.VersionBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface MainView extends ViewCallback {
    /**
     * Receives null when loading fails.
     */
    void showMessageTypes(List<MessageTypeBean> messageTypeList);

    void showVersion(VersionBean version);

}
