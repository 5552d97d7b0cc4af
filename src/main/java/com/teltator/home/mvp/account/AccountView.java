/*
 * Methods the presenter calls on the main thread, one per successful account request, each with
 * the bean parsed from that response.
 */
package com.teltator.home.mvp.account;

import com.teltator.home.entity.BankInfoBean;
import com.teltator.home.entity.UserAssetsBean;
import com.teltator.home.entity.WithdrawInfoBean;
import com.zss.ui.mvp.base.ViewCallback;

public interface AccountView extends ViewCallback {
    void showWithdrawInfo(WithdrawInfoBean withdrawInfo);

    void showAssets(UserAssetsBean assets);

    void showBankInfo(BankInfoBean bankInfo);
}
