/*
 * Callback a withdrawal screen implements to hear that a request succeeded.
 */
package com.teltator.home.mvp.with_drawal;

import com.zss.ui.mvp.base.ViewCallback;

public interface WithdrawalView extends ViewCallback {

    void showWithdrawSuccess();


}
