package com.teltator.home.mvp.business;

import com.teltator.home.entity.BusinessSchoolBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.util.ToastUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.List;

public class BusinessSchoolPresenter extends BasePresenter<BusinessModel, BusinessSchoolView> {


    public BusinessSchoolPresenter(BusinessModel m, BusinessSchoolView view) {
        super(m, view);
    }

    /**
     * Fetches schools for moduleType. On success the view gets the parsed list. On failure only a
     * toast with the error text appears, and the view is not called.
     */
    void loadBusinessSchools(String moduleType) {
        getModel().requestSchool(moduleType, new ResultCallback() {


            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(error);
            }

            @Override
            public void onSuccess(ResultBean result) {
                List<BusinessSchoolBean> schoolBeanList = JsonUtils.parseList(result.getData(), BusinessSchoolBean.class);
                getView().showBusinessSchools(schoolBeanList);
            }
        });
    }
}
