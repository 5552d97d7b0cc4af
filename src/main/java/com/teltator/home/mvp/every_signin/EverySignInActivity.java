/*
 * Shows the daily sign-in screen: a seven-day check-in strip with per-day point rewards, a
 * countdown to the end of the day, a featured daily item and a list of tasks, all filled from an
 * EveryDayPresenter. refreshData asks the presenter for three things, and the view callbacks
 * showSignResult, showEveryDayList and showNewEveryDay draw them, while showError stops the
 * spinner and shows a toast. showSignResult and showEveryDaySign both route into showSignBean,
 * which stores the SignBean it shares with updateSignDays and redraws the strip through the
 * per-day view lists that initDayViews fills. initView has to run its three steps in order,
 * because the adapter and the countdown timer are created before initListeners and onDestroy use
 * them.
 */
package com.teltator.home.mvp.every_signin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltator.home.R;
import com.teltator.home.common.util.ACache;
import com.teltator.home.common.util.AccountHelper;
import com.teltator.home.common.util.ClickThrottle;
import com.teltator.home.common.util.ViewAnimator;
import com.teltator.home.config.AppUtils;
import com.teltator.home.popup.RewardDialogs;
import com.teltator.home.entity.EveryDayBean;
import com.teltator.home.entity.EveryDaySignBean;
import com.teltator.home.entity.NewEveryDayBean;
import com.teltator.home.entity.SignBean;
import com.teltator.home.entity.UserInfoChildBean;
import com.teltator.home.mvp.login.VerificationCodeLoginActivity;
import com.teltator.home.mvp.person.PersonInfoActivity;
import com.teltator.home.ui.widget.MyTitleBar;
import com.teltator.home.ui.widget.RoundedCornersTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//每日赚积分
@Route(path = "/android/dailyActivity")
public class EverySignInActivity extends BaseActivity<EveryDayPresenter> implements EverySignInView, View.OnClickListener {
    @BindView(2131362648)
    MyTitleBar titleBar;
    @BindView(R.id.swipeRefreshLayout_everyday)
    SmartRefreshLayout swipeRefreshLayout_everyday;
    @BindView(R.id.rl_activity)
    RelativeLayout rl_activity;
    @BindView(R.id.rl_bigcircle)
    RelativeLayout rl_bigcircle;
    @BindView(R.id.rl_selectactivity)
    RelativeLayout rl_selectactivity;
    @BindView(R.id.btn_activity)
    TextView btn_activity;
    @BindView(R.id.btn_bigcircle)
    TextView btn_bigcircle;
    @BindView(R.id.rl_count)
    RelativeLayout rlCount;
    @BindView(R.id.tv_num_count)
    TextView tvNumCount;
    @BindView(2131362435)
    RecyclerView re_activitylist;
    @BindView(R.id.btn_signinbtn)
    Button btn_signinbtn;


    @BindView(R.id.licontainer1)
    LinearLayout licontainer1;
    @BindView(R.id.licontainer2)
    LinearLayout licontainer2;
    @BindView(R.id.licontainer3)
    LinearLayout licontainer3;
    @BindView(R.id.licontainer4)
    LinearLayout licontainer4;
    @BindView(R.id.licontainer5)
    LinearLayout licontainer5;
    @BindView(R.id.licontainer6)
    LinearLayout licontainer6;
    @BindView(R.id.licontainer7)
    LinearLayout licontainer7;

    @BindView(R.id.iv_day1)
    ImageView iv_day1;
    @BindView(R.id.iv_day2)
    ImageView iv_day2;
    @BindView(R.id.iv_day3)
    ImageView iv_day3;
    @BindView(R.id.iv_day4)
    ImageView iv_day4;
    @BindView(R.id.iv_day5)
    ImageView iv_day5;
    @BindView(R.id.iv_day6)
    ImageView iv_day6;
    @BindView(R.id.iv_day7)
    ImageView iv_day7;


    @BindView(R.id.tv_index1)
    TextView tv_index1;
    @BindView(R.id.tv_index2)
    TextView tv_index2;
    @BindView(R.id.tv_index3)
    TextView tv_index3;
    @BindView(R.id.tv_index4)
    TextView tv_index4;
    @BindView(R.id.tv_index5)
    TextView tv_index5;
    @BindView(R.id.tv_index6)
    TextView tv_index6;
    @BindView(R.id.tv_index7)
    TextView tv_index7;

    @BindView(2131362744)
    TextView tv_day1;
    @BindView(2131362745)
    TextView tv_day2;
    @BindView(2131362746)
    TextView tv_day3;
    @BindView(2131362747)
    TextView tv_day4;
    @BindView(2131362748)
    TextView tv_day5;
    @BindView(2131362749)
    TextView tv_day6;
    @BindView(2131362750)
    TextView tv_day7;

    @BindView(R.id.tv_point1)
    TextView tv_point1;
    @BindView(R.id.tv_point2)
    TextView tv_point2;
    @BindView(R.id.tv_point3)
    TextView tv_point3;
    @BindView(R.id.tv_point4)
    TextView tv_point4;
    @BindView(R.id.tv_point5)
    TextView tv_point5;
    @BindView(R.id.tv_point6)
    TextView tv_point6;

    /**
     * Created with no data in initListViews. initListeners attaches the item-child listener to it
     * and showEveryDayList replaces its rows, so both depend on initListViews having run first.
     */
    private EveryDayAdapter adapter;
    /**
     * Latest sign-in state, assigned only in showSignBean. updateSignDays returns early while it
     * is null, and showEveryDaySign advances its counters locally instead of reloading.
     */
    private SignBean signBean;

    @BindView(R.id.tv_signin_time)
    TextView tv_signin_time;
    @BindView(R.id.tv_tom_value)
    TextView tv_tom_value;

    @BindView(R.id.iv_day_icon)
    ImageView ivDayIcon;
    @BindView(R.id.tv_title)               TextView tvTitle;
    @BindView(R.id.tv_content)             TextView tvContent;
    @BindView(R.id.tv_subtitle)            TextView tvSubtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field after super.onCreate returns. initDayViews copies these
        // references into its lists, so the lists only hold real views once binding has happened.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The countdown would run on to the end of the day, holding this screen and its views.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_every_signin;
    }

    @Override
    public EveryDayPresenter createPresenter() {
        // Each screen gets its own presenter, built with a fresh model and this activity as its
        // view.
        return new EveryDayPresenter(new EveryDayModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The day lists must be filled before anything redraws the strip. initListViews must come
        // before initListeners, which attaches a listener to the adapter that initListViews
        // creates.
        initDayViews();
        initListViews();
        initListeners();

    }

    @Override
    public void showEveryDayList(List<EveryDayBean> beanlist) {

        // The refresh indicator stops on every reply. A null or empty list leaves the adapter's
        // current rows as they are, so an empty reload does not blank the list.
        swipeRefreshLayout_everyday.finishRefresh();
        if(beanlist!=null&&beanlist.size()>0){
            adapter.setNewData(beanlist);
        }

    }
    /**
     * Read by the rl_count click, which opens the detail page by this item's course id. It is
     * stored even when the reply is null or has no title.
     */
    private NewEveryDayBean newEveryDayBean;
    @Override
    public void showNewEveryDay(NewEveryDayBean newEveryDayBean) {
            // Stored before the checks, so a reply without a title still changes what the rl_count
            // click opens, while the subtitle and the picture keep their old content.
            this.newEveryDayBean=newEveryDayBean;
            if(newEveryDayBean!=null){
                if(null==newEveryDayBean.getTitle()){
                    return;
                }
                tvSubtitle.setText(""+newEveryDayBean.getTitle());

                // Rounds the picture's corners with radius 4. The same drawable serves as
                // placeholder, error image and fallback, so a missing or failed picture still
                // shows the plain rounded background.
                RequestOptions mainOption = new RequestOptions()
                        .transform(new RoundedCornersTransform(4))
                        .placeholder(R.drawable.background_radius_bg)
                        .error(R.drawable.background_radius_bg)
                        .fallback(R.drawable.background_radius_bg);
                // Loads through the application context rather than this activity.
                Glide.with(AppUtils.getAppContext())
                        .load(newEveryDayBean.getDisplayPic())
                        .apply(mainOption)
                        .into(ivDayIcon);
            }

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void showSignResult(SignBean signBean) {

        // Stops the pull-to-refresh spinner on every reply. A null bean leaves the button, labels
        // and strip as they were.
        swipeRefreshLayout_everyday.finishRefresh();
        if(signBean!=null){
            showSignBean(signBean);
        }

    }

    /**
     * Created by startCountdown during initListViews and cancelled in onDestroy, which relies on
     * initView having run.
     */
    private CountDownTimer countDownTimer;

    public void startCountdown(TextView textView) {


        long currentTimeMillis = System.currentTimeMillis();

        long millisLeft = 0;
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The first 11 characters of the formatted timestamp are the date and the space after it,
        // so appending 23:59:59 gives a string that the same pattern parses back as the last
        // second of today.
        String today = df.format(new Date(System.currentTimeMillis())).substring(0, 11);

        try {

            Date endOfDay = df.parse(today + "23:59:59");
            long time = endOfDay.getTime();
            // For example, at 22:00:00 this is 7,199,000 ms (1:59:59). If parsing fails,
            // millisLeft stays 0, so the timer finishes almost at once and collapses rlCount.
            millisLeft = time - currentTimeMillis;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Ticks once a second with the time still left. When the time runs out, onFinish runs
        // once.
        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            // 每1s触发
            @Override
            public void onTick(long millisUntilFinished) {
                // The time left is under a day, so day comes out 0 and the rest splits into hours,
                // minutes and seconds. For example, 3,725,000 ms gives 1 h, 2 m and 5 s, shown as
                // 01:02:05.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long h = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                long m = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - h * 60 * 60 * 1000) / (60 * 1000);
                long s = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - h * 60 * 60 * 1000 - m * 60 * 1000) / 1000;

                // Pads each part to two digits, so 5 seconds shows as 05.
                String hh = (h < 10) ? "0" + h : h + "";
                String mm = (m < 10) ? "0" + m : m + "";
                String ss = (s < 10) ? "0" + s : s + "";

                textView.setText("免费剩余 " + hh + ":" + mm + ":" + ss);
            }

            // 倒计时到当天23:59:59结束时触发
            @Override
            public void onFinish() {
                // At the end of the day the rlCount panel is passed to ViewAnimator with a 500 ms
                // duration.
                ViewAnimator.animateView(rlCount,true, 500);
            }
        };
        countDownTimer.start();
    }

    /**
     * Per-day view lists in day order, where index 0 is day 1, filled once by initDayViews and
     * read by index in updateSignDays. tvPoints holds six labels, one for each of days 1 to 6, so
     * index 6 must never be read from it.
     */
    private List<LinearLayout> licontainers = new ArrayList<>();
    private List<ImageView> ivDays = new ArrayList<>();
    private List<TextView> tvDays = new ArrayList<>();
    private List<TextView> tvIndexes = new ArrayList<>();
    private List<TextView> tvPoints = new ArrayList<>();

    /**
     * getColor(int, Theme), used below, exists only from API 23 onward, which is why this method
     * and its callers carry the M requirement or suppress it.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void updateSignDays() {

        if (signBean == null) return;
        boolean isSign=signBean.isSign();
        // Number of consecutive days signed, as reported by the server.
        int curSignDay = signBean.getSignTime();
        List<Boolean> selectIds = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Signed on day 7: the week is complete, so the strip is redrawn as a fresh week. No day
        // is selected, and the dates run from tomorrow to seven days out.
        if(curSignDay==7&&signBean.isSign()){
            //当天是第七天
            for (int i = 0; i < 7; i++) {
                selectIds.add(new Boolean(false));
            }

            Calendar c = Calendar.getInstance();

            for (int i = 1; i <= 7; i++) {

                dates.add(getDateAfter(i));

            }
            for (int j = 0; j < selectIds.size(); j++) {
                boolean isSelected = selectIds.get(j).booleanValue();
                String date = dates.get(j);
                LinearLayout curContainer = licontainers.get(j);
                ImageView ivDay = ivDays.get(j);
                TextView tvDay = tvDays.get(j);
                curContainer.setSelected(isSelected);
                ivDay.setSelected(isSelected);
                tvDay.setText(date);
                // Only the last slot picks its image, and it does so from the last points entry.
                // The values 50, 100, 150 and 200 each choose an image; any other value keeps the
                // current one. The points list must not be empty.
                if (j == selectIds.size() - 1) {
                    if(signBean.getPoints().get(signBean.getPoints().size() - 1)==50){
                        iv_day7.setImageResource(2131231303);
                    }
                    if(signBean.getPoints().get(signBean.getPoints().size() - 1)==100){
                        iv_day7.setImageResource(2131231304);
                    }
                    if(signBean.getPoints().get(signBean.getPoints().size() - 1)==150){
                        iv_day7.setImageResource(2131231306);
                    }
                    if(signBean.getPoints().get(signBean.getPoints().size() - 1)==200){
                        iv_day7.setImageResource(2131231305);
                    }

                }
            }

        }else{
            // The first curSignDay slots are selected. For example, curSignDay 3 selects days 1 to
            // 3 and leaves days 4 to 7 clear.
            for (int i = 0; i < 7; i++) {
                if (i < curSignDay) {
                    selectIds.add(new Boolean(true));
                } else {
                    selectIds.add(new Boolean(false));
                }
            }
            int remain=7-curSignDay;

            Calendar c = Calendar.getInstance();
            // 已签到的天显示之前的日期,其余的天显示之后的日期
            if(signBean.isSign()){
                // Signed today, so today is the last selected slot. With curSignDay 3, slots 1 to
                // 3 get today-2, today-1 and today, and slots 4 to 7 get today+1 to today+4.
                for (int i = curSignDay; i > 0; i--) {
                    dates.add(getDateBefore(i-1));
                }
                for (int i = remain-1; i >= 0; i--) {
                    dates.add(getDateAfter(remain-i));
                }
            }else{
                // Not signed yet, so every selected day lies before today and today is the first
                // clear slot. With curSignDay 2, slots 1 and 2 get today-2 and today-1, slot 3
                // gets today, and slots 4 to 7 get today+1 to today+4.
                for (int i = curSignDay; i > 0; i--) {
                    dates.add(getDateBefore(i));
                }
                for (int i = remain; i >= 0; i--) {
                    dates.add(getDateAfter(remain-i));
                }

            }

            for (int j = 0; j < selectIds.size(); j++) {
                boolean isSelected = selectIds.get(j).booleanValue();
                String date = dates.get(j);
                LinearLayout curContainer = licontainers.get(j);
                ImageView ivDay = ivDays.get(j);
                TextView tvDay = tvDays.get(j);
                TextView tvIndex = tvIndexes.get(j);
                if (isSelected) {
                    // Keeps j = 6 out of tvPoints, which holds only six labels. Day 7's reward is
                    // shown by the iv_day7 image instead.
                    if (j < selectIds.size() - 1) {
                        tvPoints.get(j).setTextColor(this.getResources().getColor(R.color.white_alpha75, null));
                    }
                    // Days already done use the white_alpha75 colour for their index and points;
                    // the remaining days use white_alpha50.
                    tvIndex.setTextColor(this.getResources().getColor(R.color.white_alpha75, null));

                } else {
                    if (j < selectIds.size() - 1) {
                        tvPoints.get(j).setTextColor(this.getResources().getColor(R.color.white_alpha50, null));
                    }

                    tvIndex.setTextColor(this.getResources().getColor(R.color.white_alpha50, null));

                }
                curContainer.setSelected(isSelected);
                ivDay.setSelected(isSelected);
                tvDay.setText(date);
                // Checked on every pass, but the result depends only on the last points entry, so
                // iv_day7 ends up the same as in the day-7 branch.
                if(signBean.getPoints().get(signBean.getPoints().size() - 1)==50){
                    iv_day7.setImageResource(2131231303);
                }
                if(signBean.getPoints().get(signBean.getPoints().size() - 1)==100){
                    iv_day7.setImageResource(2131231304);
                }
                if(signBean.getPoints().get(signBean.getPoints().size() - 1)==150){
                    iv_day7.setImageResource(2131231306);
                }
                if(signBean.getPoints().get(signBean.getPoints().size() - 1)==200){
                    iv_day7.setImageResource(2131231305);
                }
            }

        }
    }

    //把七天签到的各个view放入列表,按天的顺序
    public void initDayViews() {

        // Must run after binding, because it copies the bound references. updateSignDays reads
        // each list by day index 0 to 6.
        licontainers.add(licontainer1);
        licontainers.add(licontainer2);
        licontainers.add(licontainer3);
        licontainers.add(licontainer4);
        licontainers.add(licontainer5);
        licontainers.add(licontainer6);
        licontainers.add(licontainer7);

        ivDays.add(iv_day1);
        ivDays.add(iv_day2);
        ivDays.add(iv_day3);
        ivDays.add(iv_day4);
        ivDays.add(iv_day5);
        ivDays.add(iv_day6);
        ivDays.add(iv_day7);

        tvDays.add(tv_day1);
        tvDays.add(tv_day2);
        tvDays.add(tv_day3);
        tvDays.add(tv_day4);
        tvDays.add(tv_day5);
        tvDays.add(tv_day6);
        tvDays.add(tv_day7);

        tvIndexes.add(tv_index1);
        tvIndexes.add(tv_index2);
        tvIndexes.add(tv_index3);
        tvIndexes.add(tv_index4);
        tvIndexes.add(tv_index5);
        tvIndexes.add(tv_index6);
        tvIndexes.add(tv_index7);

        tvPoints.add(tv_point1);
        tvPoints.add(tv_point2);
        tvPoints.add(tv_point3);
        tvPoints.add(tv_point4);
        tvPoints.add(tv_point5);
        tvPoints.add(tv_point6);

    }

    private String getDateAfter(int interval){
        // Calendar is lenient here, so a day past the month's end rolls into the next month. For
        // example, day 30 plus 3 in a 31-day month gives day 2 of the following month.
        Calendar c = Calendar.getInstance();
        int dateOfMonth = c.get(Calendar.DATE);
        c.set(Calendar.DATE, dateOfMonth + interval);
        // MONTH is zero-based, hence the +1. The result has no padding, in the form month.day,
        // such as 3.7.
        return c.get(Calendar.MONTH) + 1 + "." + c.get(Calendar.DATE);
    }

    private String getDateBefore(int interval){
        // Rolls back across month starts the same way. For example, day 2 minus 3 gives the
        // last-but-one day of the previous month.
        Calendar c = Calendar.getInstance();
        int dateOfMonth = c.get(Calendar.DATE);
        c.set(Calendar.DATE, dateOfMonth - interval);
        return c.get(Calendar.MONTH) + 1 + "." + c.get(Calendar.DATE);
    }

    public void initListViews() {
        // The big-circle tab starts out selected, so the first tap on it returns early in onClick.
        rl_bigcircle.setSelected(true);
        btn_bigcircle.setSelected(true);
        swipeRefreshLayout_everyday.setEnableLoadMore(false);
        // Pull-to-refresh reloads only the task list, and that list's reply or an error stops the
        // spinner. Load-more is turned off because the list is fetched whole.
        swipeRefreshLayout_everyday.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().loadEveryDayList();

            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppUtils.getAppContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        re_activitylist.setLayoutManager(linearLayoutManager);
        adapter = new EveryDayAdapter(R.layout.item_everydaylist, null);
         re_activitylist.setAdapter(adapter);
        // Creates countDownTimer. onDestroy cancels it without a null check, so this call has to
        // happen during initView.
        startCountdown(tvNumCount);

    }




    public void initListeners() {
             titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     finish();
                 }
             });

            titleBar.setRightLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //积分商城
                    if(ClickThrottle.isFastClick()){
                        return;
                    }
                    ARouter.getInstance().build("/android/point").navigation();

                }
            });

        // All four views route to this activity's onClick, which switches on the view id.
        btn_signinbtn.setOnClickListener(this);
        rl_bigcircle.setOnClickListener(this);
        rl_activity.setOnClickListener(this);
        rlCount.setOnClickListener(this);

            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The action depends only on the row position. Rows 0, 2 and 3 open the team
                    // share route, row 1 opens the profile or the login, row 4 closes this screen
                    // and row 5 opens the VIP centre. Any other position does nothing.
                    switch (position){
                        case    0:
                            if(ClickThrottle.isFastClick()){
                                return;
                            }
                            ARouter.getInstance().build("/android/team_share").navigation();
                            break;
                        case    1:

                            // The cached user is read before the login check. A logged-in user
                            // with no cached entry gets a toast instead of the profile page,
                            // because the profile screen is handed this object as "data".
                            UserInfoChildBean user=(UserInfoChildBean)ACache.get(AppUtils.getAppContext()).getAsObject("user");
                            if(AccountHelper.isLoggedIn()){

                                if(user==null){
                                    AppUtils.toastOnUiThread("网络异常,无法修改个人资料");
                                    return;
                                }

                                if(ClickThrottle.isFastClick()){
                                    return;
                                }


                                Intent intent = new Intent(AppUtils.getAppContext(), PersonInfoActivity.class);
                                intent.putExtra("data",user);
                                startActivity(intent);

                            }else{

                                // A logged-out user goes straight to code login, with no throttle
                                // check.
                                startActivity(new Intent(EverySignInActivity.this, VerificationCodeLoginActivity.class));

                            }
                            break;
                        case    2:
                            if(ClickThrottle.isFastClick()){
                                return;
                            }
                            ARouter.getInstance().build("/android/team_share").navigation();

                            break;
                        case    3:
                            if(ClickThrottle.isFastClick()){
                                return;
                            }
                            ARouter.getInstance().build("/android/team_share").navigation();
                            break;
                        case    4:
                            finish();

                            break;
                        case    5:
                            if(ClickThrottle.isFastClick()){
                                return;
                            }
                            ARouter.getInstance().build("/android/vipCenter").navigation();

                            break;
                    }
                }
            });

    }

    @Override
    public void refreshData() {
        // The three requests are independent and may come back in any order, since each one is
        // drawn by its own callback.
        getPresenter().loadSignInfo();
        getPresenter().loadEveryDayList();
        getPresenter().loadNewEveryDay();
    }

    @Override
    public void showError(String error) {
        if(swipeRefreshLayout_everyday!=null){
            swipeRefreshLayout_everyday.finishRefresh();
        }
        // Shows the error text as it came from the presenter.
        ToastUtils.show(error);
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){

           case R.id.rl_activity://精选活动

               if(ClickThrottle.isFastClick()){
                   return;
               }

                // A tap on the tab that is already selected does nothing. Otherwise the two tabs
                // swap selection, and rlCount and rl_selectactivity swap visibility, so only one
                // panel shows.
                if(rl_activity.isSelected()){return;}
                 rl_activity.setSelected(true);
                 rl_bigcircle.setSelected(false);
                 btn_activity.setSelected(true);
                 btn_bigcircle.setSelected(false);

                 rlCount.setVisibility(View.GONE);
                 rl_selectactivity.setVisibility(View.VISIBLE);

           break;
           case R.id.rl_bigcircle://大转盘
               if(ClickThrottle.isFastClick()){
                   return;
               }

               if(rl_bigcircle.isSelected()){return;}
               btn_bigcircle.setSelected(true);
               rl_bigcircle.setSelected(true);
               btn_activity.setSelected(false);
               rl_activity.setSelected(false);
               rlCount.setVisibility(View.VISIBLE);
               rl_selectactivity.setVisibility(View.GONE);
               break;
           case R.id.btn_signinbtn://签到

               if(ClickThrottle.isFastClick()){
                   return;
               }
               // Only sends the request. The button is disabled later, once a result reports the
               // day as signed.
               getPresenter().sign();


               break;
           case R.id.rl_count:

               if(ClickThrottle.isFastClick()){
                   return;
               }

               // Nothing happens until the daily item has arrived. Its course id is sent as a
               // string together with type "2".
               if(newEveryDayBean!=null){
                   Postcard postcard = ARouter.getInstance().build("/android/everyDayDetail");
                   postcard.withString("id",""+newEveryDayBean.getCourseId());
                   postcard.withString("type","2");
                   postcard.navigation();
               }


               break;

       }
    }


    @SuppressLint("NewApi")
    private void showSignBean(SignBean signBean_get) {
                // Already signed: the button is disabled and the label shows tomorrow's reward.
                // With signTime 3, tomorrow is day 4 and is read from points index 3; from 7
                // onward the week restarts at index 0.
                if(signBean_get.isSign()){
                    btn_signinbtn.setEnabled(false);
                    btn_signinbtn.setText("已签到");
                    int score=0;
                    if(signBean_get.getSignTime()>=7){
                        score=signBean_get.getPoints().get(0);
                    }else{
                        score=signBean_get.getPoints().get(signBean_get.getSignTime());
                    }

                    tv_tom_value.setText("明日签到+"+score);
                }else{
                    // Not signed: today's reward is points[signTime] when that index exists, so
                    // signTime 0 shows day 1's points. Otherwise the label reads +0.
                    int score=0;
                    if(signBean_get.getSignTime()>=0&&signBean_get.getSignTime()<signBean_get.getPoints().size()){
                        score=signBean_get.getPoints().get(signBean_get.getSignTime());
                    }

                    tv_tom_value.setText("今日签到+"+score);
                }

                // Stored before updateSignDays runs, because that method reads the field rather
                // than this parameter.
                this.signBean=signBean_get;
                // The prefix is six characters long, so the count starts at index 6. With 12 days,
                // the colour and 27 dp size spans cover indices 6 to 8, end exclusive, which is
                // the text "12".
                SpannableString spannableString=new SpannableString("已连续签到 "+signBean_get.getSignTime()+" 天");
                spannableString.setSpan(new ForegroundColorSpan(this.getResources().getColor( R.color.text_theme_color,null)),6,6+String.valueOf(signBean_get.getSignTime()).length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(27)),6,6+String.valueOf(signBean_get.getSignTime()).length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                tv_signin_time.setText(spannableString);

                // Needs at least six points entries. Day 7's reward appears only through the
                // iv_day7 image chosen in updateSignDays.
                tv_point1.setText("+"+String.valueOf(signBean_get.getPoints().get(0)));
                tv_point2.setText("+"+String.valueOf(signBean_get.getPoints().get(1)));
                tv_point3.setText("+"+String.valueOf(signBean_get.getPoints().get(2)));
                tv_point4.setText( "+"+String.valueOf(signBean_get.getPoints().get(3)));
                tv_point5.setText( "+"+String.valueOf(signBean_get.getPoints().get(4)));
                tv_point6.setText("+"+String.valueOf(signBean_get.getPoints().get(5)));
                updateSignDays();

    }

    @Override
    public void showEveryDaySign(EveryDaySignBean everyDaySignBean) {

        // The local counters are advanced so the screen updates without reloading. Before the
        // sign-in info has arrived (or after it failed) there are none: the info is loaded again,
        // and now counts today. A non-null result is treated as a successful sign-in.
        if(everyDaySignBean!=null){


            btn_signinbtn.setText("已签到");
            btn_signinbtn.setEnabled(false);
            if (signBean != null) {
                // Adds today to the streak, so showSignBean redraws the button, the labels and the
                // strip without another request.
                signBean.setSignTime(signBean.getSignTime()+1);
                signBean.setSign(true);
                showSignBean(signBean);
            } else {
                getPresenter().loadSignInfo();
            }
            // A new reward dialog is shown for every successful sign-in, whether or not local
            // sign-in info was already present.
            final RewardDialogs rewardDialogs=new RewardDialogs(this);
            rewardDialogs.showSignSuccess(everyDaySignBean);

        }else{

            ToastUtils.show("签到出错,请稍后重试...");
        }

    }



}
