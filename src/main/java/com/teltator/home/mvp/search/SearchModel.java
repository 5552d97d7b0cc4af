package com.teltator.home.mvp.search;

import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

/**
 * Starts search-related requests; each method subscribes the caller's observer, which receives the
 * result or the error.
 */
public class SearchModel extends BaseModel {

    void loadHotKeywords(ResultCallback observer){
        // The request starts only on subscribe; subscribeOn and observeOn set where the call runs
        // and where the observer callbacks arrive.
        RetrofitClient.getInstance().apiService.getHotKeywords()
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(d.a.b0.b.a_2.a())
                .subscribe(observer);
    }

    void loadRecommendWords(ResultCallback observer){
        RetrofitClient.getInstance().apiService.getRecommendWords()
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(d.a.b0.b.a_2.a())
                .subscribe(observer);
    }

    /**
     * The keyword is passed through unchanged; empty or null values are not checked here.
     */
    void searchKeyword(String keyword,ResultCallback observer){
        RetrofitClient.getInstance().apiService.search(keyword)
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(d.a.b0.b.a_2.a())
                .subscribe(observer);
    }

    void loadAlbumList(ResultCallback observer){
        RetrofitClient.getInstance().apiService.getAlbumList()
                .subscribeOn(d.a.j0.a_2.c())
                .observeOn(d.a.b0.b.a_2.a())
                .subscribe(observer);
    }
}
