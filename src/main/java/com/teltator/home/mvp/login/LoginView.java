/*
 * Callbacks the login presenter uses to report errors, a sent code and a logged-in user.
 */
package com.teltator.home.mvp.login;

import com.teltator.home.entity.UserInfoBean;
import com.zss.ui.mvp.base.ViewCallback;

public interface LoginView extends ViewCallback {
    void showError(String msg);
    void onCodeSent();
    void onLoginSuccess(UserInfoBean userInfo);
}
