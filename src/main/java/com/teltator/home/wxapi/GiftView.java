/*
 * Callback that takes the loaded gift, or null when the request failed.
 */
package com.teltator.home.wxapi;

import com.teltator.home.entity.GiftNewBean;
import com.zss.ui.mvp.base.ViewCallback;

public interface GiftView extends ViewCallback {

    /**
     * 奖励信息加载完成
     * @param giftBean 奖励信息
     */
    void onGiftLoaded(GiftNewBean giftBean);
}
