/*
 * Callbacks the presenter calls from main-thread request results.
 */
package com.teltator.home.mvp.bind_phone;

import com.zss.ui.mvp.base.ViewCallback;

public interface BindPhoneView extends ViewCallback {

    void onCodeSent();

    void onBindSuccess();

    void showError(String msg);
}
