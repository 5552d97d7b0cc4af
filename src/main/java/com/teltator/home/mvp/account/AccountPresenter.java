/*
 * Fetches the user's assets, bank card and withdrawal details through the model and hands each
 * result to the view. Each load method passes its own callback. On failure the callback shows the
 * message as a toast; on success it parses the result's data as JSON into the matching bean and
 * then calls the view. The three loads are independent, so they can be called in any order and
 * their answers may arrive in any order.
 */
package com.teltator.home.mvp.account;

import com.teltator.home.entity.BankInfoBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.entity.UserAssetsBean;
import com.teltator.home.entity.WithdrawInfoBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.util.ToastUtils;
import com.zss.ui.mvp.base.BasePresenter;

public class AccountPresenter extends BasePresenter<AccountMode, AccountView> {
    public AccountPresenter(AccountMode mode, AccountView view) {
        super(mode, view);
    }

    void loadAssets() {
        getModel().requestAssets(new ResultCallback() {
            @Override
            public void onFailure(String msg) {
                // Only a toast is shown and the view is not told, so whatever it displayed before
                // stays on screen.
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(ResultBean result) {
                UserAssetsBean assets = JsonUtils.fromJson(result.getData(), UserAssetsBean.class);
                getView().showAssets(assets);

            }
        });
    }

    void loadBankInfo() {
        getModel().requestBankInfo(new ResultCallback() {
            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(ResultBean result) {
                BankInfoBean bankInfo = JsonUtils.fromJson(result.getData(), BankInfoBean.class);
                getView().showBankInfo(bankInfo);

            }
        });
    }

    void loadWithdrawInfo() {
        getModel().requestWithdrawInfo(new ResultCallback() {
            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(ResultBean result) {
                WithdrawInfoBean withdrawInfo = JsonUtils.fromJson(result.getData(), WithdrawInfoBean.class);
                getView().showWithdrawInfo(withdrawInfo);

            }
        });
    }
}
