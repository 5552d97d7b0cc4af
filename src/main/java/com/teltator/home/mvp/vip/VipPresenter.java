/*
 * Connects VipView to VipModel for the VIP purchase flow. Each of the three methods shows loading,
 * starts one model request, and on success parses result.getData() with JsonUtils into a VipBean,
 * a list of PayChannelBean or a PayOrderBean. That parsed value goes to the matching show method
 * on the view, while on failure the error text goes to showError.
 */
package com.teltator.home.mvp.vip;

import com.teltator.home.entity.PayChannelBean;
import com.teltator.home.entity.PayOrderBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.entity.VipBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.List;

/**
 * Every request calls showLoading first and hideLoading on both success and failure, so the two
 * calls always come in pairs.
 */
public class VipPresenter extends BasePresenter<VipModel, VipView> {

    public VipPresenter(VipModel model, VipView callback) {
        super(model, callback);
    }

    void loadVipInfo() {
        getView().showLoading();
        getModel().loadVipInfo(new ResultCallback() {
            @Override
            public void onSuccess(ResultBean result) {
                // hideLoading comes before parsing, so a bad payload does not leave the view stuck
                // after showLoading.
                getView().hideLoading();
                // The data field is parsed as one VipBean object; the bean is passed to the view
                // without a null check.
                VipBean bean = JsonUtils.fromJson(result.getData(), VipBean.class);
                getView().showVipInfo(bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                getView().hideLoading();
                getView().showError(errorMsg);
            }
        });
    }

    /**
     * The pay type is passed straight to the model as the platform argument.
     */
    void loadPayChannels(String payType) {
        getView().showLoading();
        getModel().loadPayChannels(payType, new ResultCallback() {
            @Override
            public void onSuccess(ResultBean result) {
                getView().hideLoading();
                // The data is parsed as a JSON list, and the whole list is handed to the view in
                // one call.
                List<PayChannelBean> list = JsonUtils.parseList(result.getData(), PayChannelBean.class);
                getView().showPayChannels(list);
            }

            @Override
            public void onFailure(String errorMsg) {
                getView().hideLoading();
                getView().showError(errorMsg);
            }
        });
    }

    /**
     * All five values are passed through unchanged; the model places them in the order request
     * body.
     */
    void submitPayOrder(String amount, String channelId, String payChannel, String topicId, String userId) {
        getView().showLoading();
        getModel().submitPayOrder(amount, channelId, payChannel, topicId, userId, new ResultCallback() {
            @Override
            public void onSuccess(ResultBean result) {
                getView().hideLoading();
                // The created order is parsed and handed to showPayOrder, which decides what
                // happens next.
                PayOrderBean bean = JsonUtils.fromJson(result.getData(), PayOrderBean.class);
                getView().showPayOrder(bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                getView().hideLoading();
                getView().showError(errorMsg);
            }
        });
    }
}
