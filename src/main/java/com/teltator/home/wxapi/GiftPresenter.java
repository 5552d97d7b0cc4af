/*
 * Connects GiftModel to a GiftView. fetchGift asks the model for a gift, turns the raw result's
 * data into a GiftNewBean, and passes it to the view's onGiftLoaded. On error it passes null
 * instead. Because the model observes on the main thread, both outcomes reach the view there.
 */
package com.teltator.home.wxapi;

import com.teltator.home.entity.GiftNewBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.util.ToastUtils;
import com.zss.ui.mvp.base.BasePresenter;

public class GiftPresenter extends BasePresenter<GiftModel, GiftView> {

    public GiftPresenter(GiftModel model, GiftView view) {
        super(model, view);
    }

    /**
     * 获取奖励信息
     *
     * @param position 奖励类型
     */
    void fetchGift(String position) {
        getModel().requestGift(position, new ResultCallback() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                // The parsed bean goes to the view unchecked, so the view also has to cope with a
                // null result.
                GiftNewBean bean = JsonUtils.fromJson(resultBean.getData(), GiftNewBean.class);
                getView().onGiftLoaded(bean);
            }

            @Override
            public void onError(String msg) {
                // Errors show a toast, and the view gets no gift, as for an empty answer.
                ToastUtils.show(msg);
                getView().onGiftLoaded(null);
            }
        });
    }
}
