/*
 * Pages through offline events ten at a time. page is the next page to request: refresh sets it to
 * 0, load-more requests it unchanged, and showCourseList advances it only when a page brings rows.
 * A page shorter than the page size ends load-more, and a full one turns it back on. Tapping a row
 * passes the event's id to CourseDetailsActivity.
 */
package com.teltator.home.mvp.off_line_list;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.teltator.home.R;
import com.teltator.home.entity.CourseOfflineBean;
import com.teltator.home.mvp.off_line.CourseDetailsActivity;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

import java.util.List;

/**
 * The offline events, paged: pull down reloads page 0, pull up loads the next page, and a row
 * opens the event's detail.
 */
@Route(path = "/android/offlineActivity")
public class CourseOfflineActivity extends BaseActivity<CourseOfflinePresenter> implements CourseOfflineView {
    MyTitleBar titleBar;
    RecyclerView recycleCourse;
    SmartRefreshLayout refreshLayout;
    private CourseAdapter adapter;
    /**
     * The next page to request; only a non-empty result moves it forward.
     */
    private int page = 0;
    /**
     * A result shorter than this is taken as the last page.
     */
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_offline;
    }

    @Override
    public CourseOfflinePresenter createPresenter() {
        return new CourseOfflinePresenter(new CourseOfflineModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setLeftLayoutClickListener(v -> finish());
        adapter = new CourseAdapter(R.layout.item_course_offline, null);
        recycleCourse.setLayoutManager(new LinearLayoutManager(this));
        recycleCourse.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, CourseDetailsActivity.class);
            // Only the id is passed; the detail screen loads the rest itself.
            intent.putExtra("id", adapter.getData().get(position).getId());
            startActivity(intent);
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                page = 0;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Requests the current page, which the last non-empty result already advanced.
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        getPresenter().loadCourseList(page, pageSize);
    }

    @Override
    public void showCourseList(List<CourseOfflineBean> list) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A non-empty page replaces the list at page 0 and appends otherwise, then page advances.
        // For example, 10 rows at page 0 are shown and page becomes 1.
        if (list != null && !list.isEmpty()) {
            if (page == 0) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            page++;
        } else if (page == 0) {
            adapter.setNewData(list);
            adapter.setEmptyView(createEmptyView(R.drawable.ic_empty_data, getString(R.string.offline_empty)));
        }
        // For example, 10 rows keep load-more available, while 3 rows, no rows or null end it.
        if (list == null || list.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void showError(String message) {
        // page is not changed on error, so the next attempt asks for the same page.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.show(message);
    }
}
