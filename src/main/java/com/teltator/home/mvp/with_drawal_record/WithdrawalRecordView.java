/*
 * Lets the presenter hand the screen either one page of withdrawal records or an error message.
 */
package com.teltator.home.mvp.with_drawal_record;

import com.teltator.home.entity.WithDrawalRecordBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface WithdrawalRecordView extends ViewCallback {
    void showRecords(List<WithDrawalRecordBean> records);
    void showError(String msg);
}
