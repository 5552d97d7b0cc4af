/*
 * Loads one page of offline courses through the model and passes the outcome to the view. On
 * failure the view gets the error message, and on success it gets the response data parsed as a
 * list of CourseOfflineBean.
 */
package com.teltator.home.mvp.off_line_list;

import com.teltator.home.entity.CourseOfflineBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.List;

public class CourseOfflinePresenter extends BasePresenter<CourseOfflineModel, CourseOfflineView> {

    public CourseOfflinePresenter(CourseOfflineModel m, CourseOfflineView view) {
        super(m, view);
    }

    public void loadCourseList(int page, int page_size) {
        // The ints become strings here and the model parses them back, so page 2 with size 10
        // reaches the service as 2 and 10.
        getModel().fetchCourseList(String.valueOf(page), String.valueOf(page_size), new ResultCallback() {
            @Override
            public void onFailure(String errorMessage) {
                getView().showError(errorMessage);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                // The whole data field is read as one JSON array, and merging pages is left to the
                // view.
                List<CourseOfflineBean> courses = JsonUtils.parseArray(resultBean.getData(), CourseOfflineBean.class);
                getView().showCourseList(courses);
            }
        });
    }
}
