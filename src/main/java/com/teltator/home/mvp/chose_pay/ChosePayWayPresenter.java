/*
 * Connects the pay-way screen to ChosePayWayModel. It loads channels, creates an order and checks
 * an order's status, turning each server result into one view call. Failures in all three go to
 * showMessage, but only createOrder shows and hides the loading state. Response data is parsed
 * with JsonUtils into a PayChannelBean list or a PayOrderBean before it reaches the view.
 */
package com.teltator.home.mvp.chose_pay;

import com.teltator.home.entity.EmptyBean;
import com.teltator.home.entity.PayChannelBean;
import com.teltator.home.entity.PayOrderBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.List;

public class ChosePayWayPresenter extends BasePresenter<ChosePayWayModel, ChosePayWayView> {

    public ChosePayWayPresenter(ChosePayWayModel model, ChosePayWayView chosePayWayView) {
        super(model, chosePayWayView);
    }

    /**
     * Shows no loading indicator. The data field is parsed as a PayChannelBean list and handed to
     * the view as is.
     */
    void loadPayChannels(String payPlatform) {
        getModel().loadPayChannels(payPlatform, new ResultCallback() {
            @Override
            public void onFailure(String msg) {
                getView().showMessage(msg);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                List<PayChannelBean> payChannelBeans = JsonUtils.parseList(resultBean.getData(), PayChannelBean.class);
                getView().showPayChannels(payChannelBeans);
            }
        });
    }

    /**
     * hideLoading runs first in both branches, so the indicator is already cleared even if the
     * message or parse step after it fails.
     */
    void createOrder(String amount, String channelId, String payChannel, String topicId, String userId) {
        getView().showLoading();
        getModel().createPayOrder(amount, channelId, payChannel, topicId, userId, new ResultCallback() {
            @Override
            public void onFailure(String msg) {
                getView().hideLoading();
                getView().showMessage(msg);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                getView().hideLoading();
                PayOrderBean orderBean = JsonUtils.parseObject(resultBean.getData(), PayOrderBean.class);
                getView().showPayOrder(orderBean);
            }
        });
    }

    /**
     * Any successful response counts as paid. The body is not read, and onPaySuccess receives a
     * new EmptyBean.
     */
    void checkOrderStatus(String orderNo) {
        getModel().loadOrderStatus(orderNo, new ResultCallback() {
            @Override
            public void onFailure(String msg) {
                getView().showMessage(msg);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                getView().onPaySuccess(new EmptyBean());
            }
        });
    }
}
