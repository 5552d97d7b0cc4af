/*
 * Loads one page of school items through the model and hands the outcome to the view. The model
 * delivers on the main thread, so the callbacks below can show toasts and update the view
 * directly.
 */
package com.teltator.home.mvp.business;

import com.teltator.home.entity.BusinessSchoolItemBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.util.ToastUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.List;

public class BusinessSchoolItemPresenter extends BasePresenter<BusinessSchoolItemModel, BusinessSchoolItemView> {


    public BusinessSchoolItemPresenter(BusinessSchoolItemModel m, BusinessSchoolItemView view) {
        super(m, view);
    }

    void loadBusinessItems(int schoolId, int page, int pageSize) {
        getModel().requestItems(schoolId, page, pageSize, new ResultCallback() {


            @Override
            public void onFailure(String error) {
                // A failure only shows the error text and never calls the view, so the view keeps
                // whatever it showed before.
                ToastUtils.showToast(error);
            }

            @Override
            public void onSuccess(ResultBean result) {
                List<BusinessSchoolItemBean> itemBeanList = JsonUtils.parseList(result.getData(), BusinessSchoolItemBean.class);
                getView().showBusinessItems(itemBeanList);
            }
        });
    }
}
