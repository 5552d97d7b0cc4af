/*
 * Connects the model's requests to the view's reactions. Each method forwards its arguments to the
 * model with an anonymous ResultCallback. That callback turns onError into showError and onSuccess
 * into onCodeSent or onBindSuccess.
 */
package com.teltator.home.mvp.bind_phone;

import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.mvp.base.BasePresenter;

public class BindPhonePresenter extends BasePresenter<BindPhoneModel, BindPhoneView> {

  public BindPhonePresenter(BindPhoneModel model, BindPhoneView viewCallback) {
    super(model, viewCallback);
  }

  void sendCode(String newPhone) {
    getModel().requestCode(newPhone,new ResultCallback() {
      @Override
      public void onError(String msg) {
        getView().showError(msg);
      }

      @Override
      public void onSuccess(ResultBean bean) {
        // The returned ResultBean is not read; success alone triggers the view.
        getView().onCodeSent();
      }
    });
  }

  void bindPhone(String code,String newPhone, String oldPhone) {
    getModel().changePhone(code,newPhone,oldPhone,new ResultCallback() {
      @Override
      public void onError(String msg) {
        getView().showError(msg);
      }

      @Override
      public void onSuccess(ResultBean bean) {
        getView().onBindSuccess();
      }
    });
  }
}
