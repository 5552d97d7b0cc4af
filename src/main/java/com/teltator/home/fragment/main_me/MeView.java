/*
 * Contract the presenter drives: parsed user info on success, message text on failure.
 */
package com.teltator.home.fragment.main_me;

import com.teltator.home.entity.UserInfoChildBean;
import com.zss.ui.mvp.base.ViewCallback;

public interface MeView extends ViewCallback {
    void showUserInfo(UserInfoChildBean userInfoChildBean);
    void showMessage(String message);
}
