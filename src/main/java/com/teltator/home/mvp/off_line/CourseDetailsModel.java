/*
 * Sends the course detail requests to the API service: joining a course, applying for places and
 * loading one course. Each call runs on the io scheduler and observes on the Android main thread,
 * so the presenter's callback can touch views.
 */
package com.teltator.home.mvp.off_line;

import com.teltator.home.common.util.ParamUtils;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseDetailsModel extends BaseModel {

    void joinCourse(String id, ResultCallback callback) {
        // Starting from ParamUtils.createParams keeps whatever entries it provides. Because it is
        // a TreeMap, the three keys added below are held in sorted order.
        TreeMap<String, Object> maps = ParamUtils.createParams();
        maps.put("mobileNumber", UserUtils.getMobileNumber());
        maps.put("nickName", UserUtils.getNickName());
        maps.put("offlineActivityId", id);
        RetrofitClient.getInstance().apiService
                .enrollOfflineActivity(ParamUtils.toRequestBody(maps))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * The map is sent as the caller built it, and the presenter fills in the fields.
     */
    void submitApplication(TreeMap<String, Object> params, ResultCallback callback) {
        RetrofitClient.getInstance().apiService
                .applyActivityNum(ParamUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * The course id is passed straight to the service, with no body built.
     */
    void loadCourseDetail(String courseId, ResultCallback callback) {
        RetrofitClient.getInstance().apiService
                .getOfflineActivityById(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
