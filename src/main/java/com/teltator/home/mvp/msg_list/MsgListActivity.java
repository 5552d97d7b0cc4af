/*
 * Lists messages of one type page by page, with pull-to-refresh and load-more, and lets the user
 * open a message's linked screen or mark all of them read. Requests go through MsgListPresenter,
 * which answers through the MsgListView callbacks showMessages, showError and the read-success
 * methods. pageNum is the shared page cursor: every reload path resets it to 0, and showMessages
 * advances it after each non-empty page, so load-more asks for the next page. skipRefresh starts
 * true and turns false after the first item tap, and from then on each onResume reloads page 0.
 */
package com.teltator.home.mvp.msg_list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.teltator.home.R;
import com.teltator.home.common.util.ClickThrottle;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.ForwardAddressBean;
import com.teltator.home.entity.MessageBean;
import com.teltator.home.event.EventBusHelper;
import com.teltator.home.event.TaggedValue;
import com.teltator.home.ui.widget.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zss.ui.activity.base.BaseActivity;

import java.util.List;

/**
 * Registered with ARouter under this path, so other screens can open it by path alone.
 */
@Route(path = "/android/msg_list")
public class MsgListActivity extends BaseActivity<MsgListPresenter> implements MsgListView {
    @BindView(R.id.recycleMessage)
    RecyclerView recycleMessage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_list;
    }

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;


    private LinearLayoutManager layoutManager;
    private MsgListAdapter adapter;
    /**
     * Zero-based index of the next page to request; only showMessages increments it.
     */
    private int pageNum = 0;
    /**
     * Sent to the server as the page size and also used to spot the last page, since a shorter
     * page ends load-more.
     */
    private int pageSize = 10;
    /**
     * Replaced in initData by the Intent extra stored under the key "SYSTEM".
     */
    private String msgType = "SYSTEM"; // default message type
    /**
     * While true, onResume does not reload the list; only an item tap clears it.
     */
    private boolean skipRefresh = true;


    private void setupList() {
        layoutManager = new LinearLayoutManager(AppUtils.getAppContext(), RecyclerView.VERTICAL, false);
        recycleMessage.setLayoutManager(layoutManager);

        // Starts with no data; pages arrive through setNewData or addData in showMessages.
        adapter = new MsgListAdapter(R.layout.item_message_list, null);
        recycleMessage.setAdapter(adapter);


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //重置关键参数
                pageNum = 0;
                // With pageNum at 0, showMessages replaces the list rather than appending to it.
                getPresenter().loadMessages(pageNum + "", pageSize + "", msgType);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Reuses pageNum, which showMessages has already moved past the last page shown;
                // after pages 0 and 1 have loaded, this requests page 2.
                getPresenter().loadMessages(pageNum + "", pageSize + "", msgType);
            }
        });

        /**
         * 点击单项
         */
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // From now on, returning to this screen reloads page 0, so the tapped message's
                // read state is fetched again.
                skipRefresh = false;
                //获取选中项
                //先标记单条已读
                if (MsgListActivity.this.adapter.getData().get(position).getId() != null) {
                    getPresenter().markOneRead(MsgListActivity.this.adapter.getData().get(position).getId());
                }
                String forward = MsgListActivity.this.adapter.getData().get(position).getForwardAddress();
                // Items without a forward address stay on this screen after being marked read.
                if (!StringUtils.isEmpty(forward)) {
                    Gson gson = new Gson();
                    // The forward address is JSON; its router value becomes the path after
                    // "/android/", its id is passed as the "id" extra, and the message's type as
                    // "type".
                    ForwardAddressBean bean = gson.fromJson(forward, ForwardAddressBean.class);
                    // ClickThrottle judges whether this tap came too soon after the last one; if
                    // so, no navigation happens.
                    if (ClickThrottle.isFastClick()) {
                        return;
                    }
                    Postcard postcard = ARouter.getInstance().build("/android/"+bean.getRouter());
                    postcard.withString("type", MsgListActivity.this.adapter.getData().get(position).getType());
                    postcard.withString("id",bean.getId());
                    postcard.navigation();
                }
            }
        });
    }

    @Override
    public void showError(String error) {
        // refreshLayout is null once the bindings are cleared. pageNum is left as it was, so a
        // retry asks for the same page.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessages(List<MessageBean> list) {
        // Stops whichever indicator is running, refresh or load-more, before the data is applied.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        // A null or empty page on page 0 clears the list and shows the empty view with "暂无消息记录";
        // on a later page it only toasts "没有更多数据". Either way load-more is closed.
        if (list == null || list.size() == 0) {
            if (pageNum == 0) {
                adapter.setNewData(list);
                adapter.setEmptyView(getEmptyView(R.mipmap.jianyi, "暂无消息记录"));
            } else {
                AppUtils.toastOnUiThread("没有更多数据");
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        } else if (pageNum == 0) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // Advances only after a non-empty page; 10 items on page 0 set pageNum to 1.
        pageNum++;
        // For example, 7 items with a pageSize of 10 close load-more. An exactly full last page
        // leads to one more request, which comes back empty.
        if (list.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public View getEmptyView(int icon, String reminder) {
        // Inflates a fresh empty-state view on each call, filled with the given icon and reminder
        // text.
        View v = RelativeLayout.inflate(AppUtils.getAppContext(), R.layout.empty_view, null);
        TextView tv_reminder = v.findViewById(R.id.tv_reminder);
        ImageView iv_bg = v.findViewById(R.id.iv_bg);
        tv_reminder.setText(reminder);
        iv_bg.setImageDrawable(AppUtils.getDrawable(icon));
        return v;
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }


    @Override
    public MsgListPresenter createPresenter() {
        // The presenter gets a new model and this activity as its view.
        return new MsgListPresenter(new MsgListModel(), this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        msgType = intent.getStringExtra("SYSTEM");
        // ACCOUNT, COURSE, ACTIVITY and SYSTEM each get their own title; any other value uses the
        // system-message title.
        switch (msgType) {
            case "ACCOUNT":
                titleBar.setTitle("账户消息");
                break;
            case "COURSE":
                titleBar.setTitle("课程消息");
                break;
            case "ACTIVITY":
                titleBar.setTitle("活动消息");
                break;
            case "SYSTEM":
                titleBar.setTitle("系统消息");
                break;
            default:
                titleBar.setTitle("系统消息");
                break;
        }
        // First request, for page 0 of the chosen type.
        getPresenter().loadMessages(pageNum + "", pageSize + "", msgType);
    }

    @Override
    public void onSingleReadSuccess() {
        // Both read callbacks post under the same tag and differ only in the text they carry.
        EventBusHelper.post(new TaggedValue<>(1118545, "单条已读"));
    }

    @Override
    public void onAllReadSuccess() {
        EventBusHelper.post(new TaggedValue<>(1118545, "已读"));
        // After every message of this type has been marked read, the list reloads from page 0 to
        // show the new read states.
        pageNum = 0;
        getPresenter().loadMessages(pageNum + "", pageSize + "", msgType);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right title-bar area marks all messages of the current msgType read.
                getPresenter().markAllRead(msgType);
            }
        });
        // List setup uses the bound views and the presenter, so it runs from initView.
        setupList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //朝前返回时，重新刷新列表
        if (!skipRefresh) {
            // Resetting to 0 makes showMessages replace the list instead of appending a duplicate
            // page.
            pageNum = 0;
            getPresenter().loadMessages(pageNum + "", pageSize + "", msgType);
        }

    }
}
