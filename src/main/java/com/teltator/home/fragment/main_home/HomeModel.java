/*
 * Wraps the home screen's network calls. Each method takes one endpoint's observable from
 * RetrofitClient's shared apiService, runs the request on RxJava's io scheduler, delivers the
 * result on the Android main thread and passes it to the caller's ResultCallback. Each request
 * starts as soon as its method is called, and nothing is returned to the caller.
 */
package com.teltator.home.fragment.main_home;

import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeModel extends BaseModel {


    /**
     * areaType arrives as a string and is parsed here. A non-numeric value throws
     * NumberFormatException before any request is made.
     */
    void fetchHomeData(String pageType, String areaType, ResultCallback callback) {
        RetrofitClient.getInstance().apiService
                .getPageItemRows(pageType, Integer.parseInt(areaType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    void fetchPopups(ResultCallback callback) {
        RetrofitClient.getInstance().apiService
                .getHomePagePopup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * page and size go to the service as strings, unlike fetchOfflineCourses, which parses them
     * first.
     */
    void fetchNewCourses(String page, String size, ResultCallback callback) {
        RetrofitClient.getInstance().apiService
                .getNewCourses(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    void fetchEveryDay(ResultCallback callback) {
        RetrofitClient.getInstance().apiService
                .getNewCourseEveryDay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Both page and size go through Integer.parseInt. A value such as "1a" throws
     * NumberFormatException on the calling thread before any request starts, so the callback is
     * never reached.
     */
    void fetchOfflineCourses(String page, String size, ResultCallback callback) {
        RetrofitClient.getInstance().apiService
                .getOfflineActivityPage(Integer.parseInt(page), Integer.parseInt(size))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

}
