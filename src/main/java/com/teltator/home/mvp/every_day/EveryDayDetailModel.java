/*
 * Makes the two network calls of the lesson screen through the shared Retrofit service: one
 * fetches a course by id, and the other posts study progress. Both run the request on an IO thread
 * and deliver the outcome to the given callback on the Android main thread.
 */
package com.teltator.home.mvp.every_day;

import com.teltator.home.common.util.ParamUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EveryDayDetailModel extends BaseModel {
 void  getCourse(String id, ResultCallback callback){
     RetrofitClient.getInstance().apiService.getCourseById(id).
             subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(callback);
 }


    /**
     * progress is the whole-second string from the activity. The TreeMap keeps the parameter keys
     * in sorted order when they are passed to ParamUtils.toRequestBody.
     */
    void  saveProgress(String courseId, boolean isFinish, String progress, ResultCallback callback){

        // createParams supplies the starting map, and the three fields are added to it before it
        // becomes the request body.
        TreeMap<String, Object> params = ParamUtils.createParams();
        params.put("courseId", courseId);
        params.put("isFinish", isFinish);
        params.put("progress", progress);

        RetrofitClient.getInstance().apiService.
                setStudyProgress(ParamUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);

    }
}
