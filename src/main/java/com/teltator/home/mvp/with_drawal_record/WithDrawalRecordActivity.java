/*
 * Requests pages of PAGE_SIZE records through the presenter and tracks the requested page in
 * pageIndex. Refresh asks for page 0 and replaces the list; load-more asks for the next page and
 * appends to it. showRecords and showError both read pageIndex to tell what a reply means, so it
 * must still hold the page whose reply is arriving.
 */
package com.teltator.home.mvp.with_drawal_record;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.teltator.home.R;
import com.teltator.home.entity.WithDrawalRecordBean;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

import java.util.List;

/**
 * The user's withdrawals, newest first, paged with pull-to-refresh and load-more.
 */
public class WithDrawalRecordActivity extends BaseActivity<WithdrawlRecordPresenter> implements WithdrawalRecordView {
    private static final int PAGE_SIZE = 10;

    MyTitleBar titleBar;
    RecyclerView recycleWithdrawal;
    SmartRefreshLayout refreshLayout;

    private WithDrawalRecordAdapter adapter;
    /**
     * Index of the last requested page, starting at 0; loadData uses it for the first load.
     */
    private int pageIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_drawal_record;
    }

    @Override
    public WithdrawlRecordPresenter createPresenter() {
        return new WithdrawlRecordPresenter(new WithdrawlRecordModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recycleWithdrawal.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithDrawalRecordAdapter(R.layout.item_with_drawal_record, null);
        recycleWithdrawal.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                pageIndex = 0;
                getPresenter().loadRecords(pageIndex, PAGE_SIZE);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Incremented before the request, so showRecords sees a non-zero page and appends.
                getPresenter().loadRecords(++pageIndex, PAGE_SIZE);
            }
        });
    }

    @Override
    public void loadData() {
        getPresenter().loadRecords(pageIndex, PAGE_SIZE);
    }

    @Override
    public void showRecords(List<WithDrawalRecordBean> records) {
        // Page 0 replaces the data and sets the empty view, so a refresh that returns nothing
        // shows the empty picture.
        if (pageIndex == 0) {
            adapter.setEmptyView(createEmptyView(R.drawable.ic_empty_data, getString(R.string.withdraw_record_empty)));
            adapter.setNewData(records);
        } else {
            adapter.getData().addAll(records);
            adapter.notifyDataSetChanged();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A short page ends paging: 7 records for a page of 10 disables load-more, while exactly
        // 10 allows one more request.
        refreshLayout.setNoMoreData(records.size() < PAGE_SIZE);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
        if (pageIndex > 0) {
            // Rolls back the failed page so the next load-more asks for it again; a failed page 2
            // resets to 1, and the retry requests 2.
            pageIndex--;
        }
        // false marks the refresh or load as failed.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}
