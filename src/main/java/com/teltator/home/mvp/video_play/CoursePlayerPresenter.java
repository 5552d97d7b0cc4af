/*
 * Connects the course player screen to its model. requestCourse parses the loaded data into a
 * CoursePlayerBean for showCourse, and reportProgress saves study progress and then calls
 * onProgressSaved. Errors from both requests go to the same showError, so the view cannot tell
 * which request failed.
 */
package com.teltator.home.mvp.video_play;

import com.teltator.home.entity.CoursePlayerBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.entity.UserInfoBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

public class CoursePlayerPresenter extends BasePresenter<CoursePlayerModel, CoursePlayerView> {

    public CoursePlayerPresenter(CoursePlayerModel model, CoursePlayerView view) {
        super(model, view);
    }

    void requestCourse(String courseId, String type) {
        getModel().loadCourse(courseId, type, new ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                getView().showError(errorMsg);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                CoursePlayerBean bean = JsonUtils.fromJson(resultBean.getData(), CoursePlayerBean.class);
                getView().showCourse(bean);
            }
        });
    }

    /**
     * Each call starts its own request, so several overlapping progress reports can complete in
     * any order.
     */
    void reportProgress(String courseId, boolean isFinish, String progress) {
        getModel().updateProgress(courseId, isFinish, progress, new ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                getView().showError(errorMsg);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                UserInfoBean bean = JsonUtils.fromJson(resultBean.getData(), UserInfoBean.class);
                getView().onProgressSaved();
            }
        });
    }
}
