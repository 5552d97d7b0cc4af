package com.teltator.home.mvp.video_play;

import com.teltator.home.common.util.ParamUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import java.util.TreeMap;

public class CoursePlayerModel extends BaseModel {

    /**
     * Loads playback data for this course and user. The callback runs on the observeOn thread.
     */
    void loadCourse(String courseId, String userId, ResultCallback resultCallback) {
        RetrofitClient.getInstance().apiService.getCoursePlay(courseId, userId)
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(d.a.b0.b.a_2.a())
                .subscribe(resultCallback);
    }

    void updateProgress(String courseId, boolean isFinish, String progress, ResultCallback callback) {
        // params is a TreeMap, so its keys are kept in sorted order when turned into the request
        // body.
        TreeMap<String, Object> params = ParamUtils.createParams();
        params.put("courseId", courseId);
        // isFinish is sent as a boolean, and progress is sent exactly as the caller's string.
        params.put("isFinish", isFinish);
        params.put("progress", progress);
        RetrofitClient.getInstance().apiService.saveCourseProgress(ParamUtils.toRequestBody(params))
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(d.a.b0.b.a_2.a())
                .subscribe(callback);
    }
}
