package com.teltator.home.mvp.off_line_list;

import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

public class CourseOfflineModel extends BaseModel {

    /**
     * Both strings must parse as ints, or parseInt throws NumberFormatException before any request
     * is sent.
     */
    void fetchCourseList(String page_num, String page_size, ResultCallback callback) {
        RetrofitClient.getInstance().apiService
                .getOfflineActivityList(Integer.parseInt(page_num), Integer.parseInt(page_size))
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(d.a.b0.b.a_2.a())
                .subscribe(callback);
    }
}
