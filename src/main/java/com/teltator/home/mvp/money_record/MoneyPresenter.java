/*
 * Requests one page of income records through the model and hands the outcome to the view. A
 * failure goes to showError as a message, and a success goes to showRecords as the list parsed
 * from the response data.
 */
package com.teltator.home.mvp.money_record;

import com.teltator.home.entity.MoneyInRecordBean;
import com.teltator.home.entity.MoneyOutRecordBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.List;

public class MoneyPresenter extends BasePresenter<MoneyModel, MoneyView> {

    public MoneyPresenter(MoneyModel model, MoneyView view) {
        super(model, view);
    }

    /**
     * Page, size and type pass unchanged to the model, which adds the current user id.
     */
    void loadRecords(int page, int size, String type) {
        getModel().loadRecords(page, size, type, new ResultCallback() {

            @Override
            public void onError(String errorMsg) {
                getView().showError(errorMsg);
            }

            @Override
            public void onSuccess(ResultBean bean) {
                // The records come from the content of the parsed page object, and the list is
                // passed to the view as returned.
                MoneyOutRecordBean recordBean = JsonUtils.fromJson(bean.getData(), MoneyOutRecordBean.class);
                List<MoneyInRecordBean> records = recordBean.getContent();
                getView().showRecords(records);
            }
        });
    }

}
