/*
 * Connects IntegralModel to IntegralView. loadRecords asks the model for a page of point history.
 * On failure it passes the message to showError. On success it parses the response data into an
 * IntegralRecordsContainerBean and passes it to showIntegralRecords.
 */
package com.teltator.home.mvp.integral;

import com.teltator.home.entity.IntegralRecordsContainerBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.mvp.base.BasePresenter;
import com.zss.ui.util.JsonUtils;

public class IntegralPresenter extends BasePresenter<IntegralModel, IntegralView> {
    public IntegralPresenter(IntegralModel model, IntegralView integralView) {
        super(model, integralView);
    }

    public void loadRecords(int itemType,int page, int pageSize){
        getModel().requestRecords(itemType,page, pageSize, new ResultCallback() {
            @Override
            public void onFailure(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                // Whatever JsonUtils.fromJson returns, including null, goes to the view, and
                // IntegralActivity treats null like an empty page.
                IntegralRecordsContainerBean containerBean = JsonUtils.fromJson(resultBean.getData(),IntegralRecordsContainerBean.class);
                getView().showIntegralRecords(containerBean);
            }
        });
    }
}
