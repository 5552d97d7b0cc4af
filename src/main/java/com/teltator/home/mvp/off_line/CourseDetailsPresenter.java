/*
 * Connects the course details view to its model. Each public method starts one request and turns
 * the result into a single view call, and these calls run on the main thread. On failure the error
 * message goes to showError. Joining and applying both end in showSuccess with no data, so the
 * view gets the same call for both. Loading parses the response data into one CourseOfflineBean
 * for showCourseDetail.
 */
package com.teltator.home.mvp.off_line;

import com.teltator.home.common.util.ParamUtils;
import com.teltator.home.entity.CourseOfflineBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.TreeMap;

public class CourseDetailsPresenter extends BasePresenter<CourseDetailsModel, CourseDetailsView> {

    public CourseDetailsPresenter(CourseDetailsModel m, CourseDetailsView view) {
        super(m, view);
    }

    public void joinCourse(String courseId) {
        getModel().joinCourse(courseId, new ResultCallback() {
            @Override
            public void onFailure(String errorMessage) {
                getView().showError(errorMessage);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                getView().showSuccess();
            }
        });
    }

    public void submitApplication(String userId, String courseId,
                                  int counts,
                                  String name,
                                  String phone) {
        TreeMap<String, Object> maps = ParamUtils.createParams();
        maps.put("userId", userId);
        maps.put("activityId", courseId);
        // The key names are the server's field names; for example, counts 2 is stored as applyNum
        // = 2.
        maps.put("applyNum", counts);
        maps.put("name", name);
        maps.put("phone", phone);
        getModel().submitApplication(maps, new ResultCallback() {
            @Override
            public void onFailure(String errorMessage) {
                getView().showError(errorMessage);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                getView().showSuccess();
            }
        });
    }

    public void loadCourseDetail(String id) {
        getModel().loadCourseDetail(id, new ResultCallback() {
            @Override
            public void onFailure(String errorMessage) {
                getView().showError(errorMessage);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                // The data field is read as a single object, while the list screen reads the same
                // type as an array.
                CourseOfflineBean courseBean = JsonUtils.parseObject(resultBean.getData(), CourseOfflineBean.class);
                getView().showCourseDetail(courseBean);
            }
        });
    }
}
