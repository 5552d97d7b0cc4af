/*
 * Shows a paged, pull-to-refresh list of one category of notification messages, chosen by the
 * "SYSTEM" intent extra, and lets a tap on a message's detail area open another screen. The
 * activity asks MsgListOtherPresenter for pages, and the presenter answers through the
 * MsgListOtherView callbacks. pageIndex is advanced only in showMessages and is reset to 0 before
 * every reload. Marking one message or all messages read posts an event bus notice and reloads
 * from page 0, and so does returning from a screen that a message opened.
 */
package com.teltator.home.mvp.msg_list_other;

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
import com.teltator.home.entity.EveryDayCourseBean;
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

@Route(path = "/android/msg_list_other")
public class MsgListOtherActivity extends BaseActivity<MsgListOtherPresenter> implements MsgListOtherView {
    @BindView(R.id.recycle_message)
    RecyclerView recycleMessage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;

    /**
     * Zero-based number of the next page to request. showMessages increments it after each
     * non-empty page, so it always names the page still to be fetched.
     */
    private int pageIndex = 0;
    /**
     * Requested page size. A page shorter than this tells showMessages that the end of the list
     * has been reached.
     */
    private int pageSize = 10;
    private MsgListOtherAdapter messageAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Message category taken from the "SYSTEM" extra and passed unchanged with every list request
     * and with mark-all-read.
     */
    private String systemType = "";
    /**
     * Starts true and is set false whenever a message opens another screen. onResume reloads only
     * while it is false, and nothing here sets it back, so after the first such navigation every
     * later resume reloads page 0.
     */
    private boolean needReload = true;

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(AppUtils.getAppContext(), RecyclerView.VERTICAL, false);
        recycleMessage.setLayoutManager(layoutManager);
        // Starts with no data; the first showMessages call fills it with setNewData.
        messageAdapter = new MsgListOtherAdapter(R.layout.item_my_message, null);
        recycleMessage.setAdapter(messageAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down restarts from page 0 so that showMessages replaces the list rather
                // than appending to it.
                pageIndex = 0;
                getPresenter().loadMessages(pageIndex + "", pageSize + "", systemType);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses the current pageIndex, which already points one past the last
                // page shown.
                getPresenter().loadMessages(pageIndex + "", pageSize + "", systemType);
            }
        });

        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String forwardAddress = messageAdapter.getData().get(position).getForwardAddress();
                if (!StringUtils.isEmpty(forwardAddress)) {
                    Gson gson = new Gson();
                    ForwardAddressBean bean = gson.fromJson(forwardAddress, ForwardAddressBean.class);
                    if (!ClickThrottle.isFastClick()) {
                        final String router = bean.getRouter();
                    }
                }
            }
        });
        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows with a non-empty forwardAddress act on the tap; the adapter hides the
                // detail view on all other rows.
                String forwardAddress = messageAdapter.getData().get(position).getForwardAddress();
                if (!StringUtils.isEmpty(forwardAddress)) {
                    Gson gson = new Gson();
                    final ForwardAddressBean bean = gson.fromJson(forwardAddress, ForwardAddressBean.class);
                    // Taps that ClickThrottle reports as too fast are ignored, so one tap opens
                    // one screen.
                    if (!ClickThrottle.isFastClick()) {
                        // Cleared before navigating so that onResume reloads the list when the
                        // user comes back.
                        needReload = false;
                        final String router = bean.getRouter();
                        // The "activity" router opens the offline details screen with the id from
                        // forwardAddress. "course" marks this message read and fetches the course,
                        // and any other router value does nothing beyond clearing needReload.
                        if (router != null && router.equals("activity")) {

                            Postcard postcard = ARouter.getInstance().build("/android/offlineDetailsActivity");
                            postcard.withString("id", bean.getId());
                            postcard.navigation();
                        } else if ("course".equals(router)) {
                            // Two different ids are used here: the message's own id is marked
                            // read, while bean.getId() from forwardAddress selects the course. A
                            // null id skips its call.
                            if (messageAdapter.getData().get(position).getId() != null) {
                                getPresenter().markRead(messageAdapter.getData().get(position).getId());
                            }
                            if (bean.getId() != null) {
                                getPresenter().openCourse(bean.getId());
                            }
                        }

                    }
                }
            }
        });
    }

    @Override
    public void showError(String message) {
        // Stops both the refresh and the load-more indicators, since either one may have started
        // the failed request. pageIndex is left unchanged, so a retry asks for the same page.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessages(List<MessageBean> list) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Empty or null page: on page 0 the list is cleared and an empty-state view is set; on
        // later pages a toast is shown instead. Either way, further load-more is stopped.
        if (list == null || list.size() == 0) {
            if (pageIndex == 0) {
                messageAdapter.setNewData(list);
                View view = getEmptyView(R.drawable.image_blank, "暂无消息记录");
                messageAdapter.setEmptyView(view);
            } else {
                AppUtils.toastOnUiThread("没有更多数据");
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // With pageSize 10: a first page of 10 replaces the data and pageIndex becomes 1. A
            // load-more returning 4 is appended, pageIndex becomes 2, and because 4 < 10 load-more
            // is closed.
            if (pageIndex == 0) {
                messageAdapter.setNewData(list);
            } else {
                messageAdapter.addData(list);
            }
            pageIndex++;
            if (list.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public View getEmptyView(int id, String msg) {
        // Inflates the blank-state layout with the application context and fills its text and
        // image from the arguments.
        View view = RelativeLayout.inflate(AppUtils.getAppContext(), R.layout.item_my_course_blank, null);
        TextView txtMsg = view.findViewById(R.id.txt_blank);
        txtMsg.setText(msg);
        ImageView img = view.findViewById(R.id.img_blank);
        img.setImageDrawable(AppUtils.getDrawable(id));
        return view;
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showEveryDayCourse(EveryDayCourseBean bean) {
        // The presenter passes on whatever JSON parsing returned, so a null bean means no
        // navigation.
        if (bean != null) {
            needReload = false;
            // Opens the video screen with the course id and type as strings. needReload is false,
            // so the list reloads on return.
            Postcard postcard = ARouter.getInstance().build("/android/video");
            postcard.withString("id", bean.getId() + "");
            postcard.withString("type", bean.getType() + "");
            postcard.navigation();
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void initData() {
        // "COURSE" gets the course-messages title, while "ACTIVITY" and any other value get the
        // activity-messages title.
        systemType = getIntent().getStringExtra("SYSTEM");
        switch (systemType) {
            case "ACTIVITY":
                titleBar.setTitle("活动消息");
                break;
            case "COURSE":
                titleBar.setTitle("课程消息");
                break;
            default:
                titleBar.setTitle("活动消息");
        }
        // Initial load of page 0. The first onResume does not reload, because needReload starts
        // true.
        getPresenter().loadMessages(pageIndex + "", pageSize + "", systemType);
    }

    @Override
    public void onMarkReadSuccess() {
        // Posts a TaggedValue with tag 1118545 on the event bus, then reloads page 0 so the list
        // shows the new read state.
        EventBusHelper.post(new TaggedValue<>(1118545, "单条已读"));
        pageIndex = 0;
        getPresenter().loadMessages(pageIndex + "", pageSize + "", systemType);
    }

    @Override
    public void onMarkAllReadSuccess() {
        // Same as single-read success, but with a different text payload under the same tag.
        EventBusHelper.post(new TaggedValue<>(1118545, "已读"));
        pageIndex = 0;
        getPresenter().loadMessages(pageIndex + "", pageSize + "", systemType);
    }

    @Override
    public MsgListOtherPresenter createPresenter() {
        // Each activity instance gets its own model and presenter, with itself as the view.
        return new MsgListOtherPresenter(new MsgListOtherModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right title-bar button marks every message of the current category read; on success
        // the presenter calls onMarkAllReadSuccess.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().markAllRead(systemType);
            }
        });
        initRecyclerView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MsgListOtherActivity_ViewBinding once the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload the list after returning from a screen opened from a message
        if (!needReload) {
            // Restarting at page 0 makes the reloaded page replace the list instead of appending
            // to it.
            pageIndex = 0;
            getPresenter().loadMessages(pageIndex + "", pageSize + "", systemType);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_msg_list_other;
    }
}
