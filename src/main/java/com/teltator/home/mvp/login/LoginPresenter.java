/*
 * Turns the view's requests into model calls and passes each outcome back to the LoginView.
 * Failures arrive as messages, a sent code calls onCodeSent, and a successful login delivers a
 * parsed user. The model delivers callbacks on the main thread, so the view is called directly.
 */
package com.teltator.home.mvp.login;

import com.teltator.home.entity.ResultBean;
import com.teltator.home.entity.UserInfoBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginModel, LoginView> {
    public LoginPresenter(LoginModel model, LoginView view) {
        super(model, view);
    }

    void requestVerificationCode(String phoneNumber) {
        getModel().requestVerificationCode(phoneNumber, new ResultCallback() {
            @Override
            public void onFailure(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onSuccess(ResultBean result) {
                getView().onCodeSent();
            }
        });
    }

    /**
     * The arguments are the code first, then the phone number. Swapping them at a call site sends
     * each value under the wrong key.
     */
    void loginWithCode(String code, String phoneNumber) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", code);
        map.put("phone", phoneNumber);
        getModel().login(map, new ResultCallback() {
            @Override
            public void onFailure(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onSuccess(ResultBean result) {
                // Only the response's data field is parsed into a UserInfoBean and handed on.
                // Other fields of the result never reach the view.
                UserInfoBean userInfoBean = JsonUtils.fromJson(result.getData(), UserInfoBean.class);
                getView().onLoginSuccess(userInfoBean);
            }
        });
    }
}
