/*
 * Shows the album described by the launch extras and loads the pay channels for one platform into
 * a selectable list. It then turns the chosen channel into an order request. loadData leads
 * through the presenter to showPayChannels, which fills the adapter. The pay button leads to
 * createOrder, then showPayOrder, then onPaySuccess, which toasts and closes. The adapter is the
 * shared state: its rows and selected position decide which channel is ordered.
 */
package com.teltator.home.mvp.chose_pay;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltator.home.R;
import com.teltator.home.common.util.ImageUtils;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.entity.EmptyBean;
import com.teltator.home.entity.PayChannelBean;
import com.teltator.home.entity.PayOrderBean;
import com.teltator.home.mvp.vip.ChosePayWayAdapter;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

import java.util.List;

import butterknife.BindView;

/**
 * Buying one album (extras "topicId", "amount", "title", "subtitle", "cover"): the album, the
 * server's pay channels, and paying through the chosen one. Payment is a billing service that is
 * not rebuilt: the order is created, then its status is asked for, and it stays unpaid.
 */
public class ChosePayWayActivity extends BaseActivity<ChosePayWayPresenter> implements ChosePayWayView {
    /** The platform whose pay channels the app offers. */
    private static final String PAY_PLATFORM = "ANDROID";

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.recycle_pay_way)
    RecyclerView recyclePayWay;
    @BindView(R.id.tv_immediately_pay)
    TextView tvImmediatelyPay;
    @BindView(R.id.iv_course_icon)
    ImageView ivCourseIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_album)
    LinearLayout llAlbum;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;

    private ChosePayWayAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chose_pay_way;
    }

    @Override
    public ChosePayWayPresenter createPresenter() {
        return new ChosePayWayPresenter(new ChosePayWayModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setLeftLayoutClickListener(v -> finish());
        // Every display field comes straight from the launch extras, not from the server, so the
        // screen shows whatever the caller passed.
        ImageUtils.loadImage(R.drawable.course_cover_placeholder, ivCourseIcon, getIntent().getStringExtra("cover"));
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvSubtitle.setText(getIntent().getStringExtra("subtitle"));
        // The amount extra is shown through the pay_price format, and the same unparsed string is
        // later sent to createOrder.
        tvPrice.setText(getString(R.string.pay_price, getIntent().getStringExtra("amount")));
        // The list starts with no rows; showPayChannels fills it once the channels arrive.
        adapter = new ChosePayWayAdapter(R.layout.item_pay_way, null);
        recyclePayWay.setLayoutManager(new LinearLayoutManager(this));
        recyclePayWay.setAdapter(adapter);
        // A tap only moves the selection, and ordering waits for the pay button.
        adapter.setOnItemClickListener((a, view, position) -> adapter.setSelectedPosition(position));
        tvImmediatelyPay.setOnClickListener(v -> {
            // Before the channels arrive, or when the server returns none, the button does
            // nothing.
            if (!adapter.getData().isEmpty()) {
                // The channel at the adapter's selected position supplies both the id and the
                // channel code for the order.
                PayChannelBean channel = adapter.getData().get(adapter.getSelectedPosition());
                getPresenter().createOrder(getIntent().getStringExtra("amount"), channel.getId(), channel.getChannelCode(),
                        getIntent().getStringExtra("topicId"), UserUtils.getUserId());
            }
        });
    }

    @Override
    public void loadData() {
        // Channels are always requested with the constant platform value.
        getPresenter().loadPayChannels(PAY_PLATFORM);
    }

    @Override
    public void showPayChannels(List<PayChannelBean> channels) {
        adapter.setNewData(channels);
    }

    /** The payment itself is not rebuilt: the order goes straight to the status check. */
    @Override
    public void showPayOrder(PayOrderBean orderBean) {
        // A null order stops the flow here, so no status check and no success toast follow.
        if (orderBean != null) {
            getPresenter().checkOrderStatus(orderBean.getOrderNo());
        }
    }

    @Override
    public void onPaySuccess(EmptyBean emptyBean) {
        ToastUtils.show(getString(R.string.pay_success));
        // The screen closes with no result set for the caller.
        finish();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }
}
