package com.teltator.home.mvp.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teltator.home.R;
import com.teltator.home.common.util.AccountHelper;
import com.teltator.home.common.util.AppUpdater;
import com.teltator.home.common.util.DialogUtils;
import com.teltator.home.common.util.StatusBarUtil;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.config.AppUtils;
import com.teltator.home.config.FloatMusicStore;
import com.teltator.home.entity.MessageTypeBean;
import com.teltator.home.entity.VersionBean;
import com.teltator.home.event.EventBusHelper;
import com.teltator.home.event.TaggedValue;
import com.teltator.home.fragment.main_course_type.MainTypeFragment;
import com.teltator.home.fragment.main_home.HomeFragment;
import com.teltator.home.fragment.main_me.MeFragment;
import com.teltator.home.fragment.main_msg.MsgFragment;
import com.teltator.home.jpush.JPushHelper;
import com.teltator.home.mvp.login.VerificationCodeLoginActivity;
import com.teltator.home.mvp.video_play.MediaService;
import com.teltator.home.popup.FadingPopupWindow;
import com.teltator.home.ui.widget.FloatScrollListener;
import com.teltator.home.ui.widget.floatview.FloatViewManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zss.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * Main screen. Four tab fragments sit in frameLayout under the bottom bar. Tabs switch by
 * hide/show, so each fragment keeps its state once it has been added.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * 底部菜单栏
     */
    @BindView(R.id.nav_view)
    BottomNavigationView navView;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    private FadingPopupWindow exitDialog;
    /**
     * Fragment的数组
     */
    List<Fragment> fragments;
    /**
     * 当前展示的页面索引下标
     */
    int currentIndex = 0;
    private GestureDetector gestureDetector;
    private QBadgeView badgeView;

    private FragmentManager fragmentManager;

    /**
     * position indexes fragments in the order initFragments adds them: 0 home, 1 course type, 2
     * message, 3 me. If position equals currentIndex, the same fragment is hidden and shown in one
     * transaction, so it stays visible.
     */
    private void showFragment(int position) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment selectedFragment = fragments.get(position);
        Fragment currentFragment = fragments.get(currentIndex);
        currentIndex = position;
        fragmentTransaction.hide(currentFragment);
        // The floating view is shown only on tabs 0 and 1, and only when the token is non-empty.
        // With no token its visibility is left as it was. Tabs 2 and 3 always hide it.
        if (position == 0 || position == 1) {
            if (StringUtils.isNotEmpty(UserUtils.getToken())) {
                if (FloatViewManager.getInstance().getMagnetView() != null) {
                    FloatViewManager.getInstance().getMagnetView().setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (FloatViewManager.getInstance().getMagnetView() != null) {
                FloatViewManager.getInstance().getMagnetView().setVisibility(View.GONE);
            }
        }
        // Each fragment is added the first time its tab is selected. Adding it a second time would
        // throw IllegalStateException.
        if (!selectedFragment.isAdded()) {
            fragmentTransaction.add(R.id.frameLayout, selectedFragment);
        }
        //通过show,hide控制显示隐藏
        fragmentTransaction.show(selectedFragment);
        // Allows the switch even after state has been saved. If that happens, the switch is not
        // kept when the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 禁用底部导航栏的长按事件
     *
     * @param navigationView
     * @param itemIds        (每一个item的id)
     */
    private void disableNavLongClick(BottomNavigationView navigationView, List<Integer> itemIds) {
        // The first child of the bar must hold the item views, and itemIds must have at least four
        // ids, or this throws. Returning true consumes the long press.
        navigationView.getChildAt(0).findViewById(itemIds.get(0)).setOnLongClickListener(v -> true);
        navigationView.getChildAt(0).findViewById(itemIds.get(1)).setOnLongClickListener(v -> true);
        navigationView.getChildAt(0).findViewById(itemIds.get(2)).setOnLongClickListener(v -> true);
        navigationView.getChildAt(0).findViewById(itemIds.get(3)).setOnLongClickListener(v -> true);
    }

    private void showExitDialog() {
        exitDialog = new DialogUtils().createPopup(this, R.layout.layout_dialog_confirm);
        TextView tvTip = exitDialog.getContentView().findViewById(R.id.tvTitle);
        Button btnCancel = exitDialog.getContentView().findViewById(R.id.btn_negative);
        Button btnSubmit = exitDialog.getContentView().findViewById(R.id.btn_positive);
        tvTip.setText("确定退出应用吗?");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        // Confirming dismisses the floating view, stops MediaService and finishes this activity.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
                FloatViewManager.getInstance().dismiss();
                Intent intent = new Intent(AppUtils.getAppContext(), MediaService.class);
                stopService(intent);
                FloatViewManager.getInstance().dismiss();
                finish();
            }
        });
    }

    /**
     * Returning true marks the item as selected in the bar. An unknown id, or the message or me tab
     * while logged out, returns false and leaves the selection unchanged.
     */
    private boolean onNavItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.home:
                //返回首页
                showFragment(0);
                return true;
            case R.id.course:
                //课程
                setStatusBarColor(this, getResources().getColor(R.color.transparent));
                StatusBarUtil.setStatusBarLight(true, this);
                showFragment(1);
                return true;
            case R.id.message:
                /**
                 * 先判断是否登录，没登录前不让跳转
                 */
                if (AccountHelper.isLoggedIn()) {
                    setStatusBarColor(this, getResources().getColor(R.color.transparent));
                    StatusBarUtil.setStatusBarLight(true, this);
                    showFragment(2);
                } else {
                    startActivity(new Intent(this, VerificationCodeLoginActivity.class));
                    return false;
                }
                return true;
            case R.id.me:
                /**
                 * 先判断是否登录，没登录前不让跳转
                 */
                if (AccountHelper.isLoggedIn()) {
                    setStatusBarColor(this, getResources().getColor(R.color.transparent));
                    StatusBarUtil.setStatusBarLight(true, this);
                    showFragment(3);
                } else {
                    startActivity(new Intent(this, VerificationCodeLoginActivity.class));
                    return false;
                }
                return true;
        }
        return false;
    }

    private BottomNavigationView.OnNavigationItemSelectedListener navItemListener = menuItem -> onNavItemSelected(menuItem);

    /**
     * 接收分发触摸事件的监听列表
     */
    private ArrayList<TouchListener> touchListeners = new ArrayList<>(10);

    /**
     * Duplicates are allowed, and a listener added twice is called twice per event. remove takes
     * out one occurrence only.
     */
    public void addTouchListener(TouchListener touchListener) {
        touchListeners.add(touchListener);
    }

    public void removeTouchListener(TouchListener touchListener) {
        touchListeners.remove(touchListener);
    }


    @Override
    public void showVersion(VersionBean version) {
        // The dialog is posted 500 ms later on a Handler bound to the looper of the thread that
        // calls this method.
        if (version.isIsPop()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new AppUpdater(MainActivity.this).showUpdateDialog(version);
                }
            }, 500);
        }
    }


    /**
     * Each event goes first to the listeners, then to the gesture detector, then to normal
     * dispatch. Listener results and the result of super are ignored, and false is always
     * returned. A listener must not add or remove listeners inside onTouch, because the for-each
     * over the ArrayList would throw ConcurrentModificationException.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 遍历touchListener，调用onTouch方法
        for (TouchListener touchListener : touchListeners) {
            if (null != touchListener) {
                touchListener.onTouch(event);
            }
        }
        gestureDetector.onTouchEvent(event);

        super.dispatchTouchEvent(event);
        return false;
    }

    //触摸事件分发回调
    public interface TouchListener {
        /**
         * The return value is not read by dispatchTouchEvent.
         */
        boolean onTouch(MotionEvent event);
    }

    /*
     * 获取布局id
     * */
    @Override
    public int getLayoutId() {
        // The status bar is set up each time the layout id is requested, before the id is
        // returned.
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setStatusBarLight(false, this);
        return R.layout.activity_main;
    }

    @Override
    public void showMessageTypes(List<MessageTypeBean> messageTypeList) {
        // Null arrives when the request fails; null and empty lists are ignored.
        if (null != messageTypeList && messageTypeList.size() > 0) {
            for (int i = 0; i < messageTypeList.size(); i++) {
                MessageTypeBean messageType = messageTypeList.get(i);
                messageType.getUnreadNum();
            }
        }
    }

    @Override
    public void initFragments() {
        // The version check starts before the fragments exist. showVersion only posts a dialog and
        // does not touch the fragments.
        getPresenter().checkVersion(); //检查版本更新
        // The order of these adds fixes the indexes used by showFragment and onNavItemSelected.
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new MainTypeFragment());
        fragments.add(new MsgFragment());
        fragments.add(new MeFragment());
        //默认展示首页
        showFragment(0);

        /**
         * 获得messageTab 徽章
         */
        BottomNavigationMenuView bottomNavigationMenuView = null;
        // The menu view is searched for among the children rather than assumed to be at a fixed
        // position.
        for (int i = 0; i < navView.getChildCount(); i++) {
            View child = navView.getChildAt(i);
            if (child instanceof BottomNavigationMenuView) {
                bottomNavigationMenuView = (BottomNavigationMenuView) child;
                break;
            }
        }
        if (null != bottomNavigationMenuView) {
            // The badge goes on the third item, the message tab, so the child at 2 must be a
            // BottomNavigationItemView. Message types load only if a menu view was found.
            BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(2);
            badgeView = new QBadgeView(this.getBaseContext());
            badgeView.bindTarget(itemView);
            badgeView.setBadgeGravity(BadgeDrawable.TOP_END);
            badgeView.setGravityOffset(25, 5, true);
            badgeView.setBadgeTextSize(0, true);
            badgeView.setShowShadow(false);
            badgeView.setBadgePadding(6, true);
            getPresenter().loadMessageTypes();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        //手势识别
        gestureDetector = new GestureDetector(this, new FloatScrollListener());
        setupBaseViews();
        registerEventBus();
        navView.setOnNavigationItemSelectedListener(navItemListener);
        // When notifications are off, system Settings opens on every call to initViews.
        boolean notificationsEnabled = JPushHelper.isNotificationEnabled(this);
        if (notificationsEnabled) {
            Log.e("JPush", "onCreate: 通知权限 已开启");
        } else {
            Log.e("JPush", "onCreate: 通知权限 未开启");
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            // 启动至相应的Activity
            startActivity(intent);
        }
        if (savedInstanceState != null && fragmentManager != null) {
            //读取上一次显示的Fragment索引
            savedInstanceState.getInt("mLastIndex", 0);
            // 找到HomeFragment 在管理器堆栈中的位置，然后在此位置之前的所有堆栈都删除
            // 使用的flag为：POP_BACK_STACK_INCLUSIVE
            fragmentManager.popBackStack(HomeFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // 清除所有堆栈
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                fragmentManager.popBackStack();
            }
            // 清空fragments
            fragments = null;
            //默认展示首页
            showFragment(0);
        }

        //初始化友盟SDK
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE,
                null);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // This order must match tabs 0 to 3. disableNavLongClick reads exactly four entries.
        List<Integer> itemIds = new ArrayList<>();
        itemIds.add(R.id.home);
        itemIds.add(R.id.course);
        itemIds.add(R.id.message);
        itemIds.add(R.id.me);
        //禁用item长按事件
        disableNavLongClick(navView, itemIds);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; it always asks for confirmation first.
        showExitDialog();//弹出退出确认框
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This runs on every pause, including when another activity covers this one. It clears
        // the saved float music, hides the floating view, and posts an event. The cached profile
        // stays until onDestroy, since the screens opened from here read it.
        if (FloatViewManager.getInstance().getMagnetView() != null) {
            FloatViewManager.getInstance().getMagnetView().setVisibility(View.GONE);
        }
        FloatMusicStore.saveFloatMusic(null);
        EventBusHelper.post(new TaggedValue<Integer>(1118513, 1118513));
    }

    @Override
    protected void onDestroy() {
        UserUtils.clearUserInfo();
        super.onDestroy();
    }

    //EventBus的订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(TaggedValue event) {
        if (null == event) {
            return;
        }
        switch (event.getCode()) {
            case 1118544:
                try {
                    int unreadCount = (int) event.getValue();
                    badgeView.setBadgeNumber(unreadCount);

                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //识别此手势
        gestureDetector.onTouchEvent(event);
        // Always reports the touch as consumed.
        return true;
    }

    @Override
    public MainPresenter createPresenter() {
        // A new model is built with each presenter.
        return new MainPresenter(new MainModel(), this);
    }
}
