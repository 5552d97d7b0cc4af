/*
 * Links ShareModel to ShareView. loadShareData starts the request and either passes a failure
 * message to showError, or parses the result's data into an EveryDayShareBean and hands it to
 * showEveryDayShare.
 */
package com.teltator.home.mvp.share;

import com.teltator.home.entity.EveryDayShareBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.mvp.base.BasePresenter;
import com.zss.ui.util.JsonUtils;

public class SharePresenter extends BasePresenter<ShareModel, ShareView> {


    public SharePresenter(ShareModel model, ShareView view) {
        super(model, view);
    }

    void loadShareData() {
        getModel().requestShareData(new ResultCallback() {
            @Override
            public void onFailure(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onSuccess(ResultBean result) {
                // JsonUtils converts the raw data field into the bean, which is passed on exactly
                // as returned.
                EveryDayShareBean data = JsonUtils.fromJson(result.getData(), EveryDayShareBean.class);
                getView().showEveryDayShare(data);
            }

        });
    }
}
