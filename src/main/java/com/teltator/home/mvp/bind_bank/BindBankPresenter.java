package com.teltator.home.mvp.bind_bank;

import com.teltator.home.entity.BankInfoBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.util.ToastUtils;
import com.zss.ui.mvp.base.BasePresenter;

public class BindBankPresenter extends BasePresenter<BindBankModel, BindBankView> {

    /**
     * @param model    相应model
     * @param callback 相应view
     */
    public BindBankPresenter(BindBankModel model, BindBankView callback) {
        super(model, callback);
    }

    /**
     * Shows loading before the request and hides it on both success and error, so every answer
     * ends the loading state.
     */
    void submitBindBank(String accountName, String bankCardNum, String bankId, String bankName,
                        String openBankName, String mobile, String verifyCode) {
        getView().showLoading();
        getModel().
                bindBankCard(accountName, bankCardNum, bankId, bankName, openBankName, mobile, verifyCode, new ResultCallback() {
                    @Override
                    public void onError(String msg) {
                        ToastUtils.showToast(msg);
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(ResultBean result) {
                        // The response data is parsed into a BankInfoBean and passed to the view
                        // before loading is hidden.
                        BankInfoBean bankInfoBean = JsonUtils.fromJson(result.getData(), BankInfoBean.class);
                        getView().showBankInfo(bankInfoBean);
                        getView().hideLoading();
                    }
                });
    }

    /**
     * The countdown starts only when the code request succeeds; on error only the message is
     * toasted.
     */
    void requestVerifyCode(String mobile) {
        getView().showLoading();
        getModel().fetchVerifyCode(mobile, new ResultCallback() {
            @Override
            public void onError(String msg) {
                ToastUtils.showToast(msg);
                getView().hideLoading();
            }

            @Override
            public void onSuccess(ResultBean result) {
                getView().startCountdown();
                getView().hideLoading();
            }
        });
    }
}
