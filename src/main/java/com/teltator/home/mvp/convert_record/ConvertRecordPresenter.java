/*
 * Loads a page of exchange records through the model, parses the reply's data string into an outer
 * record object and shows its content list, or passes an error message to the view.
 */
package com.teltator.home.mvp.convert_record;

import com.teltator.home.entity.ConvertRecordBean;
import com.teltator.home.entity.ConvertRecordOutBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.List;

public class ConvertRecordPresenter extends BasePresenter<ConvertRecordModel, ConvertRecordView> {

    public ConvertRecordPresenter(ConvertRecordModel mModel, ConvertRecordView mView) {
        super(mModel, mView);
    }

    void loadRecords(int pageIndex, int pageSize) {

        // The page index and size are forwarded unchanged, so the caller decides how pages are
        // counted.
        getModel().requestRecords(pageIndex, pageSize, new ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                getView().showError(errorMsg);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                String result = resultBean.getData();
                // The data string is parsed as JSON into the outer bean, and only its content list
                // is passed on to the view.
                ConvertRecordOutBean outBean = JsonUtils.fromJson(result, ConvertRecordOutBean.class);
                List<ConvertRecordBean> beans = outBean.getContent();
                getView().showRecords(beans);
            }
        });
    }
}
