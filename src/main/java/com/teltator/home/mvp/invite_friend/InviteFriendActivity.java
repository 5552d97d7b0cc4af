/*
 * Lists the friends the user has invited, filtered by three tabs, in a pull-to-refresh list loaded
 * one page at a time. Requests go through the presenter's fetchInvites with page, pageSize and
 * type as strings, and replies come back to showInvites or showError. page and type are shared by
 * the tab listener, the refresh listener and showInvites. Choosing a tab or refreshing sets page
 * to 0 so the next reply replaces the rows, and each non-empty reply advances page. Rows offer SMS
 * and call buttons that use the friend's mobile number, and a floating button opens the team share
 * route.
 */
package com.teltator.home.mvp.invite_friend;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.teltator.home.R;
import com.teltator.home.common.util.ClickThrottle;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.InviteBean;
import com.teltator.home.ui.widget.AttachButton;
import com.teltator.home.ui.widget.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zss.ui.activity.base.BaseActivity;

import java.util.List;

@Route(path = "/android/invite_friend")
public class InviteFriendActivity extends BaseActivity<InviteFriendPresenter> implements InviteFriendView {
    @BindView(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_btn)
    AttachButton rlBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private InviteFriendAdapter adapter;
    /**
     * Zero-based index of the next page to request; 0 makes the next non-empty result replace the
     * rows.
     */
    private int page = 0;
    private int pageSize = 10;
    /**
     * Filter sent with each request; it always equals the position of the selected tab, 0, 1 or 2.
     */
    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public InviteFriendPresenter createPresenter() {
        return new InviteFriendPresenter(new InviteFriendModel(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // InviteFriendActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        // fetchInvites takes strings, so page, pageSize and type are converted with + "".
        getPresenter().fetchInvites( page + "", pageSize + "", type + "");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initTitleBar();
        initRecyclerView();
        initTabs();
    }

    private void initTabs() {
        // Tab positions 0, 1 and 2 map directly to type values 0, 1 and 2 in the listener below.
        tablayout.addTab(tablayout.newTab().setText("全部"));
        tablayout.addTab(tablayout.newTab().setText("直邀"));
        tablayout.addTab(tablayout.newTab().setText("推荐"));

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The old tab's rows are cleared and the empty view shown at once, so they do not
                // stay visible while the new tab's request runs.
                adapter.setNewData(null);
                adapter.setEmptyView(createEmptyView(R.mipmap.icon_load_empty_all, "暂无邀请记录"));
                // The new tab's list may load more even where the previous tab's had ended.
                refreshLayout.setNoMoreData(false);
                // Each case sets type to the tab position and page to 0 before fetching; for tab 1
                // the request is ("0", "10", "1").
                switch (tab.getPosition()) {
                    case 0:
                        type = 0;
                        page = 0;
                        getPresenter().fetchInvites( page + "", pageSize + "", type + "");
                        break;
                    case 1:
                        type = 1;
                        page = 0;
                        getPresenter().fetchInvites( page + "", pageSize + "", type + "");

                        break; case 2:
                        type = 2;
                        page = 0;
                        getPresenter().fetchInvites( page + "", pageSize + "", type + "");

                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initTitleBar() {
        mytitlebar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(manager);
        //禁止rv嵌套滑动
        rvList.setNestedScrollingEnabled(false);
        // Tells RecyclerView that its own size does not change with the adapter's contents.
        rvList.setHasFixedSize(true);
        adapter = new InviteFriendAdapter(R.layout.item_invite_friend, null);
        rvList.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends the current page, which the last non-empty reply already
                // advanced past the shown rows.
                getPresenter().fetchInvites(page + "", pageSize + "", type + "");

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                getPresenter().fetchInvites(page + "", pageSize + "", type + "");
            }
        });
        // Child clicks come only from the views that InviteFriendAdapter.convert registers with
        // addOnClickListener: iv_phone and iv_msg.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's InviteBean is looked up by adapter position, and its mobile number is
                // used for both the SMS and the call action.
                InviteBean item = (InviteBean) adapter.getItem(position);
                String mobileNumber =item.getMobileNumber();
                switch (view.getId()) {
                    case R.id.iv_msg:
                        AppUtils.sendSms(mobileNumber,InviteFriendActivity.this);
                        break;
                    case R.id.iv_phone:
                        Log.i("打电话", item.toString());
                        AppUtils.callPhone(mobileNumber,InviteFriendActivity.this);

                        break;
                }
            }
        });

    }

    @Override
    public void showInvites(List<InviteBean> list) {
        // Both indicators are finished because either a refresh or a load-more may have triggered
        // this reply.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Page 0 replaces the rows and later pages append; a page shorter than pageSize calls finishLoadMoreWithNoMoreData().
        if (list != null && list.size() != 0) {
            if (page == 0) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            page++;
            if (list.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // On page 0 the list is null or empty; it still replaces the rows, the empty view is
            // shown and load-more is turned off.
            if (page == 0) {
                adapter.setNewData(list);
                adapter.setEmptyView(createEmptyView(R.mipmap.icon_load_empty_all, "暂无邀请记录"));
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // An empty later page ends the list; page stays at the next page to request.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    @Override
    public void showError(String errorMsg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // A fixed network-error popup is shown rather than errorMsg, and page is unchanged, so the
        // next pull retries the same page.
        AppUtils.showPopupOnUiThread("网络异常，请稍后重试...");
    }

    @Override
    public View createEmptyView(int resId, String emptyText) {
        // The empty view is inflated with the application context and no parent, then its text and
        // image are filled in from the arguments.
        View emptyView = RelativeLayout.inflate(AppUtils.getAppContext(), R.layout.emptyview_common, null);
        TextView text = emptyView.findViewById(R.id.text_empty);
        text.setText(emptyText);
        ImageView iv = emptyView.findViewById(R.id.iv_empty);
        Drawable drawable = AppUtils.getDrawable(resId);
        iv.setImageDrawable(drawable);
        return emptyView;
    }

    @OnClick(R.id.rl_btn)
    public void onClick() {
        if (!ClickThrottle.isFastClick()) {
            ARouter.getInstance().build("/android/team_share").navigation();
        }
    }
}
