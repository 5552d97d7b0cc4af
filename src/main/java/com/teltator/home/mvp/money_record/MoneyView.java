/*
 * Callbacks through which the presenter hands a page of income records or a failure message to the
 * screen.
 */
package com.teltator.home.mvp.money_record;

import com.teltator.home.entity.MoneyInRecordBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface MoneyView extends ViewCallback {
    void showRecords(List<MoneyInRecordBean> records);
    void showError(String errMsg);
}
