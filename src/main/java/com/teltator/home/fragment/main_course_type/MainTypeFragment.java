/*
 * Shows a two-pane course catalogue: a left list of course modules, and a right list that flattens
 * every module into a header row followed by its topic rows, ending with one footer row. initView
 * picks the course type from the launching Intent, builds both lists, wires the click handlers and
 * registers a touch listener with the hosting MainActivity; onDestroy removes that listener again.
 * loadData asks the presenter for courses of that type. showCourses receives the course list,
 * fills the flat list and records in positionMap where each module's header row sits. Tapping a
 * module scrolls the right list to that header, and scrolling the right list highlights the
 * matching module and updates the index label.
 */
package com.teltator.home.fragment.main_course_type;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltator.home.common.util.AccountHelper;
import com.teltator.home.common.util.ClickThrottle;
import com.teltator.home.common.util.StatusBarUtil;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.entity.AllCourseBean;
import com.teltator.home.entity.CourseScrollBean;
import com.teltator.home.mvp.login.VerificationCodeLoginActivity;
import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.ui.widget.FloatScrollListener;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements MainTypeView so it can receive the loading and course-list callbacks.
 */
public class MainTypeFragment extends BaseFragment<AllCoursePresenter> implements MainTypeView {
    /**
     * Holds "K12" or "COMMON" once initCourseType has run; loadData sends it to the presenter.
     */
    private String                  courseType;
    @BindView(2131362648)
    MyTitleBar titleBar;
    @BindView(2131362440)
    RecyclerView           recycleClassify;
    @BindView(2131362443)
    RecyclerView           recycleCourse;
    @BindView(2131362778)
    TextView               tvIndex;//索引

    /**
     * Backs the right-hand adapter: per module one header row (item type 1), then its topic rows
     * (type 0), and one footer row (type 2) at the very end.
     */
    private List<CourseScrollBean>       scrollItems   = new ArrayList<>();//课程主题集合
    private List<AllCourseBean>          courses;//全部课程
    private AllCourseClassifyAdapter classifyAdapter;
    private AllCourseChildAdapter    courseAdapter;
    private LinearLayoutManager      courseLayoutManager;
    /**
     * Maps a module's position in the left list to its header row in scrollItems; for example,
     * modules with 2 and 3 topics give 0→0 and 1→3.
     */
    private Map<Integer, Integer>    positionMap = new HashMap<>();//根据点击的索引定位
    private int                      indexHeight;//索引的高度
    /**
     * Kept in a field so onDestroy removes the same instance that initView added to MainActivity.
     */
    private MainActivity.TouchListener touchListener;//手势监听

    @Override
    public int getLayoutId() {
        return 2131558543;
    }

    @Override
    public AllCoursePresenter createPresenter() {
        return new AllCoursePresenter(new AllCourseModel(),this);
    }

    /**
     * 获取课程数据
     */
    @Override
    public void loadData() {
        // courseType is null until initCourseType has run.
        getPresenter().requestCourses(courseType);
    }

    /**
     * 初始化数据源
     */
    public void initCourseType(){
        String from = getActivity().getIntent().getStringExtra("from");
        String json = getActivity().getIntent().getStringExtra("data");
        // A null or empty "from" extra selects K12, and any other value selects COMMON.
        if (StringUtils.isEmpty(from)) {//K12课程
            courseType = "K12";
        }else {
            courseType = "COMMON";
        }
    }

    /**
     * 初始化控件
     */
    private void initRecyclerViews() {
        //左侧一级课程
        RecyclerView.LayoutManager classifyLayoutManager = new LinearLayoutManager(getActivity());
        recycleClassify.setLayoutManager(classifyLayoutManager);
        // Both adapters start with no data; showCourses supplies it once courses arrive.
        classifyAdapter = new AllCourseClassifyAdapter(2131558550,null);
        recycleClassify.setAdapter(classifyAdapter);
        //右侧具体课程
        courseLayoutManager = new LinearLayoutManager(getActivity());
        recycleCourse.setLayoutManager(courseLayoutManager);
        courseAdapter = new AllCourseChildAdapter(null);
        recycleCourse.setAdapter(courseAdapter);
        recycleCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Re-reads the label height on each scroll-state change, since a view's height is
                // 0 until it has been laid out.
                indexHeight = tvIndex.getHeight();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (courseLayoutManager != null && courseLayoutManager instanceof LinearLayoutManager) {
                    // There is nothing to map until showCourses has stored a non-empty list.
                    if (courses == null || courses.size() == 0) return;
                    // Reads the module number stored on the first visible row and uses it both to
                    // highlight the left list and to show that module's name in tvIndex.
                    int firstVisiblePosition = courseLayoutManager.findFirstVisibleItemPosition();
                    int index = scrollItems.get(firstVisiblePosition).getIndex();
                    classifyAdapter.setSelectedPosition(index);
                    tvIndex.setText(courses.get(index).getModuleName() +"");
                    scrollItems.get(firstVisiblePosition).getItemType();
                }
            }
        });


    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void showCourses(List<AllCourseBean> courseBeans) {
        // The list is stored even when it is empty or null, which makes onScrolled return early.
        courses = courseBeans;
        if (courseBeans != null && courseBeans.size() > 0) {
            // The left list shows the modules themselves, so its positions match the loop index i
            // below.
            classifyAdapter.setNewData(courseBeans);
            for (int i = 0; i < courseBeans.size(); i++) {
                CourseScrollBean scrollBean = new CourseScrollBean();
                scrollBean.setIndexName(courseBeans.get(i).getModuleName() + "");
                scrollBean.setItemType(1);
                scrollBean.setItemIndex(i);
                scrollItems.add(scrollBean);
                // A header's row equals scrollItems.size()-1 right after it is added. For example,
                // modules with 2 and 3 topics put their headers at 0 and 3, their topics at 1–2
                // and 4–6, and the footer at 7.
                if (i == 0) {
                    positionMap.put(i, 0);
                } else {
                    positionMap.put(i, scrollItems.size()-1);
                }
                List<CourseScrollBean> courseTopics = courseBeans.get(i).getCourseTopics();
                if (courseTopics != null && courseTopics.size() > 0) {
                    for (int j = 0; j < courseTopics.size(); j++) {
                        // The module's own topic beans are tagged in place with its name, row type
                        // 0 and module index before they are appended.
                        courseTopics.get(j).setIndexName(courseBeans.get(i).getModuleName() + "");
                        courseTopics.get(j).setItemType(0);
                        courseTopics.get(j).setItemIndex(i);
                    }
                    scrollItems.addAll(courseTopics);
                }
            }
            //添加底部占位
            CourseScrollBean footData = new CourseScrollBean();
            // Type 2 is neither a header nor a course row, so course taps ignore it.
            footData.setItemType(2);
            scrollItems.add(footData);

            courseAdapter.setNewData(scrollItems);
        } else {
            // With no courses, the adapter shows an empty view with the given drawable and text
            // instead of rows.
            courseAdapter.setEmptyView(createEmptyView(2131231015,"暂无课程"));
            courseAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Moves the title bar below the status bar by using the status-bar height as its top
        // margin; the cast requires LinearLayout params.
        int top = StatusBarUtil.getStatusBarHeight(getActivity());
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        titleParams.topMargin = top;
        titleBar.setLayoutParams(titleParams);
        // Order matters: courseType must be set and both adapters built before setListeners
        // attaches handlers to them.
        initCourseType();
        initRecyclerViews();
        setListeners();
        // Each touch event that MainActivity passes on is fed to a GestureDetector using
        // FloatScrollListener, and the listener returns false for every event.
        final GestureDetector detector = new GestureDetector(getActivity(),new FloatScrollListener());
        touchListener = new MainActivity.TouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {
                detector.onTouchEvent(ev);
                return false;
            }
        };
        ((MainActivity)getActivity()).addTouchListener(touchListener);
    }

    @Override
    public void onDestroy() {
        // The listener added in initView is removed after the superclass teardown.
        super.onDestroy();
        ((MainActivity)getActivity()).removeTouchListener(touchListener);
    }

    /**
     * 初始化点击事件
     */
    public void setListeners() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (courseLayoutManager != null) {
                    // positionMap turns the tapped module into its header row, and offset 0 places
                    // that header at the top of the right list.
                    courseLayoutManager.scrollToPositionWithOffset(positionMap.get(position),0);
                    courseLayoutManager.setStackFromEnd(true);
                }

            }
        });
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Id and type are read for any row but are only used for course rows.
                String courseId = courseAdapter.getData().get(position).getId();
                String courseType = courseAdapter.getData().get(position).getType();
                // Only course rows (type 0) respond: module headers and the footer hold no course.
                // Rapid repeat taps are ignored, and logged-out users go to verification-code
                // login instead.
                if (courseAdapter.getData().get(position).getItemType() == 0 && !ClickThrottle.isFastClick()) {
                    if (AccountHelper.isLoggedIn()) {
                        // Opens the "/android/video" route through ARouter, passing the row's type
                        // and id as string extras.
                        Postcard postcard = ARouter.getInstance().build("/android/video");
                        postcard.withString("type", courseType);
                        postcard.withString("id", courseId);
                        postcard.navigation();
                    } else {
                        startActivity(new Intent(getActivity(),VerificationCodeLoginActivity.class));
                    }
                }
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickThrottle.isFastClick()) {
                    if (AccountHelper.isLoggedIn()) {
                        // Search opens with "course" set to "home"; like course taps, the tap is
                        // throttled and logged-out users go to login.
                        Postcard postcard = ARouter.getInstance().build("/android/search");
                        postcard.withString("course", "home");
                        postcard.navigation();
                    } else {
                        startActivity(new Intent(getActivity(),VerificationCodeLoginActivity.class));
                    }
                }
            }
        });
    }
}
