package com.teltator.home.mvp.bind_bank;

import com.teltator.home.entity.BankInfoBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.utils.JsonUtils;
import com.zss.ui.utils.ToastUtils;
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
     * Calls onStop before the request and onStart on both success and error, so every answer ends
     * the stopped state.
     */
    void submitBindBank(String accountName, String bankCardNum, String bankId, String bankName,
                        String openBankName, String mobile, String verifyCode) {
        getView().onStop();
        getModel().
                bindBankCard(accountName, bankCardNum, bankId, bankName, openBankName, mobile, verifyCode, new ResultCallback() {
                    @Override
                    public void onError(String msg) {
                        ToastUtils.showToast(msg);
                        BindBankPresenter.this.getView().onStart();
                    }

                    @Override
                    public void onSuccess(ResultBean o) {
                        // The response data is parsed into a BankInfoBean and passed to the view
                        // before onStart.
                        BankInfoBean bankInfoBean = JsonUtils.fromJson(o.getData(), BankInfoBean.class);
                        BindBankPresenter.this.getView().showBankInfo(bankInfoBean);
                        BindBankPresenter.this.getView().onStart();
                    }
                });
    }

    /**
     * The countdown starts only when the code request succeeds; on error only the message is
     * toasted.
     */
    void requestVerifyCode(String mobile) {
        getView().onStop();
        getModel().fetchVerifyCode(mobile, new ResultCallback() {
            @Override
            public void onError(String msg) {
                ToastUtils.showToast(msg);
                BindBankPresenter.this.getView().onStart();
            }

            @Override
            public void onSuccess(ResultBean o) {
                BindBankPresenter.this.getView().startCountdown();
                BindBankPresenter.this.getView().onStart();
            }
        });
    }
}
