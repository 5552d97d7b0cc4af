/*
 * Sends the player screen's two requests: it fetches a course's display details by type and id,
 * and it posts study progress. Both requests run on an I/O thread and deliver their results to the
 * caller's callback on the main thread.
 */
package com.teltator.home.mvp.video_play;

import com.teltator.home.common.util.ParamUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CoursePlayerModel extends BaseModel {

    /**
     * Loads playback data for this course and its type. The callback runs on the observeOn thread.
     */
    void loadCourse(String courseId, String type, ResultCallback resultCallback) {
        // The service takes type before courseId, which is the reverse of this method's parameter
        // order.
        RetrofitClient.getInstance().apiService.getCourseDisplayDetail(type, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback);
    }

    void updateProgress(String courseId, boolean isFinish, String progress, ResultCallback callback) {
        // The three progress fields are added to the map that ParamUtils.createParams returns, and
        // the whole map is then sent as the request body.
        TreeMap<String, Object> params = ParamUtils.createParams();
        params.put("courseId", courseId);
        params.put("isFinish", isFinish);
        params.put("progress", progress);
        RetrofitClient.getInstance().apiService.setStudyProgress(ParamUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
