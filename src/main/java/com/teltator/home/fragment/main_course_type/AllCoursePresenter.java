/*
 * Connects the course-type screen to AllCourseModel. requestCourses shows the loading dialog, asks
 * the model for the given type's modules, and on success parses the response data into
 * AllCourseBean objects for the view. Both outcomes hide the loading dialog, and a failure also
 * shows the error text as a toast.
 */
package com.teltator.home.fragment.main_course_type;

import com.teltator.home.entity.AllCourseBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.util.ToastUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.List;

public class AllCoursePresenter extends BasePresenter<AllCourseModel, MainTypeView> {

    public AllCoursePresenter(AllCourseModel model, MainTypeView view) {
        super(model, view);
    }


    void requestCourses(final String courseType){

        getView().showLoading();
        getModel().fetchCourses(courseType, new ResultCallback() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                List<AllCourseBean> list = JsonUtils.parseArray(resultBean.getData(),
                        AllCourseBean.class);

                getView().showCourses(list);

                getView().hideLoading();
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.show(error);
                getView().hideLoading();
            }
        });
    }

}
