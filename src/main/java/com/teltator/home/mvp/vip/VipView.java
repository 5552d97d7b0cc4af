/*
 * Results VipPresenter delivers on the main thread: one method per successful request, plus
 * showError for any failure message.
 */
package com.teltator.home.mvp.vip;

import com.teltator.home.entity.PayChannelBean;
import com.teltator.home.entity.PayOrderBean;
import com.teltator.home.entity.VipBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface VipView extends ViewCallback {

    void showVipInfo(VipBean bean);

    void showPayChannels(List<PayChannelBean> list);

    void showPayOrder(PayOrderBean bean);

    void showError(String msg);
}
