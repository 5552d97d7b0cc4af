/*
 * Drives the search screen. Each method asks SearchModel for data through a ResultCallback and
 * passes the outcome to SearchView. On success, result.getData() holds a JSON array that
 * JsonUtils.parseArray turns into a typed list: strings for history, SearchBean for results,
 * SearchHotWordBean for hot words. On failure, the message goes to showError. Deleting history,
 * loading history and loading hot words wrap the request in showLoading/hideLoading, and each
 * callback calls hideLoading before it updates the view.
 */
package com.teltator.home.mvp.search;

import com.teltator.home.entity.ResultBean;
import com.teltator.home.entity.SearchBean;
import com.teltator.home.entity.SearchHotWordBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchModel, SearchView> {

    public SearchPresenter(SearchModel searchModel, SearchView searchView) {
        super(searchModel, searchView);
    }

    /**
     * 删除历史记录
     */
    void deleteHistory(){
        // showLoading comes before the request and hideLoading comes in both callbacks, so every
        // outcome pairs the two calls.
        getView().showLoading();
        getModel().deleteSearchWords(new ResultCallback() {
            @Override
            public void onFailure(String message) {
                getView().hideLoading();
                getView().showError(message);
            }

            @Override
            public void onSuccess(ResultBean result) {
                getView().hideLoading();
                getView().showClearSuccess();
            }
        });
    }

    /**
     * Loads the stored search words and shows them once the request returns.
     */
    void loadHistory(){
        getView().showLoading();
        getModel().loadHistoryWords(new ResultCallback() {
            @Override
            public void onFailure(String message) {
                getView().hideLoading();
                getView().showError(message);
            }

            @Override
            public void onSuccess(ResultBean result) {
                getView().hideLoading();
                // History comes back as a JSON array of plain strings, one per past query.
                List<String> dataList = JsonUtils.parseArray(result.getData(), String.class);
                getView().showHistory(dataList);
            }
        });
    }

    /**
     * 搜索匹配结果
     * @param query
     */
    void searchResults(String query){
        // Unlike the other loads, search makes no showLoading/hideLoading calls around the request.
        getModel().searchKeyword(query, new ResultCallback() {
            @Override
            public void onFailure(String message) {
                getView().showError(message);
            }

            @Override
            public void onSuccess(ResultBean result) {
                // Each element of the data array becomes one SearchBean category carrying its own
                // result list and course type.
                List<SearchBean> searchBeans = JsonUtils.parseArray(result.getData(), SearchBean.class);
                getView().showSearchResults(searchBeans);
            }
        });
    }

    /**
     * 加载热点词
     */
    void loadHotWords(){
        getView().showLoading();
        getModel().loadHotWords(new ResultCallback() {
            @Override
            public void onFailure(String message) {
                getView().hideLoading();
                getView().showError(message);
            }

            @Override
            public void onSuccess(ResultBean result) {
                getView().hideLoading();
                // Same parsing pattern as history, but each element maps to a SearchHotWordBean.
                List<SearchHotWordBean> dataList = JsonUtils.parseArray(result.getData(), SearchHotWordBean.class);
                getView().showHotWords(dataList);
            }
        });
    }
}
