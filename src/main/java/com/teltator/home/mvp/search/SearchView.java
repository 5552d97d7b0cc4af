/*
 * Callbacks the search presenter uses to push hot words, search results, history strings, errors
 * and the history-cleared notice to the screen; showLoading and hideLoading are inherited from
 * ViewCallback.
 */
package com.teltator.home.mvp.search;

import com.teltator.home.entity.SearchBean;
import com.teltator.home.entity.SearchHotWordBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface SearchView extends ViewCallback {

    /**
     * 热门词汇
     */
    void showHotWords(List<SearchHotWordBean> hotWordBeanList);

    /**
     * 搜索结果
     */
    void showSearchResults(List<SearchBean> searchBeans);

    /**
     * 历史记录
     */
    void showHistory(List<String> dataList);

    /**
     * 显示错误信息
     */
    void showError(String msg);

    /**
     * 显示删除历史记录成功
     */
    void showClearSuccess();
}
