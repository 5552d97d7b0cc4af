/*
 * Passes a withdrawal request to WithdrawlModel and routes the result. On failure, the message is
 * shown as a toast and the view is not called. On success, the view's showWithdrawSuccess is
 * invoked; the returned ResultBean is ignored.
 */
package com.teltator.home.mvp.with_drawal;

import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.ToastUtils;
import com.zss.ui.mvp.base.BasePresenter;

public class WithdrawlPresenter extends BasePresenter<WithdrawlModel, WithdrawalView> {


    public WithdrawlPresenter(WithdrawlModel model, WithdrawalView view) {
        super(model, view);
    }

    void withdraw(String accountBalance, String applyAmount, String bankId){
        getModel().withdraw(accountBalance, applyAmount, bankId,new ResultCallback() {
            @Override
            public void onFailure(String msg) {
             ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(ResultBean result) {
                getView().showWithdrawSuccess();
            }
        });
    }
}
