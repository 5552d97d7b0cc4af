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
 * Every request calls onStop first and onStart on both success and failure, so the two calls
 * always come in pairs.
 */
public class VipPresenter extends BasePresenter<VipModel, VipView> {

    public VipPresenter(VipModel model, VipView callback) {
        super(model, callback);
    }

    void loadVipInfo() {
        getView().onStop();
        getModel().loadVipInfo(new ResultCallback() {
            @Override
            public void onSuccess(ResultBean result) {
                // onStart comes before parsing, so a bad payload does not leave the view stuck
                // after onStop.
                getView().onStart();
                VipBean bean = JsonUtils.toBean(result.getData(), VipBean.class);
                getView().showVipInfo(bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                getView().onStart();
                getView().showError(errorMsg);
            }
        });
    }

    void loadPayChannels(String payType) {
        getView().onStop();
        getModel().loadPayChannels(payType, new ResultCallback() {
            @Override
            public void onSuccess(ResultBean result) {
                getView().onStart();
                // The list goes to the view as parsed. It may be empty.
                List<PayChannelBean> list = JsonUtils.toList(result.getData(), PayChannelBean.class);
                getView().showPayChannels(list);
            }

            @Override
            public void onFailure(String errorMsg) {
                getView().onStart();
                getView().showError(errorMsg);
            }
        });
    }

    /**
     * All arguments are forwarded to the model unchanged.
     */
    void submitPayOrder(String amount, String channelId, String payChannel, String topicId, String userId) {
        getView().onStop();
        getModel().submitPayOrder(amount, channelId, payChannel, topicId, userId, new ResultCallback() {
            @Override
            public void onSuccess(ResultBean result) {
                getView().onStart();
                PayOrderBean bean = JsonUtils.toBean(result.getData(), PayOrderBean.class);
                getView().showPayOrder(bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                getView().onStart();
                getView().showError(errorMsg);
            }
        });
    }
}
