/*
 * Callback a screen implements to receive the parsed list of school items.
 */
package com.teltator.home.mvp.business;

import com.teltator.home.entity.BusinessSchoolItemBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface BusinessSchoolItemView extends ViewCallback {
    void showBusinessItems(List<BusinessSchoolItemBean> itemList);
}
