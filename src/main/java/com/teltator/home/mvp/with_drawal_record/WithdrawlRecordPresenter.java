/*
 * Loads one page of withdrawal records through the model and passes the outcome to the view. A
 * failure's message goes to showError; on success the data is parsed and its record list goes to
 * showRecords.
 */
package com.teltator.home.mvp.with_drawal_record;

import com.teltator.home.entity.ResultBean;
import com.teltator.home.entity.WithDrawalRecordBean;
import com.teltator.home.entity.WithdrawOutBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.mvp.base.BasePresenter;
import com.zss.ui.util.JsonUtils;

import java.util.List;

public class WithdrawlRecordPresenter extends BasePresenter<WithdrawlRecordModel, WithdrawalRecordView> {
    public WithdrawlRecordPresenter(WithdrawlRecordModel m, WithdrawalRecordView v) {
        super(m, v);
    }

    void loadRecords(int page, int size) {
        getModel().fetchRecords(page, size, new ResultCallback() {
            @Override
            public void onError(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onSuccess(ResultBean result) {
                // The data field holds JSON for the outer page object, and only its content list
                // reaches the view. The model observes on the main thread, so this runs there.
                List<WithDrawalRecordBean> records = JsonUtils.fromJson(result.getData(), WithdrawOutBean.class).getContent();
                getView().showRecords(records);
            }
        });
    }
}
