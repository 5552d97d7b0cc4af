/*
 * Shows the user's point balance and a paged history of point records in a pull-to-refresh list.
 * Each request goes through the presenter's loadRecords with itemType -1, the current page and a
 * page size of 10. The presenter answers on the main thread with showIntegralRecords or showError.
 * The field page is state shared by the refresh listener and showIntegralRecords: refresh resets
 * it to 0, each non-empty page advances it, and it decides whether rows are replaced or appended.
 * showIntegralRecords relies on the adapter that initView creates. Two text buttons open a sharing
 * route or an explanation page.
 */
package com.teltator.home.mvp.integral;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.common.util.ClickThrottle;
import com.teltator.home.common.util.TypefaceUtils;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.IntegralRecordBean;
import com.teltator.home.entity.IntegralRecordsContainerBean;
import com.teltator.home.ui.WebViewActivity;
import com.teltator.home.ui.widget.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

/**
 * ARouter registers this activity under this path, so other code opens it by path rather than by
 * class.
 */
@Route(path = "/android/point")
public class IntegralActivity extends BaseActivity<IntegralPresenter> implements IntegralView, View.OnClickListener {
    @BindView(R.id.integral_titlebar)
    MyTitleBar titleBar;
    @BindView(R.id.integral_recycleview)
    RecyclerView integral_recycleview;
    @BindView(R.id.integral_refresh)
    SmartRefreshLayout integral_refresh;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_getpoint)
    TextView tv_getpoint;
    @BindView(R.id.tv_pointinfo)
    TextView tv_pointinfo;
    IntegralAdapter adapter;
    /**
     * Zero-based index of the next page to request; while it is 0, the next result replaces the
     * list instead of appending to it.
     */
    private int page = 0;
    /**
     * A returned page with fewer rows than this is taken as the last one.
     */
    private int pageSize = 10;



    @Override
    public IntegralPresenter createPresenter() {
        // The presenter gets a new model and this activity as its view, so results come back
        // through showIntegralRecords and showError.
        return new IntegralPresenter(new IntegralModel(), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    /**
     * Only the refresh and load-more indicators are stopped; the message is not shown, and page is
     * unchanged, so the next pull retries the same page.
     */
    @Override
    public void showError(String message) {
        if (integral_refresh != null) {
            integral_refresh.finishLoadMore();
            integral_refresh.finishRefresh();
        }
    }


    @Override
    public void loadData() {
        // The value -1 is passed unchanged through the presenter and model as the itemType of
        // getPointHistory.
        getPresenter().loadRecords(-1, page, pageSize);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void showIntegralRecords(IntegralRecordsContainerBean containerBean) {
        // Both indicators are finished because either a refresh or a load-more may have triggered
        // this response.
        if (integral_refresh != null) {
            integral_refresh.finishLoadMore();
            integral_refresh.finishRefresh();
        }

        try {
            if (containerBean != null && containerBean.getHistory() != null && containerBean.getHistory().size() != 0) {
                tv_integral.setText(String.valueOf(containerBean.getPoint()));
                // Page 0 comes from the first load or a refresh and replaces the rows; any later
                // page is appended.
                if (page == 0) {
                    adapter.setNewData(containerBean.getHistory());
                } else {
                    adapter.addData(containerBean.getHistory());
                }
                page++;
                // With pageSize 10, a page of 7 rows ends loading here; a page of exactly 10
                // leaves load-more on, and the next empty reply ends it in the else branch.
                if (containerBean.getHistory().size() < pageSize) {
                    integral_refresh.finishLoadMoreWithNoMoreData();
                }
            } else {
                // When the history is empty, the balance text is left as it was, even if
                // containerBean carries a point value.
                if (page == 0) {
                    // An empty first page clears the rows and shows the empty view instead.
                    adapter.setNewData(null);
                    adapter.setEmptyView(createEmptyView(R.mipmap.icon_my_point, "暂无记录"));
                    integral_refresh.finishLoadMoreWithNoMoreData();
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty later page: the last page was full, and the list has ended. The rows
                    // already shown stay, and page stays at the next page to request.
                    integral_refresh.finishLoadMoreWithNoMoreData();
                }
            }
        } catch (Exception e) {
            // Any exception thrown while binding the response is caught and shown as a generic
            // network-failure toast; the indicators were already finished above.
            ToastUtils.show("网络故障,请稍后重试...");
        }

    }

    @Override
    public void onClick(View v) {
        // Each button acts only when ClickThrottle.isFastClick() returns false, so quick repeated
        // taps do not open the target twice.
        switch (v.getId()) {
            case R.id.tv_getpoint:
                if (!ClickThrottle.isFastClick()) {
                    ARouter.getInstance().build("/android/team_share").navigation();
                }
                break;
            case R.id.tv_pointinfo:
                if (!ClickThrottle.isFastClick()) {
                    // Opens WebViewActivity from the application context with a fixed image URL
                    // and a page title.
                    WebViewActivity.start(AppUtils.getAppContext(), "http://img.example/point_userInt.jpg", "动力值说明");
                }
                break;
        }
    }



    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppUtils
                .getAppContext(), LinearLayoutManager.VERTICAL, false);
        integral_recycleview.setLayoutManager(linearLayoutManager);
        adapter = new IntegralAdapter();

        // Sets the balance text to a typeface loaded from an asset font file.
        TypefaceUtils.setTypefaceFromAsset(tv_integral, "impact.ttf");
        tv_getpoint.setOnClickListener(this);
        tv_pointinfo.setOnClickListener(this);
        integral_recycleview.setAdapter(adapter);
        // A refresh resets page to 0 so the reply replaces the rows; a load-more sends the current
        // page, which the last success already advanced past the shown rows.
        integral_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getPresenter().loadRecords(-1, page, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                getPresenter().loadRecords(-1, page, pageSize);
            }
        });

    }

    /**
     * This is a non-static inner class, so convert can reach members of the enclosing activity
     * such as getDrawable.
     */
    public class IntegralAdapter extends BaseQuickAdapter<IntegralRecordBean, BaseViewHolder> {
        public IntegralAdapter() {
            // The adapter starts with no data; rows arrive only through setNewData and addData in
            // showIntegralRecords.
            super(R.layout.item_integral_record, null);
        }

        @SuppressLint("NewApi")
        @Override
        protected void convert(BaseViewHolder helper, IntegralRecordBean item) {
            // These defaults, an empty title and the register-success icon, stay for any type and
            // itemType pair that no case below matches.
            String title = "";
            String create_time = item.getCreateTime();
            Drawable drawable = getDrawable(R.mipmap.icon_point_registersuccess);
            // Type 2 records are shown with a minus sign further down; only itemTypes 1 and 2 get
            // their own title and icon.
            if (item.getType() == 2) {
                switch (item.getItemType()) {
                    case 1:
                        title = "大转盘活动一次";
                        drawable = getDrawable(R.mipmap.icon_point_roulette);
                        break;
                    case 2:
                        title = "兑换专辑";
                        drawable = getDrawable(R.mipmap.icon_point_butitem);
                        break;
                }

            }
            // Type 1 records are shown with a plus sign; itemTypes 1 to 10 each choose a title and
            // icon.
            if (item.getType() == 1) {
                switch (item.getItemType()) {
                    case 1:
                        title = "每日签到";
                        drawable = getDrawable(R.mipmap.icon_point_sign);

                        break;
                    case 2:
                        title = "邀请好友";
                        drawable = getDrawable(R.mipmap.icon_substance_share);
                        break;
                    case 3:
                        title = "课程分享";
                        drawable = getDrawable(R.mipmap.icon_point_courseshare);
                        break;
                    case 4:
                        title = "专辑分享";
                        drawable = getDrawable(R.mipmap.icon_point_subsinvite);
                        break;
                    case 5:
                        title = "线下活动分享";
                        drawable = getDrawable(R.mipmap.icon_point_xiaxianshare);
                        break;
                    case 6:
                        title = "新用户注册";
                        drawable = getDrawable(R.mipmap.icon_point_registersuccess);
                        break;
                    case 7:
                        title = "完善个人信息";
                        drawable = getDrawable(R.mipmap.icon_point_userinfo);
                        break;
                    case 8:
                        title = "开通VIP";
                        drawable = getDrawable(R.mipmap.icon_point_vip);
                        break;
                    case 9:
                        title = "购买专辑";
                        drawable = getDrawable(R.mipmap.icon_substance_share);
                        break;
                    case 10:
                        title = "大转盘奖励";
                        drawable = getDrawable(R.mipmap.icon_point_reward);
                        break;
                    default:
                        break;
                }
            }
            //标题
            ((TextView) helper.getView(R.id.wallet_record_tv1))
                    .setText(title);
//          时间
            ((TextView) helper.getView(R.id.tv_record_time))
                    .setText(AppUtils.formatDateString(create_time + ""));
            // The sign depends only on type: with point 5, type 1 shows "+5" and any other type,
            // including 2, shows "-5".
            if (item.getType() == 1) {
                ((TextView) helper.getView(R.id.tv_point))
                        .setText("+" + item.getPoint());
            } else {
                ((TextView) helper.getView(R.id.tv_point))
                        .setText("-" + item.getPoint());
            }
            ((ImageView) helper.getView(R.id.iv_icon)).setBackground(drawable);
        }
    }
}
