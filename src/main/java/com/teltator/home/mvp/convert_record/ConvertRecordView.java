/*
 * Screen contract for showing a loaded list of exchange records, or an error message when loading
 * fails.
 */
package com.teltator.home.mvp.convert_record;

import com.teltator.home.entity.ConvertRecordBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface ConvertRecordView extends ViewCallback {

    void showRecords(List<ConvertRecordBean> convertRecordBeans);

    void showError(String message);
}
