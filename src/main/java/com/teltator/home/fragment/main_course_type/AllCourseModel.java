/*
 * Fetches the course modules for a course type through the shared Retrofit API service. The
 * request runs on an RxJava io thread, and the result is delivered to the callback on the Android
 * main thread.
 */
package com.teltator.home.fragment.main_course_type;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

public class AllCourseModel extends BaseModel{

    void fetchCourses(String courseType, ResultCallback subscriber){

        RetrofitClient.getInstance().apiService
                .getAllCourseModules(courseType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
