/*
 * Shows the user's profile page: avatar, name, promo code, balance, study stats and a membership
 * badge, plus entries that open other screens. Data comes from MePresenter, which is built with a
 * MeModel and this view. loadUserInfo is requested on every resume, on pull-to-refresh, and when
 * an EventBus TaggedValue with one specific code is posted; the result arrives in showUserInfo or
 * showMessage. showUserInfo caches the bean in userInfo, agentLevel and promoCode, and the click
 * handlers read those fields. Before the first load, handlers check for null or use the field
 * defaults. Navigating taps are filtered by ClickThrottle.isFastClick and routed with ARouter,
 * except profile editing, which starts an activity directly.
 */
package com.teltator.home.fragment.main_me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltator.home.R;
import com.teltator.home.common.util.ClickThrottle;
import com.teltator.home.common.util.AccountHelper;
import com.teltator.home.common.util.ClipboardUtils;
import com.teltator.home.common.util.ImageUtils;
import com.teltator.home.common.util.StatusBarUtil;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.UserInfoChildBean;
import com.teltator.home.event.TaggedValue;
import com.teltator.home.mvp.person.PersonInfoActivity;
import com.teltator.home.ui.widget.AttachButton;
import com.teltator.home.ui.widget.CircleImageView;
import com.teltator.home.ui.widget.MyTitleBar;
import com.teltator.home.ui.widget.floatview.FloatViewManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zss.ui.util.ToastUtils;
import com.zss.ui.fragment.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 功能描述: 我的
 */
public class MeFragment extends BaseFragment<MePresenter> implements MeView {

    //标题
    @BindView(R.id.me_title_bar)
    MyTitleBar titleBar;
    //内容
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    /**
     * Copied to the clipboard by tvCopy. It stays empty until showUserInfo runs, and a null code
     * from the server is also stored as empty, so the copy action never receives null.
     */
    private String promoCode = "";
    //用户头像
    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.tvLoginTip)
    TextView tvLoginTip;
    //登录后的用户名称
    @BindView(R.id.tvLoginName)
    TextView tvLoginName;
    //登录用户个人信息
    private UserInfoChildBean userInfo;
    //代理等级，传给我的团队
    private String agentLevel = "NON_AGENT";
    //签到按钮
    @BindView(R.id.ivSignIn)
    ImageView ivSignIn;

    @BindView(R.id.rlTopHead)
    RelativeLayout rlTopHead;

    @BindView(R.id.ivTopHead)
    ImageView ivTopHead;
    //推广码
    @BindView(R.id.tvCode)
    TextView tvCode;
    //复制
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    //学习时长
    @BindView(R.id.tvStudayTime)
    TextView tvStudayTime;
    //课程数量
    @BindView(R.id.tvCourseNum)
    TextView tvCourseNum;
    //累计签到
    @BindView(R.id.tvTotalSign)
    TextView tvTotalSign;
    @BindView(R.id.lv_total_sign)
    LinearLayout lvTotalSign;
    //我的账户
    @BindView(R.id.tvCheckCount)
    TextView tvCheckCount;
    //幸福VIP
    @BindView(R.id.ivMineIsVip)
    ImageView ivMineIsVip;
    @BindView(R.id.tvTips)
    TextView tvTips;

    @BindView(R.id.llLevel)
    LinearLayout llLevel;

    @BindView(R.id.lv_studay_time)
    LinearLayout lvStudayTime;
    @BindView(R.id.lv_course_num)
    LinearLayout lvCourseNum;
    //点击进入学习记录
    @BindView(R.id.lv_diamon)
    LinearLayout lvDiamon;
    @BindView(R.id.tvBuiness)
    TextView tvBuiness;
    @BindView(R.id.tvInvite)
    TextView tvInvite;

    @BindView(R.id.iv_exchange)
    ImageView ivExchange;
    @BindView(R.id.tv_exchange)
    TextView tv_exchange;

    @BindView(R.id.rlExchange)
    RelativeLayout rlExchange;

    @BindView(R.id.rlSignIn)
    RelativeLayout rlSignIn;

    //点击进入幸福VIP中心
    @BindView(R.id.lv_vip_center)
    LinearLayout lvVipCenter;

    //点击分享海报
    @BindView(R.id.iv_yqhy)
    AttachButton iv_yqhy;


    //点击进入我的团队
    @BindView(R.id.lv_team)
    LinearLayout lvTeam;
    //点击进入我的课程
    @BindView(R.id.lv_my_course)
    LinearLayout lvMyCourse;
    //点击用户反馈
    @BindView(R.id.tvFeedBack)
    TextView tvFeedBack;

    @BindView(R.id.tvBalance)
    TextView tvBalance;

    @BindView(R.id.tvAbout)
    TextView tvAbout;

    @BindView(R.id.tvSetting)
    TextView tvSetting;

    /**
     * Pull-to-refresh container: initView turns off load-more and wires refresh to loadUserInfo,
     * and both showUserInfo and showMessage end the refresh.
     */
    @BindView(R.id.swipeRefreshLayoutMine)
    SmartRefreshLayout swipeRefreshLayoutMine;

    @Override
    public MePresenter createPresenter() {
        // The presenter receives this fragment as its MeView, whose showUserInfo and showMessage
        // callbacks are implemented below.
        return new MePresenter(new MeModel(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaggedValue msgEvent) {
        // Runs on the main thread for every posted TaggedValue, but only the one matching code
        // reloads the profile; other codes are ignored, and the null check guards getCode.
        if (msgEvent != null && msgEvent.getCode() == 1118547) {
            getPresenter().loadUserInfo(UserUtils.getUserId());
        }
    }

    @Override
    public void showUserInfo(UserInfoChildBean data) {
        // Ends the refresh indicator before the null check and the try block, so it stops even
        // when data is null or an exception aborts the update.
        swipeRefreshLayoutMine.finishRefresh();
        if (data != null) {
            try {
                // The bean is kept for the team and profile-editing taps and passed to
                // AccountHelper. The "" + prefix in the saves below turns a null field into the
                // string "null" instead of passing null.
                this.userInfo = data;
                AccountHelper.login(data);
                //保存幸福会员到期时间
                UserUtils.saveHappinessVipDueTime("" + data.getHappinessVipDueTime());
                //保存昵称
                UserUtils.saveNickName("" + data.getNickName());
                //保存头像
                UserUtils.saveAvatar("" + data.getAvatar());
                //保存推荐码
                UserUtils.saveRecCode("" + data.getRecCode());
                // A blank nickname shows the login prompt; when AccountHelper reports a login, the
                // isLoggedIn branch below sets the name again from the raw nickname.
                tvLoginName.setText(StringUtils.isEmpty(data.getNickName()) ? "登录注册" : data.getNickName());
                ImageUtils.loadImage(R.mipmap.default_icon, ivHead, data.getAvatar());

                this.agentLevel = data.getAgentLevel();
                // agentLevel drives the badge switch below and is passed to the team page.
                // promoCode falls back to empty on null, while tvCode concatenates the raw value.
                this.promoCode = data.getRecCode() == null ? "" : data.getRecCode();
                tvCode.setText("推广码：" + data.getRecCode());
                if (AccountHelper.isLoggedIn()){
                    tvLoginName.setText(data.getNickName());
                }
                //账号金额
                tvBalance.setText("¥" + data.getPrice());
                //学习时间
                if (data.getStudyTime() > 0) {
                    // Positive study time is formatted as is. Zero and negative values both show
                    // "0秒".
                    tvStudayTime.setText(AppUtils.formatDuration(data.getStudyTime()));
                } else {
                    tvStudayTime.setText("0秒");
                }

                //累计学习课程
                tvCourseNum.setText(data.getStudyCourseNum() + "节");
                //累计签到
                tvTotalSign.setText(data.getSignNum() + "天");

                // Concatenation turns a null due time into the four-character string "null", which
                // fails the length check below, so such a user is never counted as a current
                // member.
                String oldDate1 = data.getHappinessVipDueTime() + "";
                String currentTime = "";

                // Builds today's date in the same yyyy-MM-dd form, using the device's default time
                // zone. Both strings are fixed-width and zero-padded, so plain string comparison
                // orders them like dates.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date(System.currentTimeMillis());
                currentTime = formatter.format(date);

                //到期日期不早于今天则会员有效
                boolean isVip = false;
                // Only a ten-character value is compared. A due date equal to today gives
                // compareTo 0 and still counts as valid; a due date one day earlier gives a
                // positive result, so isVip stays false.
                if (oldDate1.length() == 10 && currentTime.compareTo(oldDate1) <= 0) {
                    isVip = true;
                }

                if (StringUtils.isNotEmpty(agentLevel)) {
                    // Shown again here, since a non-member's earlier load may have hidden it.
                    ivMineIsVip.setVisibility(View.VISIBLE);
                    // A non-agent shows the member icon only when flagged a member, shows the
                    // expired icon if the date has passed, and hides the business entry. Each of
                    // the three agent levels sets a badge and shows the business entry: v2 for
                    // schoolmaster and headquarters, v1 for ambassador when a current member,
                    // otherwise the default icon.
                    switch (agentLevel) {
                        case "NON_AGENT":
                            if (data.isIsHappinessVip()){
                                if (isVip){
                                    //幸福会员
                                    ivMineIsVip.setBackgroundResource(R.mipmap.ic_user_vip);
                                }else{
                                    //幸福会员已过期
                                    ivMineIsVip.setBackgroundResource(R.mipmap.def_user);
                                }
                            }else{
                                //非幸福会员，隐藏标识
                                ivMineIsVip.setVisibility(View.GONE);
                            }
                            tvBuiness.setVisibility(View.GONE);
                            break;
                        case "SCHOOLMASTER":
                            //校长身份
                            //有效幸福会员展示等级标识，否则展示默认标识
                            if (data.isIsHappinessVip() && isVip){
                                ivMineIsVip.setBackgroundResource(R.mipmap.ic_user_v2);
                            }else{
                                ivMineIsVip.setBackgroundResource(R.mipmap.def_user);
                            }
                            tvBuiness.setVisibility(View.VISIBLE);
                            break;
                        case "HEADQUARTERS":
                            //总部
                            //有效幸福会员展示等级标识，否则展示默认标识
                            if (data.isIsHappinessVip() && isVip){
                                ivMineIsVip.setBackgroundResource(R.mipmap.ic_user_v2);
                            }else{
                                ivMineIsVip.setBackgroundResource(R.mipmap.def_user);
                            }
                            tvBuiness.setVisibility(View.VISIBLE);
                            break;
                        case "AMBASSADOR":
                            //大使
                            if (data.isIsHappinessVip() && isVip){
                                ivMineIsVip.setBackgroundResource(R.mipmap.ic_user_v1);
                            }else{
                                ivMineIsVip.setBackgroundResource(R.mipmap.def_user);
                            }
                            tvBuiness.setVisibility(View.VISIBLE);
                            break;
                        // Any other level leaves the badge visible with whatever background it had
                        // before, and leaves tvBuiness as it was.
                        default:
                    }
                }


            } catch (Exception e) {
                // Any exception in the update is reported as a network-error toast. Fields saved
                // to UserUtils before the failing step stay saved.
                AppUtils.toastOnUiThread("网络异常,无法查看个人信息!");
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Side effect of asking for the layout: hides the floating magnet view, if one exists,
        // whenever this page's layout is requested.
        if (FloatViewManager.getInstance().getMagnetView()!=null){
            FloatViewManager.getInstance().getMagnetView().setVisibility(View.GONE);
        }
        return R.layout.fragment_main_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initBaseViews();
        //初始化标题
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        // The cast requires the title bar's parent to be a RelativeLayout; the top margin then
        // pushes the bar below the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        //标题栏让出状态栏高度
        titleBar.setLayoutParams(layoutParams);
        //初始化推广码
        tvCode.setText("推广码：" + promoCode);

        //加载更多关闭
        swipeRefreshLayoutMine.setEnableLoadMore(false);
        // 设置刷新监听
        swipeRefreshLayoutMine.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads with the current user id; the indicator is stopped by showUserInfo or
                // showMessage, not here.
                getPresenter().loadUserInfo(UserUtils.getUserId());
            }
        });


    }

    @OnClick({
            //点击头像
            R.id.ivHead,
            //点击兑换
            R.id.tv_exchange,
            R.id.rlTopHead,
            R.id.ivTopHead,
            //点击签到信息
            R.id.rlSignIn,
            //点击分享海报
            R.id.rlExchange,
            //点击我的账户
            R.id.tvCheckCount,
            //点击学习时长
            R.id.lv_studay_time,
            //点击课程数量
            R.id.lv_course_num,
            //点击商学院
            R.id.tvBuiness,
            //点击反馈
            R.id.tvFeedBack,
            //点击复制推广码
            R.id.tvCopy,
            //点击邀请会员
            R.id.tvInvite,
            //点击设置
            R.id.tvSetting,
            //点击学习记录
            R.id.lv_diamon,
            //点击幸福会员
            R.id.lv_vip_center,
            //点击我的团队
            R.id.lv_team,
            //点击我的课程
            R.id.lv_my_course,
            R.id.tvAbout,
            //点击分享海报
            R.id.iv_yqhy,
    })
    public void onClick(View view) {
        // Each branch acts only when ClickThrottle does not report a fast repeat tap. In the first
        // three cases the if has no braces, so its body is just the following navigation line.
        switch (view.getId()) {
            //点击分享海报
            case R.id.iv_yqhy:
            // The floating share button and the exchange row fall through to the same share page.
            case R.id.rlExchange:
                if (!ClickThrottle.isFastClick())
                ARouter.getInstance().build("/android/team_share").navigation();
                break;
            //点击我的课程
            case R.id.lv_my_course:
                if (!ClickThrottle.isFastClick())
                ARouter.getInstance().build("/android/bought").navigation();
                break;
            case R.id.lv_diamon:
                if (!ClickThrottle.isFastClick())
                ARouter.getInstance().build("/android/studyRecord").navigation();
                break;
            case R.id.lv_team:
                if (!ClickThrottle.isFastClick()) {
                    // userInfo is null until the first load succeeds; return leaves onClick
                    // without navigating.
                    if (userInfo == null) {
                        AppUtils.toastOnUiThread("网络异常!");
                        return;
                    }
                    // The team page receives the agent level and the cached profile fields.
                    // dueTime is passed as the raw string, not as the validity computed in
                    // showUserInfo.
                    Postcard build = ARouter.getInstance().build("/android/myTeam");
                    build.withString("type",agentLevel);
                    build.withString("headUrl",userInfo.getAvatar());
                    build.withString("nickName",userInfo.getNickName());
                    build.withString("code",userInfo.getRecCode());
                    build.withBoolean("isVip",userInfo.isIsHappinessVip());
                    build.withString("dueTime",userInfo.getHappinessVipDueTime());
                    build.navigation();
                }
                break;
            case R.id.lv_vip_center:
                if (!ClickThrottle.isFastClick()) {
                    ARouter.getInstance().build("/android/vipCenter").navigation();
                }
                break;

            case R.id.rlTopHead:
                // Profile editing needs both a login and a loaded profile. The bean travels as the
                // "data" extra, so putExtra must accept it as Parcelable or Serializable.
                if (!ClickThrottle.isFastClick() && AccountHelper.isLoggedIn()){
                    if (userInfo == null) {
                        AppUtils.toastOnUiThread("网络异常,无法修改个人资料");
                        return;
                    }
                    Intent intent = new Intent(AppUtils.getAppContext(), PersonInfoActivity.class);
                    intent.putExtra("data", userInfo);
                    startActivity(intent);
                }
                break;
            // Consumes taps on this image with no action.
            case R.id.ivTopHead:
                break;

            case R.id.rlSignIn:
                //点击签到
                if (!ClickThrottle.isFastClick()) {
                    ARouter.getInstance().build("/android/dailyActivity").navigation();
                }
                break;
            case R.id.tvBuiness://点击商学院
                if (!ClickThrottle.isFastClick()) {
                    ARouter.getInstance().build("/android/business").navigation();
                }
                break;
            case R.id.tvCheckCount://点击我的账户
                if (!ClickThrottle.isFastClick()) {
                    ARouter.getInstance().build("/android/myAccount").navigation();
                }
                break;
            case R.id.tvFeedBack://点击反馈
                if (!ClickThrottle.isFastClick()) {
                    ARouter.getInstance().build("/android/backing").navigation();
                }
                break;
            case R.id.tvCopy://点击复制推广码
                if (!ClickThrottle.isFastClick()) {
                    // Copies the cached promoCode (empty before the first load), shows a popup,
                    // and logs a COPY_CODE_LOG analytics event.
                    ClipboardUtils.copyText(promoCode, AppUtils.getAppContext());
                    AppUtils.showPopupOnUiThread("复制成功");
                    MobclickAgent.onEvent(getActivity(),"COPY_CODE_LOG");
                }
                break;
            case R.id.tvInvite://点击邀请会员
                if (!ClickThrottle.isFastClick()) {
                    ARouter.getInstance().build("/android/every_share").navigation();
                }
                break;
            case R.id.tvSetting://点击设置
                if (!ClickThrottle.isFastClick()) {
                    ARouter.getInstance().build("/android/setting").navigation();
                }
                break;
            case R.id.tv_exchange://点击兑换
                if (!ClickThrottle.isFastClick()) {
                    ARouter.getInstance().build("/android/redeemCode").navigation();
                }
                break;
            case R.id.tvAbout://点击关于
                if (!ClickThrottle.isFastClick()) {
                    ARouter.getInstance().build("/android/about").navigation();
                }
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from any of the pages opened above refreshes the
        // stats and badge.
        getPresenter().loadUserInfo(UserUtils.getUserId());
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
        // Stops the refresh indicator on the message path too; the null check skips this when the
        // layout is not bound.
        if (swipeRefreshLayoutMine != null) {
            swipeRefreshLayoutMine.finishRefresh();
        }
    }

    /**
     * No loading indicator is hidden here; the refresh indicator is ended in showUserInfo and
     * showMessage instead.
     */
    @Override
    public void hideLoading() {

    }
}
