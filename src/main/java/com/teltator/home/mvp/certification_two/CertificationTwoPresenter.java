/*
 * Drives the verification screen. Each action shows the view's loading state and calls the model.
 * On the main-thread result it either toasts the server message or tells the view which step
 * finished, and it hides loading in both branches.
 */
package com.teltator.home.mvp.certification_two;

import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.ToastUtils;
import com.zss.ui.mvp.base.BasePresenter;

public class CertificationTwoPresenter extends BasePresenter<CertificationTwoModel, CertificationTwoView> {

    public CertificationTwoPresenter(CertificationTwoModel model, CertificationTwoView view) {
        super(model, view);
    }

    /**
     * On success, onVerified is called before hideLoading. On failure, the message is toasted
     * first. The response body is not read.
     */
    void submitVerification(String authId, String mobile, String verifyCode) {
        getView().showLoading();
        getModel().verifyCode(authId, mobile, verifyCode, new ResultCallback() {
            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
                getView().hideLoading();
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                getView().onVerified();
                getView().hideLoading();
            }
        });
    }

    /**
     * Uses the same loading and failure handling as submitVerification. A success reports
     * onVerificationCodeSent without reading the response.
     */
    void sendVerificationCode(String mobile) {
        getView().showLoading();
        getModel().sendVerificationCode(mobile, new ResultCallback() {
            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
                getView().hideLoading();
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                getView().onVerificationCodeSent();
                getView().hideLoading();
            }
        });
    }
}
