/*
 * Requests one page of offline activities, runs the call on the io scheduler and delivers the
 * result to the callback on the main thread.
 */
package com.teltator.home.mvp.off_line_list;

import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseOfflineModel extends BaseModel {

    void fetchCourseList(String page_num, String page_size, ResultCallback callback) {
        // Both strings are parsed back to int, so "1" and "10" become 1 and 10. A non-numeric
        // value throws NumberFormatException before any request is made.
        RetrofitClient.getInstance().apiService
                .getOfflineActivityPage(Integer.parseInt(page_num), Integer.parseInt(page_size))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
