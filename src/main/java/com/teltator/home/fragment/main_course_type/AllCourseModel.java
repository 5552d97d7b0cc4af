package com.teltator.home.fragment.main_course_type;

import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

public class AllCourseModel extends BaseModel{

    /**
     * Fetches courses of the given type. The subscriber is called on the scheduler passed to
     * observeOn.
     */
    void fetchCourses(String courseType, ResultCallback subscriber){

        RetrofitClient.getInstance().apiService
                .getAllCourses(courseType)
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(d.a.b0.b.a_2.a())
                .subscribe(subscriber);
    }
}
