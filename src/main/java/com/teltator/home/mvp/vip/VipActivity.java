/*
 * Loads the member info and the pay channels through the presenter and fills the screen from the
 * two replies, which arrive separately. The pay button needs both: the loaded VipBean supplies the
 * price and topic, and the adapter's selected channel supplies its id and code. Every reply or
 * error shown here ends the pull-to-refresh spinner.
 */
package com.teltator.home.mvp.vip;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.teltator.home.R;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.entity.PayChannelBean;
import com.teltator.home.entity.PayOrderBean;
import com.teltator.home.entity.VipBean;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

import java.util.List;

/**
 * The VIP centre: the membership state and due date, the price, the description page and the
 * server's pay channels. Paying creates an order on the server; the payment itself is not made
 * here, so the order stays unpaid. Pull-to-refresh reloads.
 */
@Route(path = "/android/vipCenter")
public class VipActivity extends BaseActivity<VipPresenter> implements VipView {
    /** The platform whose pay channels are offered. */
    static final String PAY_PLATFORM = "ANDROID";

    ImageView left_image;
    TextView tvVipUpTip;
    TextView tvVipDate;
    RecyclerView recyclePayWay;
    TextView tvVipPrice;
    WebView webViewVipShow;
    SmartRefreshLayout swipeRefreshLayoutVip;
    TextView tvPayVip;

    private ChosePayWayAdapter adapter;
    private VipBean vipBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public VipPresenter createPresenter() {
        return new VipPresenter(new VipModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Starts empty until showPayChannels fills it; a tapped row becomes the selected channel.
        adapter = new ChosePayWayAdapter(R.layout.item_pay_way, null);
        recyclePayWay.setLayoutManager(new LinearLayoutManager(this));
        recyclePayWay.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> adapter.setSelectedPosition(position));
        swipeRefreshLayoutVip.setOnRefreshListener((RefreshLayout layout) -> loadData());
    }

    @Override
    public void loadData() {
        // Two independent requests; whichever reply comes first ends the refresh spinner.
        getPresenter().loadVipInfo();
        getPresenter().loadPayChannels(PAY_PLATFORM);
    }

    void onClick(View v) {
        if (v.getId() == R.id.left_layout) {
            finish();
        } else if (v.getId() == R.id.tv_pay_vip && vipBean != null && !adapter.getData().isEmpty()) {
            PayChannelBean channel = adapter.getData().get(adapter.getSelectedPosition());
            getPresenter().submitPayOrder(vipBean.getPrice(), channel.getId(), channel.getChannelCode(),
                    vipBean.getTopicId(), UserUtils.getUserId());
        }
    }

    @Override
    public void showVipInfo(VipBean bean) {
        // Ended first, so a null reply still stops the spinner while the previous info stays on
        // screen.
        swipeRefreshLayoutVip.finishRefresh();
        if (bean == null) {
            return;
        }
        vipBean = bean;
        tvVipUpTip.setText(bean.isIsHappinessVip() ? R.string.vip_state_member : R.string.vip_state_none);
        String due = bean.getHappinessVipDueTime();
        // A missing due date leaves the line blank instead of a formatted string holding null.
        tvVipDate.setText(due == null ? "" : getString(R.string.vip_due_date, due));
        tvVipPrice.setText(getString(R.string.vip_price, bean.getPrice()));
        String html = bean.getDescription() == null ? "" : bean.getDescription();
        // Renders the description as HTML text rather than fetching a URL; a null description
        // becomes an empty page.
        webViewVipShow.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public void showPayChannels(List<PayChannelBean> list) {
        swipeRefreshLayoutVip.finishRefresh();
        adapter.setNewData(list);
    }

    @Override
    public void showPayOrder(PayOrderBean bean) {
        if (bean != null) {
            ToastUtils.show(getString(R.string.vip_order_unpaid, bean.getOrderNo()));
        }
    }

    @Override
    public void showError(String msg) {
        swipeRefreshLayoutVip.finishRefresh();
        ToastUtils.show(msg);
    }
}
