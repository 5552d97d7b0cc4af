/*
 * Sits between the activity and the model. Each call forwards to the model and turns the callback
 * into a call on the view. Errors from either request go to showError, and a fetched course is
 * parsed from JSON into EveryDayCourseBean and handed to showCourse.
 */
package com.teltator.home.mvp.every_day;

import com.teltator.home.entity.EveryDayCourseBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.mvp.base.BasePresenter;
import com.zss.ui.util.JsonUtils;

public class EveryDayDetailPresenter extends BasePresenter<EveryDayDetailModel, EveryDayDetailView> {

    public EveryDayDetailPresenter(EveryDayDetailModel model, EveryDayDetailView callback) {
        super(model, callback);
    }
    void fetchCourse(String id){
       getModel().getCourse(id, new ResultCallback() {
           @Override
           public void onError(String msg) {
               getView().showError(msg);
           }

           @Override
           public void onSuccess(ResultBean resultBean) {
              // A parse that yields null is still passed on, and showCourse ignores null.
              EveryDayCourseBean  bean= JsonUtils.fromJson(resultBean.getData(), EveryDayCourseBean.class);
               getView().showCourse(bean);
           }
       });
   }

    /**
     * @param courseId
     * @param isFinished 是否已完成
     * @param progress 播放进度
     */
    void  saveProgress(String courseId, boolean isFinished, String progress){
        getModel().saveProgress(courseId, isFinished, progress, new ResultCallback() {
            @Override
            public void onError(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                // Only a success notifies the view, and the activity's handler does nothing with
                // it.
                getView().onProgressSaved();
            }
        });
    };
}
