/*
 * Settings screen reached through the route "/android/setting". It shows the masked bound phone
 * number and the cache size. Row taps open phone binding or feedback, clear the cache, log out, or
 * show a hidden channel and version toast. There is no presenter: SettingActivity_ViewBinding
 * fills the @BindView fields, then initViews makes this activity the shared click listener and
 * measures the cache. Each click branch checks ClickThrottle.isFastClick first, so quick repeat
 * taps are dropped. Logout asks for confirmation in a popup, then calls the API directly; on
 * success it clears the account, finishes all activities and opens code login.
 */
package com.teltator.home.mvp.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.teltator.home.R;
import com.teltator.home.common.util.AccountHelper;
import com.teltator.home.common.util.CacheUtils;
import com.teltator.home.common.util.ClickThrottle;
import com.teltator.home.common.util.DialogUtils;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.config.AppUtils;
import com.teltator.home.popup.FadingPopupWindow;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.mvp.bind_phone.BindPhoneActivity;
import com.teltator.home.mvp.feed_back.BackingActivity;
import com.teltator.home.mvp.login.VerificationCodeLoginActivity;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.util.ToastUtils;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.mvp.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/android/setting")
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_setting_phone)
    TextView tvSettingPhone;
    @BindView(R.id.rl_setting_phone)
    RelativeLayout rlSettingPhone;
    @BindView(R.id.tv_setting_rom)
    TextView tvSettingRom;
    @BindView(R.id.rl_setting_clear)
    RelativeLayout rlSettingClear;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.button_logout)
    Button buttonLogout;
    @BindView(R.id.rl_feedback)
    RelativeLayout rl_feedback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        initViews();
    }

    /**
     * Null because this screen calls the network layer itself instead of going through a
     * presenter.
     */
    @Override
    public IPresenter createPresenter() {
        return null;
    }


    /**
     * Counts accepted taps on the content area and resets at five, so the toast appears on taps 5,
     * 10 and so on. Throttled taps are not counted.
     */
    private int clickCount = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //手机号
            case R.id.rl_setting_phone:
                if (!ClickThrottle.isFastClick()) {
                    startActivity(new Intent(AppUtils.getAppContext(), BindPhoneActivity.class));
                }
                break;
            //存储空间等
            case R.id.rl_setting_clear:
                if (!ClickThrottle.isFastClick()) {
                    // True when the label is a suffix of "0K", such as "0K" itself. That is the
                    // fallback initViews shows and the value written after a clear, so a second
                    // tap only toasts.
                    if ("0K".endsWith(tvSettingRom.getText().toString())) {
                        ToastUtils.show("暂时没有产生缓存");
                        return;
                    }
                    CacheUtils.clearAllCache(this);
                    // The label is set directly rather than measured again, which makes the next
                    // tap fall into the no-cache branch above.
                    tvSettingRom.setText("0K");
                }
                break;
            case R.id.button_logout:
                if (!ClickThrottle.isFastClick()) {
                    showLogoutDialog();
                }
                break;
            //意见反馈
            case R.id.rl_feedback:
                if (!ClickThrottle.isFastClick()) {
                    startActivity(new Intent(this, BackingActivity.class));
                }
                break;

            //隐藏信息
            case R.id.ll_content:
                if (!ClickThrottle.isFastClick()) {
                    clickCount++;
                    if (clickCount == 5) {
                        ToastUtils.show("渠道:" + AppUtils.getMetaData("channelName")
                                + "版本:" + AppUtils.getVersionName());
                        clickCount = 0;
                    }
                }
                break;
            default:
                break;
        }
    }

    public void initViews() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlSettingPhone.setOnClickListener(this);
        rlSettingClear.setOnClickListener(this);
        buttonLogout.setOnClickListener(this);
        rl_feedback.setOnClickListener(this);
        llContent.setOnClickListener(this);
        // Stays "0K" if measuring throws, which onClick then treats as having no cache.
        String cacheSize = "0K";
        try {
            cacheSize = CacheUtils.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvSettingRom.setText(cacheSize);
    }

    /** The bound phone, again on each return (binding a new phone changes it). */
    @Override
    public void refreshData() {
        tvSettingPhone.setText(AppUtils.maskPhone(UserUtils.getMobileNumber()));
    }

    /**
     * 退出登录 弹窗
     */
    private void showLogoutDialog() {
        DialogUtils dialogUtils = new DialogUtils();
        FadingPopupWindow popWindow = dialogUtils.createPopup(this, R.layout.dialog_common);
        TextView tvTitle = popWindow.getContentView().findViewById(R.id.tv_title);
        Button btnNo = popWindow.getContentView().findViewById(R.id.btn_no);
        Button btnOk = popWindow.getContentView().findViewById(R.id.btn_ok);
        tvTitle.setText("确定退出登录？");

        // Cancel only closes the popup; nothing is sent.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes before the request starts. A failed logout only shows the
                // message, and the stored account stays untouched.
                popWindow.dismiss();
                logout();
            }
        });
    }

    private void logout() {
        RetrofitClient.getInstance().apiService.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback() {
                    @Override
                    public void onFailure(String message) {
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onSuccess(ResultBean result) {
                        // The account is cleared before every activity is finished, so nothing
                        // left running still sees the old login.
                        AccountHelper.clearAccount();

                        ActivityUtils.finishAllActivities();
                        Intent intent = new Intent(AppUtils.getAppContext(), VerificationCodeLoginActivity.class);
                        // Marks this login launch with from = "out".
                        intent.putExtra("from", "out");
                        startActivity(intent);
                    }
                });
    }
}
