/*
 * Issues the search screen's four network calls: clearing all saved search words, fetching recent
 * words, searching courses by keyword, and fetching the hot-word list. Each call runs on the IO
 * scheduler and delivers its result to the given ResultCallback on the Android main thread. The
 * model holds no state, and each method subscribes at once, so every invocation sends a new
 * request.
 */
package com.teltator.home.mvp.search;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

public class SearchModel extends BaseModel {

    void deleteSearchWords(ResultCallback observer){
        RetrofitClient.getInstance().apiService.deleteAllSearchWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    void loadHistoryWords(ResultCallback observer){
        RetrofitClient.getInstance().apiService.getNearSearchWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The keyword is passed on as given, with no trimming or empty check at this point.
     */
    void searchKeyword(String keyword,ResultCallback observer){
        RetrofitClient.getInstance().apiService.searchCourses(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    void loadHotWords(ResultCallback observer){
        RetrofitClient.getInstance().apiService.getAllSearchWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
