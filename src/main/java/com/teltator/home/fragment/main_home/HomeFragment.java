/*
 * Builds the home screen and keeps it filled from the presenter. initViews sets up the status bar,
 * search bar, tab, lists and click handlers. loadData then starts seven presenter requests, and
 * each show callback fills one section: banner, grid, hot list, new courses, offline courses,
 * daily lesson, or a popup shown once. Pull-to-refresh calls loadData again through onRefresh.
 * Most click handlers follow the same pattern: an optional ClickThrottle check, a login check,
 * then an ARouter route, WebViewActivity or CourseDetailsActivity, otherwise
 * VerificationCodeLoginActivity. A day-end CountDownTimer and a MainActivity touch listener are
 * created during setup and released in onDestroyView and onDestroy.
 */
package com.teltator.home.fragment.main_home;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.teltator.home.common.util.StatusBarUtil;
import com.teltator.home.common.util.PaletteImageLoader;
import com.teltator.home.common.util.ClickThrottle;
import com.teltator.home.common.util.AccountHelper;
import com.teltator.home.common.util.ViewAnimator;
import com.teltator.home.common.util.BannerItem;
import com.teltator.home.common.util.DialogUtils;
import com.teltator.home.popup.FadingPopupWindow;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.BannerListBean;
import com.teltator.home.entity.CourseOfflineBean;
import com.teltator.home.entity.ForwardAddressBean;
import com.teltator.home.entity.HomeGridBean;
import com.teltator.home.entity.HomeHotBean;
import com.teltator.home.entity.HomePagePopupData;
import com.teltator.home.entity.MainHomeBean;
import com.teltator.home.entity.NewCourseBean;
import com.teltator.home.entity.NewEveryDayBean;
import com.teltator.home.event.TaggedValue;
import com.teltator.home.mvp.login.VerificationCodeLoginActivity;
import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.mvp.off_line.CourseDetailsActivity;
import com.teltator.home.ui.WebViewActivity;
import com.teltator.home.ui.widget.RoundedCornersTransform;
import com.teltator.home.ui.widget.FloatScrollListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.fragment.BaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so refreshLayout sends pull gestures to onRefresh, and HomeView so
 * HomePresenter can deliver each section's result to the matching show method.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements OnRefreshListener, HomeView {

    @BindView(2131361881)
    Banner banner;
    @BindView(2131362609)
    TabLayout tablayout;
    @BindView(2131362283)
    LinearLayout lv_search;
    @BindView(2131362455)
    RecyclerView recycleType;
    @BindView(2131362445)
    RecyclerView recycleGrid;
    @BindView(2131362766)
    TextView tvGrowth;
    @BindView(2131362958)
    View viewStatusBar;
    @BindView(2131362853)
    TextView tvSearchkey;
    @BindView(2131362829)
    TextView tvOfflineMore;
    @BindView(2131362454)
    RecyclerView recycleHot;
    @BindView(2131362356)
    NestedScrollView nscrollView;
    @BindView(2131362487)
    RelativeLayout rlCount;
    @BindView(2131362889)
    TextView tvCountTitle;
    @BindView(2131362719)
    TextView tvCountContent;
    @BindView(2131362879)
    TextView tvCountSubtitle;
    @BindView(2131362827)
    TextView tvCountCount;
    @BindView(2131362166)
    ImageView ivDayIcon;
    @BindView(2131362456)
    RecyclerView recycleUpdate;
    @BindView(2131362458)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in startCountDown from initRecyclerViews; cancelled and cleared in onDestroyView so
     * ticks stop writing into a destroyed view.
     */
    private CountDownTimer countDownTimer;
    /**
     * Replaced with a new list on every showBanners call; holds one display URL per banner entry
     * in server order and is what the Banner widget receives.
     */
    private List<String> bannerImages;
    /**
     * Padded copy of bannerImages with bannerCount + 2 entries, the last image first and the first
     * image last; only PaletteImageLoader receives it.
     */
    private List<BannerItem> bannerItems;
    /**
     * Number of real banner images, set in initBanner; the page listener wraps positions against
     * it.
     */
    private int bannerCount;
    /**
     * Holds the offline course list from showOfflineCourses and is shown in the horizontal
     * recycleType list.
     */
    private HomeTypeAdapter mAdapter;
    private HomeUpdateAdapter mUpdateAdapter;
    private HomeHotAdapter mHotAdapter;
    private HomeGridAdapter mGridAdapter;
    private PaletteImageLoader mBannerAdapter;
    /**
     * Starts with 4 spans in initRecyclerViews; showGrid switches it between 3 and 4 depending on
     * how many grid items arrive.
     */
    private GridLayoutManager mGridlayoutManager;
    /**
     * Cleared by the first showPopups call whatever its result, so a refresh that calls loadPopups
     * again never shows a second popup on this fragment instance.
     */
    private boolean popupPending = true;
    /**
     * Kept in a field so onDestroy can remove the same instance that initViews added to
     * MainActivity.
     */
    private MainActivity.TouchListener touchListener;
    /**
     * Together with statusBarColor, onHiddenChanged reapplies this each time the fragment becomes
     * visible again.
     */
    private boolean statusBarDark = true;
    private int statusBarColor = 2131099728;
    /**
     * Used as the search bar's top margin in setupSearchBar.
     */
    private int statusBarHeight;  //状态栏高度

    @Override
    public int getLayoutId() {
        return 2131558540;
    }

    /**
     * Copy of the last hot-course result; tab 0 puts it back into mHotAdapter after tab 1 has
     * cleared the adapter.
     */
    List<HomeHotBean> hotList = new ArrayList<>();

    /**
     * Mirrors the last new-course result so that the update list's click handler can index it by
     * adapter position.
     */
    private List<NewCourseBean> courseList = new ArrayList<>();

    /**
     * Popup built by showPopup; both of its click handlers dismiss it.
     */
    private FadingPopupWindow popupDialog;
    /**
     * Latest daily lesson, stored even when null; while it is null, clicks on rlCount are ignored
     * after the throttle check.
     */
    private NewEveryDayBean everyDayBean;

    /**
     * Takes a resolved color value, not a resource id, which is why callers pass it through
     * getResources().getColor. Below API 21 it does nothing.
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setStatusBarColor(statusColor);

        }
    }

    @Override
    public HomePresenter createPresenter() {
        // Each fragment instance gets its own presenter, wired to a fresh HomeModel and to this
        // view.
        return new HomePresenter(new HomeModel(), this);
    }

    /**
     * On any request error only the refresh indicator stops; nothing is shown to the user and
     * every section keeps its previous data.
     */
    @Override
    public void showError(String errorMsg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaggedValue event) {
        if (event != null) {
            switch (event.getCode()) {

            }
        }
    }

    /**
     * Order matters: initRecyclerViews creates the adapters that setItemClickListeners attaches
     * handlers to, so swapping those two calls would leave the handlers pointing at null adapters.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews(Bundle savedInstanceState) {

        // Uses the same color resource held in statusBarColor, so the first display and later
        // onHiddenChanged calls give the same status bar.
        setStatusBarColor(getActivity(), getActivity().getResources().getColor(2131099728));
        StatusBarUtil.setStatusBarDarkMode(true, getActivity());
        initTabs();
        //设置搜索状态栏高度
        setupSearchBar();
        initRecyclerViews();
        setItemClickListeners();
        // Only pull-to-refresh is enabled; no paging happens on this screen.
        refreshLayout.setEnableLoadMore(false);
        // MainActivity passes its touch events to touchListener, which feeds each one to this
        // detector and its FloatScrollListener; the cast to MainActivity means this fragment must
        // be hosted there or it throws ClassCastException.
        final GestureDetector gestureDetector = new GestureDetector(getActivity(), new FloatScrollListener());
        touchListener = new MainActivity.TouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {
                gestureDetector.onTouchEvent(ev);
                // Always returns false after giving the event to the detector.
                return false;
            }
        };
        ((MainActivity) getActivity()).addTouchListener(touchListener);
    }


    /**
     * The MainHomeBean argument is not read; the method only stops the refresh indicator.
     */
    public void finishRefreshing(MainHomeBean result) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getActivity()).removeTouchListener(touchListener);
    }

    private List<HomeGridBean> categoryList = new ArrayList<>();
    private List<CourseOfflineBean> offlineList = new ArrayList<>();


    @Override
    public void loadData() {
        // Starts seven independent requests. Each show method answers separately and calls
        // refreshLayout.finishRefresh() itself.
        getPresenter().loadBanners("HOME", "1");
        getPresenter().loadGrid("HOME2", "2");
        getPresenter().loadHotCourses("HOME", "5");
        getPresenter().loadPopups();
        getPresenter().loadEveryDay();
        getPresenter().loadOfflineCourses("0", "3");
        getPresenter().loadNewCourses("0", "5");


    }

    //广告页
    @Override
    public void showBanners(List<BannerListBean> result) {
        // Stops the refresh indicator first, as every show method does. Both lists are recreated,
        // but initBanner runs only for a non-empty result, so an empty or null response leaves the
        // widget showing its last images.
        refreshLayout.finishRefresh();
        bannerImages = new ArrayList<>();
        bannerItems = new ArrayList<>();
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                bannerImages.add(result.get(i).getDisplayPic());
            }
            initBanner(result);
        }
    }

    //宫格
    @Override
    public void showGrid(List<HomeGridBean> result) {
        refreshLayout.finishRefresh();
        // A null or empty result returns early, so the grid keeps its previous items.
        if (result == null || result.size() <= 0) return;
        // Column count follows item count. 1, 2, 3, 5 or 6 items get 3 spans (6 items fill two
        // rows of 3), and 4, 7 or 8 items get 4 spans (8 items fill two rows of 4). Any other
        // count keeps the current span count: 4 on first load, otherwise the last one set.
        switch (result.size()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
                mGridlayoutManager.setSpanCount(3);
                break;
            case 4:
            case 7:
            case 8:
                mGridlayoutManager.setSpanCount(4);
                break;
        }
        mGridAdapter.setNewData(result);

    }

    //弹窗
    @Override
    public void showPopups(List<HomePagePopupData> result) {
        refreshLayout.finishRefresh();
        // Only the first popup response is used, and of it only the first entry.
        if (popupPending) {
            popupPending = false;
            if (result != null && result.size() > 0) {
                showPopup(result.get(0));
            }
        }
    }

    //离线课程
    @Override
    public void showOfflineCourses(List<CourseOfflineBean> result) {
        refreshLayout.finishRefresh();
        // A null or empty result leaves the previous offline courses in the list.
        if (result != null && result.size() > 0) {
            mAdapter.setNewData(result);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showHotCourses(List<HomeHotBean> result) {
        refreshLayout.finishRefresh();
        // hotList holds the same objects as result, so setting the item type on its first element
        // also changes the first item the adapter receives.
        hotList.clear();
        if (result != null && result.size() > 0) {
            hotList.addAll(result);
            hotList.get(0).setItem_type(1);
        }
        mHotAdapter.setNewData(result);
        mHotAdapter.notifyDataSetChanged();
    }

    //最新课程
    @Override
    public void showNewCourses(List<NewCourseBean> result) {
        refreshLayout.finishRefresh();
        // Clearing and refilling courseList alongside the adapter keeps positions aligned for the
        // update list's click handler, which reads courseList, not the adapter's data.
        courseList.clear();
        if (result != null && result.size() > 0) {
            courseList.addAll(result);
        }
        mUpdateAdapter.setNewData(result);
    }

    //每日一课
    @Override
    public void showEveryDay(NewEveryDayBean result) {
        refreshLayout.finishRefresh();
        // Stored before the null check so that a null response also disables the rlCount click.
        everyDayBean = result;
        // Without a title, neither the subtitle nor the image is updated, and the previous content
        // stays.
        if (result != null && result.getTitle() != null) {
            tvCountSubtitle.setText("" + result.getTitle());
            // Rounded to a 4 corner value; the same image is used while loading, on load error,
            // and when the URL is null.
            RequestOptions options = new RequestOptions()
                    .transform(new RoundedCornersTransform(4))
                    .placeholder(2131231321)
                    .error(2131231321)
                    .fallback(2131231321);
            // Loading through the application context ties the request to the application rather
            // than to this fragment's lifecycle.
            Glide.with(AppUtils.getAppContext()).load(result.getDisplayPic())
                    .apply(options)
                    .into(ivDayIcon);
        }
    }


    /**
     * 设置状态栏高度
     */
    private void setupSearchBar() {
        // The search bar is pushed down by the status bar height so it starts below the status
        // bar.
        statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());//获取状态栏高度
        RelativeLayout.LayoutParams searchBarParams = (RelativeLayout.LayoutParams) lv_search.getLayoutParams();
        searchBarParams.topMargin = statusBarHeight;
        lv_search.setLayoutParams(searchBarParams);

        // Stops any refresh indicator left running while the views are being set up.
        finishRefreshing(new MainHomeBean());

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (positionOffset > 1.0f) return;
                // Maps the padded page position back into 1..bannerCount. With 3 images, position
                // 0 becomes 3, position 4 becomes 1, and 1 to 3 stay the same; right then gives
                // the next page, for example left 3 gives (3 + 1) % 3 = 1.
                int left = position;
                if (left == 0) {
                    left = bannerCount;
                }
                if (left > bannerCount) {
                    left = 1;
                }
                int right = (left + 1) % bannerCount;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void initRecyclerViews() {
        // The countdown starts during view setup, independently of any loaded data.
        startCountDown(tvCountCount);

        //课程类别
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleType.setLayoutManager(layoutManager);
        // Every adapter starts without data; the matching show method fills it later.
        mAdapter = new HomeTypeAdapter(2131558565, null);
        recycleType.setAdapter(mAdapter);

        //宫格
        mGridlayoutManager = new GridLayoutManager(getContext(), 4);
        recycleGrid.setLayoutManager(mGridlayoutManager);
        // Grid and hot lists have nested scrolling off, so they move with nscrollView instead of
        // scrolling on their own.
        recycleGrid.setNestedScrollingEnabled(false);
        recycleGrid.setHasFixedSize(true);
        recycleGrid.setFocusable(false);
        mGridAdapter = new HomeGridAdapter(2131558563, null);
        recycleGrid.setAdapter(mGridAdapter);

        //最新课程
        LinearLayoutManager managerUpdate = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recycleUpdate.setLayoutManager(managerUpdate);
        mUpdateAdapter = new HomeUpdateAdapter(2131558562, null);
        recycleUpdate.setAdapter(mUpdateAdapter);

        //推荐
        LinearLayoutManager hotLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recycleHot.setLayoutManager(hotLayoutManager);
        recycleHot.setNestedScrollingEnabled(false);
        recycleHot.setHasFixedSize(true);
        mHotAdapter = new HomeHotAdapter(2131558564, null);
        recycleHot.setAdapter(mHotAdapter);
    }

    private void initTabs() {
        // Only one tab is added. The listener swaps the hot list's content by tab position:
        // position 0 restores hotList, position 1 clears the adapter and shows an empty view.
        tablayout.addTab(tablayout.newTab().setText("热门推荐"));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab mtab) {
                switch (mtab.getPosition()) {
                    case 0:
                        //热门推荐
                        mHotAdapter.setNewData(hotList);
                        mHotAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        mHotAdapter.setNewData(null);
                        mHotAdapter.setEmptyView(getEmptyView(2131231011, "暂无数据"));
                        mHotAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab mtab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab mtab) {
            }
        });
    }

    /**
     * 轮播广告
     *
     * @param ads
     */
    private void initBanner(final List<BannerListBean> ads) {
        // Precondition: bannerImages is non-empty, which showBanners guarantees; bannerCount 0
        // would make the first get call use index -1. Example with images A, B, C: bannerCount is
        // 3, the loop runs i = 0..4, and bannerItems becomes C, A, B, C, A.
        bannerCount = bannerImages.size();
        bannerItems.clear();
        for (int i = 0; i <= bannerCount + 1; i++) {
            BannerItem item = new BannerItem();
            if (i == 0) {
                item.setImageUrl(bannerImages.get(bannerCount - 1));
            } else if (i == bannerCount + 1) {
                item.setImageUrl(bannerImages.get(0));
            } else {
                item.setImageUrl(bannerImages.get(i - 1));
            }
            bannerItems.add(item);
        }
        // The loader gets the padded items, while setImages gets the unpadded URLs.
        mBannerAdapter = new PaletteImageLoader(bannerItems);
        banner.setImageLoader(mBannerAdapter);
        banner.setImages(bannerImages);
        // Pages auto-advance every 3000 milliseconds.
        banner.setDelayTime(3000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes the ads list passed in, so clicks resolve against the same
                // response that built the banner.
                ForwardAddressBean bean = JsonUtils.fromJson(ads.get(position).getForwardAddress(), ForwardAddressBean.class);
                // forwardType 1 builds an ARouter path from the parsed router and passes type and
                // id; type 2 opens the web URL with the banner title. Any other type does nothing,
                // and only type 2 is throttled.
                switch (ads.get(position).getForwardType()) {
                    case 1:
                        if (AccountHelper.isLoggedIn()) {
                            Postcard post = ARouter.getInstance().build("/android/" + bean.getRouter());
                            post.withString("type", "" + ads.get(position).getType());
                            post.withString("id", bean.getId());
                            post.navigation();
                        } else {
                            startActivity(new Intent(getActivity(), VerificationCodeLoginActivity.class));
                        }
                        break;
                    case 2:
                        if (ClickThrottle.isFastClick())
                            return;
                        if (AccountHelper.isLoggedIn()) {
                            WebViewActivity.start(AppUtils.getAppContext(), bean.getWebUrl(), ads.get(position).getTitle());
                        } else {
                            startActivity(new Intent(getActivity(), VerificationCodeLoginActivity.class));
                        }
                        break;
                }
            }
        });


        banner.start();
    }

    /**
     * The four ids match lv_search, tvGrowth, tvOfflineMore and rlCount. Each branch checks
     * ClickThrottle first and sends logged-out users to the login screen.
     */
    @OnClick({2131362283, 2131362766, 2131362829, 2131362487})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131362283:
                if (ClickThrottle.isFastClick())
                    return;
                if (AccountHelper.isLoggedIn()) {
                    Postcard post = ARouter.getInstance().build("/android/search");
                    post.withString("course", "home");
                    post.navigation();
                } else {
                    startActivity(new Intent(getActivity(), VerificationCodeLoginActivity.class));
                }
                break;
            case 2131362829:
                if (ClickThrottle.isFastClick())
                    return;
                if (AccountHelper.isLoggedIn()) {
                    Postcard post = ARouter.getInstance().build("/android/offlineActivity");
                    post.navigation();
                } else {
                    startActivity(new Intent(getActivity(), VerificationCodeLoginActivity.class));
                }
                break;
            case 2131362766:
                if (ClickThrottle.isFastClick())
                    return;
                //会员中心
                if (AccountHelper.isLoggedIn()) {
                    Postcard post = ARouter.getInstance().build("/android/vipCenter");
                    post.navigation();
                } else {
                    startActivity(new Intent(getActivity(), VerificationCodeLoginActivity.class));
                }
                break;
            case 2131362487:
                if (ClickThrottle.isFastClick())
                    return;
                // Nothing happens until showEveryDay has stored a lesson.
                if (everyDayBean == null)
                    return;
                if (AccountHelper.isLoggedIn()) {
                    Postcard post = ARouter.getInstance().build("/android/everyDayDetail");
                    // The course id becomes a string extra, with the type fixed to "2" for this
                    // route.
                    post.withString("id", "" + everyDayBean.getCourseId());
                    post.withString("type", "2");
                    post.navigation();
                } else {
                    startActivity(new Intent(getActivity(), VerificationCodeLoginActivity.class));
                }
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void setItemClickListeners() {
        // Registers this fragment for pulls on refreshLayout; onRefresh then calls loadData.
        refreshLayout.setOnRefreshListener(this);
        mGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's forwardAddress is parsed from JSON; when parsing gives null the click
                // is ignored. Router "MENU" opens main_type with the id as its title extra, "URL"
                // opens the web page, and any other router does nothing.
                ForwardAddressBean bean = JsonUtils.fromJson(mGridAdapter.getData().get(position).getForwardAddress(), ForwardAddressBean.class);
                if (bean != null) {
                    switch (bean.getRouter()) {
                        case "MENU":
                            if (ClickThrottle.isFastClick())
                                return;
                            if (AccountHelper.isLoggedIn()) {
                                Postcard post = ARouter.getInstance().build("/android/main_type");
                                post.withString("title", bean.getId() + "");
                                post.navigation();
                            } else {
                                startActivity(new Intent(getActivity(), VerificationCodeLoginActivity.class));
                            }
                            break;
                        case "URL":
                            if (ClickThrottle.isFastClick())
                                return;
                            if (AccountHelper.isLoggedIn()) {
                                WebViewActivity.start(AppUtils.getAppContext(), bean.getWebUrl(), mGridAdapter.getData().get(position).getTitle());
                            } else {
                                startActivity(new Intent(getActivity(), VerificationCodeLoginActivity.class));
                            }
                            break;
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No throttle here; a logged-in click opens CourseDetailsActivity with the offline
                // course id.
                if (AccountHelper.isLoggedIn()) {
                    Intent intent = new Intent(AppUtils.getAppContext(), CourseDetailsActivity.class);
                    intent.putExtra("id", mAdapter.getData().get(position).getId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), VerificationCodeLoginActivity.class));
                }
            }
        });

        mUpdateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AccountHelper.isLoggedIn()) {
                    // Both branches use the same video route with id and type. A courseType other
                    // than "video" also adds the "dszx" extra.
                    if (courseList.get(position).getCourseType().equals("video")) {
                        Postcard post = ARouter.getInstance().build("/android/video");
                        post.withString("id", "" + courseList.get(position).getId());
                        post.withString("type", "" + courseList.get(position).getType());
                        post.navigation();
                    } else {
                        Postcard post = ARouter.getInstance().build("/android/video");
                        post.withString("id", "" + courseList.get(position).getId());
                        post.withString("type", "" + courseList.get(position).getType());
                        post.withString("dszx", "导师专享");
                        post.navigation();
                    }
                } else {
                    startActivity(new Intent(getActivity(), VerificationCodeLoginActivity.class));
                }
            }
        });
        mHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Handles clicks the same way as the banner listener, except that forwardType 1 is
                // throttled here too.
                ForwardAddressBean bean = JsonUtils.fromJson(mHotAdapter.getData().get(position).getForwardAddress(), ForwardAddressBean.class);

                switch (mHotAdapter.getData().get(position).getForwardType()) {
                    case 1:
                        if (ClickThrottle.isFastClick())
                            return;
                        if (AccountHelper.isLoggedIn()) {
                            Postcard post = ARouter.getInstance().build("/android/" + bean.getRouter());
                            post.withString("type", "" + mHotAdapter.getData().get(position).getType());
                            post.withString("id", bean.getId());
                            post.navigation();
                        } else {
                            startActivity(new Intent(getActivity(), VerificationCodeLoginActivity.class));
                        }
                        break;
                    case 2:
                        if (ClickThrottle.isFastClick())
                            return;
                        if (AccountHelper.isLoggedIn()) {
                            WebViewActivity.start(AppUtils.getAppContext(), bean.getWebUrl(), mHotAdapter.getData().get(position).getTitle());
                        } else {
                            startActivity(new Intent(getActivity(), VerificationCodeLoginActivity.class));
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here, rather than in onDestroy, stops onTick from writing to tvCountCount
        // after the view is gone; setting the field to null prevents a second cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    // 倒计时
    public void startCountDown(final TextView secondTextView) {
        long millisLeft = 0;
        long currentTime = System.currentTimeMillis();
        // The first 11 characters of the formatted time are the date plus its trailing space, so
        // appending "23:59:59" forms a full timestamp that sdf can parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(new Date(System.currentTimeMillis())).substring(0, 11);
        Date date = null;
        try {
            date = sdf.parse(time + "23:59:59");
            long endOfDay = date.getTime();
            // Milliseconds left until 23:59:59 today. At 22:30:00 this is 5,399,000. If parsing
            // fails, millisLeft stays 0 and the timer reaches onFinish almost at once.
            millisLeft = endOfDay - currentTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }


        //倒计时时间:毫秒 定时间隔 毫秒
        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Removes whole days, then splits the rest into hours, minutes and seconds. For
                // 5,399,000 ms: hh = 1, leaving 1,799,000; mm = 29, leaving 59,000; ss = 59, shown
                // as 01:29:59.
                millisUntilFinished = millisUntilFinished - millisUntilFinished / (24 * 60 * 60 * 1000) * (24 * 60 * 60 * 1000);
                long hh = millisUntilFinished / (60 * 60 * 1000);
                millisUntilFinished -= hh * (60 * 60 * 1000);
                long mm = millisUntilFinished / (60 * 1000);
                millisUntilFinished -= mm * (60 * 1000);
                long ss = millisUntilFinished / 1000;
                // 把小于10的时间前面补零
                String hoursText = hh < 10 ? ("0" + hh) : hh + "";
                String minutesText = mm < 10 ? ("0" + mm) : mm + "";
                String secondsText = ss < 10 ? ("0" + ss) : ss + "";

                secondTextView.setText("免费剩余 " + hoursText + ":" + minutesText + ":" + secondsText);
            }

            @Override
            public void onFinish() {
                // When the day's countdown ends, rlCount is passed to ViewAnimator.animateView.
                ViewAnimator.animateView(rlCount, true, 500);
            }
        };
        countDownTimer.start();
    }

    private void showPopup(final HomePagePopupData data) {
        // A new popup is built for each call; its image has a corner value of 8, and one image
        // serves as placeholder, error and fallback.
        popupDialog = new DialogUtils().createPopup(getActivity(), 2131558686);
        ImageView iv_popup = popupDialog.getContentView().findViewById(2131362202);
        ImageView iv_pop_close = popupDialog.getContentView().findViewById(2131362201);
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCornersTransform(8))
                .placeholder(2131231059)
                .error(2131231059)
                .fallback(2131231059);
        Glide.with(AppUtils.getAppContext()).load(data.getDisplayPic()).apply(options).into(iv_popup);

        iv_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                // The popup is dismissed before any route is checked, so it closes even when no
                // navigation follows.
                popupDialog.dismiss();

                ForwardAddressBean bean = JsonUtils.fromJson(data.getForwardAddress(), ForwardAddressBean.class);
                // Only the "activity", "h5" and "video" routers navigate; any other value, or no
                // address or router, just closes the popup.
                if (bean == null || bean.getRouter() == null)
                    return;
                switch (bean.getRouter()) {
                    case "activity":
                        if (ClickThrottle.isFastClick())
                            return;
                        if (AccountHelper.isLoggedIn()) {
                            Intent intent = new Intent(AppUtils.getAppContext(), CourseDetailsActivity.class);
                            intent.putExtra("id", bean.getId());
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(getActivity(), VerificationCodeLoginActivity.class));
                        }
                        break;
                    case "h5":
                        if (ClickThrottle.isFastClick())
                            return;
                        if (AccountHelper.isLoggedIn()) {
                            WebViewActivity.start(AppUtils.getAppContext(), bean.getWebUrl(), data.getTitle());
                        } else {
                            startActivity(new Intent(getActivity(), VerificationCodeLoginActivity.class));
                        }
                        break;
                    case "video":
                        if (ClickThrottle.isFastClick())
                            return;
                        if (AccountHelper.isLoggedIn()) {
                            Postcard post = ARouter.getInstance().build("/android/" + bean.getRouter());
                            // For the video router, type is always sent as "1" and the id comes
                            // from the parsed address.
                            post.withString("type", "1");
                            post.withString("id", bean.getId());
                            post.navigation();
                        } else {
                            startActivity(new Intent(getActivity(), VerificationCodeLoginActivity.class));
                        }
                        break;
                }
            }
        });
        iv_pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                popupDialog.dismiss();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        // When the fragment is shown again, it reapplies its status bar color and dark mode. Any
        // exception, such as one from a null getActivity(), is caught and printed rather than
        // thrown.
        if (!hide) {
            try {
                setStatusBarColor(getActivity(), getActivity().getResources().getColor(statusBarColor));
                StatusBarUtil.setStatusBarDarkMode(statusBarDark, getActivity());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
