/*
 * Callbacks the presenter uses to give the share screen its slogan data or an error message.
 */
package com.teltator.home.mvp.share;

import com.teltator.home.entity.EveryDayShareBean;
import com.zss.ui.mvp.base.ViewCallback;

public interface ShareView extends ViewCallback {

    void showEveryDayShare(EveryDayShareBean data);

    void showError(String errorMsg);
}
