/*
 * Callbacks through which the integral presenter passes the view either an error message or a
 * parsed page of point records.
 */
package com.teltator.home.mvp.integral;

import com.teltator.home.entity.IntegralRecordsContainerBean;
import com.zss.ui.mvp.base.ViewCallback;

public interface IntegralView extends ViewCallback{

    void showError(String errorMsg);

    void showIntegralRecords(IntegralRecordsContainerBean containerBean);

}
