/*
 * Callback a screen implements to receive the parsed list of business schools.
 */
package com.teltator.home.mvp.business;

import com.teltator.home.entity.BusinessSchoolBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface BusinessSchoolView extends ViewCallback {

    void showBusinessSchools(List<BusinessSchoolBean> schoolList);
}
