/*
 * Callbacks the person-info presenter uses to deliver a parsed profile and the list of areas with
 * their cities.
 */
package com.teltator.home.mvp.person;

import com.teltator.home.entity.AreaBean;
import com.teltator.home.entity.PersonInfoBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface PersonInfoView extends ViewCallback {
    void showPersonInfo(PersonInfoBean personInfoBean);
    void showAreaList(List<AreaBean> areaBeans);
}
