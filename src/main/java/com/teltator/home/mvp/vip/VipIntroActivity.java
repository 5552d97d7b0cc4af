/*
 * Shows the VIP introduction screen: the membership end date read from UserUtils, a container that
 * opens VipActivity, and a tips area that opens a web page. No presenter is used, so the screen
 * makes no requests of its own. It also listens on the event bus and hides the container when an
 * event with code 1118496 arrives. View fields are filled by VipIntroActivity_ViewBinding.
 */
package com.teltator.home.mvp.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.teltator.home.R;
import com.teltator.home.config.AppConfig;
import com.teltator.home.config.AppUtils;
import com.teltator.home.common.util.ClickThrottle;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.event.TaggedValue;
import com.teltator.home.ui.WebViewActivity;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.mvp.IPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipIntroActivity extends BaseActivity {

    @BindView(R.id.rv_tips)
    public RelativeLayout rv_tips;
    @BindView(R.id.tv_addvip)
    public TextView tv_addvip;
    @BindView(R.id.tv_vip_dut)
    public TextView tv_vip_dut;
    @BindView(R.id.tv_addvipcontainer)
    public LinearLayout tv_addvipcontainer;
    @BindView(R.id.titlebar)
    MyTitleBar titleBar;


    @Override
    public IPresenter createPresenter() {
        // Returning null leaves this screen without a presenter; all data comes from local
        // utilities.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_intro;
    }


    /**
     * Delivered on the main thread so the handler may change views directly; a null event and any
     * code other than 1118496 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaggedValue taggedValue) {

        if (taggedValue != null) {

            switch (taggedValue.getCode()) {
                case 1118496:
                    tv_addvipcontainer.setVisibility(View.GONE);
                    break;


            }

        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // The stored VIP end time is formatted by AppUtils and shown after a fixed Chinese prefix.
        tv_vip_dut.setText("会员到期:" + AppUtils.formatDateString(UserUtils.getVipEndTime()));
        // Registered only after the views are bound, so onEvent can use tv_addvipcontainer.
        registerEventBus();
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_addvipcontainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VipActivity is started only when isFastClick returns false; a true result skips
                // the tap.
                if (!ClickThrottle.isFastClick()) {
                    Intent intent = new Intent(VipIntroActivity.this, VipActivity.class);
                    startActivity(intent);
                }
            }
        });
        rv_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address is AppConfig.baseUrl with port 8889 and a fixed path; the
                // application context is passed instead of this activity.
                WebViewActivity.start(AppUtils.getAppContext(), AppConfig.baseUrl + ":8889/vip_service.html", "会员说明");
            }
        });
    }

    /**
     * Left empty because every listener is set in initView.
     */
    @Override
    public void initListener() {
    }



}
