/*
 * Pages through the user's redeem records twenty at a time. pageIndex is the state the callbacks
 * share: loadData resets it to 0 for the first load and for pull-to-refresh, load-more requests
 * its current value, and showRecords advances it after each page arrives. A short page marks the
 * list as ended, so load-more stops.
 */
package com.teltator.home.mvp.convert_record;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.teltator.home.R;
import com.teltator.home.entity.ConvertRecordBean;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

import java.util.List;

/**
 * The user's redeem records, a page at a time, with pull-to-refresh and load-more.
 */
public class ConvertRecordActivity extends BaseActivity<ConvertRecordPresenter> implements ConvertRecordView {
    /**
     * A page shorter than this is taken as the last one.
     */
    static final int PAGE_SIZE = 20;

    MyTitleBar titleBar;
    RecyclerView recycleConvert;
    SmartRefreshLayout refreshLayout;

    private ConvertRecordAdapter adapter;
    /** The number of pages shown, which is also the next page to load. */
    private int pageIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_convert_record;
    }

    @Override
    public ConvertRecordPresenter createPresenter() {
        return new ConvertRecordPresenter(new ConvertRecordModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setLeftLayoutClickListener(v -> finish());
        adapter = new ConvertRecordAdapter(R.layout.item_convert_record, null);
        recycleConvert.setLayoutManager(new LinearLayoutManager(this));
        recycleConvert.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Refresh reuses loadData, so it resets the page and the no-more-data flag before
                // asking for page 0.
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The index is not advanced here. It moves only when showRecords receives a page,
                // so a failed load-more asks for the same page again.
                getPresenter().loadRecords(pageIndex, PAGE_SIZE);
            }
        });
    }

    @Override
    public void loadData() {
        pageIndex = 0;
        // Clears the end flag that an earlier short page set, so load-more works again after a
        // refresh.
        refreshLayout.setNoMoreData(false);
        getPresenter().loadRecords(pageIndex, PAGE_SIZE);
    }

    @Override
    public void showRecords(List<ConvertRecordBean> records) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 0 replaces the whole list, and an empty or null page 0 then shows the empty view.
        // Later pages append, and a null later page adds nothing.
        if (pageIndex == 0) {
            adapter.setNewData(records);
            adapter.setEmptyView(createEmptyView(R.drawable.ic_empty_data, getString(R.string.convert_record_empty)));
        } else if (records != null) {
            adapter.addData(records);
        }
        // The index advances even for a short or null page, and the no-more-data flag then blocks
        // further load-more. Example: 20 rows on page 0 leave pageIndex at 1 with load-more on; 7
        // rows on page 1 leave it at 2 and end loading.
        pageIndex++;
        if (records == null || records.size() < PAGE_SIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showError(String message) {
        // pageIndex is left as it is, so the next load-more requests the same page.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.show(message);
    }
}
