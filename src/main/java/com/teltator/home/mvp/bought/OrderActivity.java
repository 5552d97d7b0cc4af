/*
 * Shows bought topics in an OrderAdapter that OrderPresenter feeds PAGE_SIZE rows at a time.
 * pageIndex ties the calls together: loadData resets it to 0 and turns load-more back on, and
 * onLoadMore asks for page pageIndex. showOrders replaces the list on page 0 or appends otherwise,
 * then advances pageIndex. An error only stops the spinners and leaves pageIndex alone, so the
 * next attempt asks for the same page.
 */
package com.teltator.home.mvp.bought;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.teltator.home.R;
import com.teltator.home.entity.OrderBean;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

import java.util.List;

/**
 * My courses: the topics the user has bought, a page at a time, with pull-to-refresh and
 * load-more. A row's play button opens the topic in the player.
 */
@Route(path = "/android/bought")
public class OrderActivity extends BaseActivity<OrderPresenter> implements OrderView {
    /**
     * Also the threshold for the last page: a reply with fewer rows than this turns load-more off.
     */
    static final int PAGE_SIZE = 10;

    MyTitleBar titleBar;
    RecyclerView recycleOrder;
    SmartRefreshLayout refreshLayout;

    private OrderAdapter adapter;
    /** The number of pages shown, which is also the next page to load. */
    private int pageIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(new OrderBoughtModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setLeftLayoutClickListener(v -> finish());
        adapter = new OrderAdapter(R.layout.item_order, null);
        recycleOrder.setLayoutManager(new LinearLayoutManager(this));
        recycleOrder.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // position indexes the adapter's data list; the order's id and type go to the player
            // route as string extras.
            OrderBean order = adapter.getData().get(position);
            ARouter.getInstance().build("/android/video")
                    .withString("id", order.getId())
                    .withString("type", order.getType())
                    .navigation();
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                getPresenter().loadOrders(pageIndex, PAGE_SIZE);
            }
        });
    }

    @Override
    public void loadData() {
        pageIndex = 0;
        // Without this, load-more would stay off after an earlier last page, even once the list is
        // reloaded from the start.
        refreshLayout.setNoMoreData(false);
        getPresenter().loadOrders(pageIndex, PAGE_SIZE);
    }

    @Override
    public void showOrders(List<OrderBean> orders) {
        // Both finish calls run every time, because either a refresh or a load-more may have
        // started this request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pageIndex == 0) {
            adapter.setNewData(orders);
            // Set after the data so it shows when the first page has no rows.
            adapter.setEmptyView(createEmptyView(R.drawable.ic_empty_course, getString(R.string.order_empty)));
        } else if (orders != null) {
            adapter.addData(orders);
        }
        // Advances even on a null or short page. For example, a first reply of 10 rows sets
        // pageIndex to 1 and the next load-more asks for page 1; a reply of 7 rows there is
        // appended, sets pageIndex to 2 and ends load-more.
        pageIndex++;
        // A null reply counts as the last page too, as does any size below 10.
        if (orders == null || orders.size() < PAGE_SIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showError(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The list keeps what it already showed; only the message is new.
        ToastUtils.show(msg);
    }
}
