/*
 * Shows one income type's records ten to a page. pageIndex is shared between the refresh callbacks
 * and the result handlers: refresh sets it to 0, load-more increments it before loading, and
 * showError undoes that increment so the same page is requested again. loadData loads whatever
 * index is current, which is 0 on a new fragment.
 */
package com.teltator.home.mvp.money_record;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.teltator.home.R;
import com.teltator.home.entity.MoneyInRecordBean;
import com.zss.ui.fragment.BaseFragment;
import com.zss.ui.util.ToastUtils;

import java.util.List;

/**
 * One income type's records (argument "incomeType"), paged with pull-to-refresh and load-more.
 */
public class MoneyInFragment extends BaseFragment<MoneyPresenter> implements MoneyView {
    private static final int PAGE_SIZE = 10;

    RecyclerView recycleMoney;
    SmartRefreshLayout refreshLayout;

    private MoneyInRecordAdapter adapter;
    private int pageIndex;

    /**
     * The income type travels in the fragment arguments, and load reads it there on every request.
     */
    static MoneyInFragment newInstance(String incomeType) {
        MoneyInFragment fragment = new MoneyInFragment();
        Bundle args = new Bundle();
        args.putString("incomeType", incomeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_money_in;
    }

    @Override
    public MoneyPresenter createPresenter() {
        return new MoneyPresenter(new MoneyModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recycleMoney.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MoneyInRecordAdapter(R.layout.item_money_in_record, null);
        recycleMoney.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                pageIndex = 0;
                load();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The index is incremented before the request, for example from 0 to 1 for the
                // second page. showError steps it back if that request fails.
                pageIndex++;
                load();
            }
        });
    }

    @Override
    public void loadData() {
        load();
    }

    private void load() {
        getPresenter().loadRecords(pageIndex, PAGE_SIZE, getArguments().getString("incomeType"));
    }

    @Override
    public void showRecords(List<MoneyInRecordBean> records) {
        // Page 0 replaces the rows and sets the empty view. Later pages append to the adapter's
        // list and redraw the whole list.
        if (pageIndex == 0) {
            adapter.setEmptyView(createEmptyView(R.drawable.ic_empty_data, getString(R.string.money_empty)));
            adapter.setNewData(records);
        } else {
            adapter.getData().addAll(records);
            adapter.notifyDataSetChanged();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A page under ten rows ends load-more, for example a page of 4. A full page of 10 keeps
        // load-more on, so after a refresh returns a full page, load-more works again.
        refreshLayout.setNoMoreData(records.size() < PAGE_SIZE);
    }

    @Override
    public void showError(String errMsg) {
        ToastUtils.show(errMsg);
        // Only load-more increments the index, so only a failed later page is rolled back; a
        // failed page 0 stays at 0.
        if (pageIndex > 0) {
            pageIndex--;
        }
        // Passing false reports both the refresh and the load-more as failed to the layout.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}
