/*
 * Callbacks for the payment-channel screen. ChosePayWayPresenter invokes each one on the main
 * thread with parsed results or an error message.
 */
package com.teltator.home.mvp.chose_pay;

import com.teltator.home.entity.EmptyBean;
import com.teltator.home.entity.PayChannelBean;
import com.teltator.home.entity.PayOrderBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface ChosePayWayView extends ViewCallback {

    void showMessage(String msg);

    void showPayChannels(List<PayChannelBean> channels);

    void showPayOrder(PayOrderBean orderBean);

    void onPaySuccess(EmptyBean emptyBean);
}
