/*
 * Callbacks a screen implements to show a bound card's details and start a countdown.
 */
package com.teltator.home.mvp.bind_bank;

import com.teltator.home.entity.BankInfoBean;
import com.zss.ui.mvp.base.ViewCallback;

public interface BindBankView extends ViewCallback {
    void showBankInfo(BankInfoBean bankInfoBean);

    void startCountdown();
}
