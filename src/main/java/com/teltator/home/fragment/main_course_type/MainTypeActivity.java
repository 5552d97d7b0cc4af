/*
 * Shows all course modules of one course type as two linked lists. Modules appear on the left; on
 * the right, a single flattened list holds a header row and the course rows of each module, ending
 * with a footer. initView reads the extras, builds both recyclers and then attaches listeners,
 * which need the adapters. loadData asks the presenter for modules, and showCourses builds the
 * flattened list and positionMap. Scrolling the right list moves the left highlight and the index
 * label, and tapping a module scrolls to its header.
 */
package com.teltator.home.fragment.main_course_type;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltator.home.R;
import com.teltator.home.common.util.ClickThrottle;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.entity.AllCourseBean;
import com.teltator.home.entity.CourseScrollBean;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/android/main_type")
public class MainTypeActivity extends BaseActivity<AllCoursePresenter> implements MainTypeView {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.recycle_classify)
    RecyclerView recycleClassify;
    @BindView(R.id.recycle_course)
    RecyclerView recycleCourse;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    /**
     * Modules last delivered by the presenter; the scroll listener indexes into this list and runs
     * only when it holds at least one module.
     */
    private List<AllCourseBean> allCourses;
    /**
     * Right-hand rows in display order, built by showCourses: for each module one type 1 header
     * followed by its topics as type 0 rows, with a type 2 footer at the end.
     */
    private List<CourseScrollBean> courseItems = new ArrayList<>();
    private AllCourseClassifyAdapter classifyAdapter;
    private AllCourseChildAdapter courseAdapter;
    private String courseType;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Id of the module to open at, taken from the title extra and matched against module ids in
     * showCourses.
     */
    private String targetModuleId;

    private void setupRecyclers() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleClassify.setLayoutManager(manager);

        classifyAdapter = new AllCourseClassifyAdapter(2131558550, null);
        recycleClassify.setAdapter(classifyAdapter);

        linearLayoutManager = new LinearLayoutManager(this);
        recycleCourse.setLayoutManager(linearLayoutManager);

        courseAdapter = new AllCourseChildAdapter(null);
        recycleCourse.setAdapter(courseAdapter);

        recycleCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                indexHeight = tvIndex.getHeight();

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Nothing is synced until modules have arrived, so early scroll events are
                // ignored.
                if (linearLayoutManager instanceof LinearLayoutManager && null != linearLayoutManager && null != allCourses && allCourses.size() != 0) {
                    //获取第一个可见view的位置
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                    // The row's index picks both the highlighted left row and the module name
                    // shown in tvIndex, so it has to be a valid position in allCourses.
                    int index = courseItems.get(firstItemPosition).getIndex();

                    classifyAdapter.setSelectedPosition(index);
                    tvIndex.setText(allCourses.get(index).getModuleName()+"");

                }


            }
        });
    }


    private int indexHeight;
    /**
     * Maps a module's position in allCourses to the adapter position of its header row in
     * courseItems; both module taps and the initial scroll look positions up here.
     */
    private Map<Integer, Integer> positionMap = new HashMap<>();
    public void setupListeners() {

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (null != linearLayoutManager) {
                    // A tapped module's header is brought to the top of the right list with zero
                    // offset.
                    linearLayoutManager.scrollToPositionWithOffset(positionMap.get(position), 0);
                    linearLayoutManager.setStackFromEnd(true);
                }

            }
        });


        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Id and type are read on every tap, but only a course row (type 0) navigates, and
                // only the navigation is throttled; module headers and the footer hold no course.
                String id = courseAdapter.getData().get(position).getId();
                String type = courseAdapter.getData().get(position).getType();
                if (courseAdapter.getData().get(position).getItemType() == 0 && !ClickThrottle.isFastClick()) {
                    ARouter.getInstance().build("/android/video")
                            .withString("type", type)
                            .withString("id", id)
                            .navigation();
                }
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens search with course set to home, throttled like course taps.
                if (!ClickThrottle.isFastClick()) {
                    ARouter.getInstance().build("/android/search")
                            .withString("course", "home")
                            .navigation();
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }


    @Override
    public void showCourses(List<AllCourseBean> list) {
        // Stored even when null or empty, which keeps the scroll listener inactive.
        allCourses = list;
        if (list != null && list.size() > 0) {
            classifyAdapter.setNewData(list);
            int targetPosition = 0;

            for (int i = 0; i < list.size(); i++) {

                CourseScrollBean courseBeanHead = new CourseScrollBean();
                courseBeanHead.setIndexName(list.get(i).getModuleName() + "");
                courseBeanHead.setItemType(1);
                courseBeanHead.setItemIndex(i);

                courseItems.add(courseBeanHead);

                // Example: module 0 with two topics and module 1 with one give the rows header0,
                // t1, t2, header1, t3, footer. positionMap becomes {0→0, 1→3}, because header1 is
                // the last item once courseItems reaches size 4.
                if (i == 0) {
                    positionMap.put(i, 0);
                } else {
                    //除第一个以外，其头部的Position为当前列表的最后一项
                    positionMap.put(i, courseItems.size() - 1);
                }

                // targetModuleId picks the module to open at. If none is given or no id matches,
                // the first module is used.
                if (targetModuleId != null && targetModuleId.equals(list.get(i).getId())) {

                    targetPosition = i;
                }

                List<CourseScrollBean> children = list.get(i).getCourseTopics();

                if (children != null && children.size() > 0) {

                    for (int j = 0; j < children.size(); j++) {

                        // Each topic is tagged as a course row with its module's name and index,
                        // so the adapter renders it as type 0.
                        CourseScrollBean bean = children.get(j);
                        bean.setIndexName(list.get(i).getModuleName() + "");
                        children.get(j).setItemType(0);
                        children.get(j).setItemIndex(i);

                    }

                    courseItems.addAll(children);
                }


            }

            // The footer goes after the last module's rows and renders with an emptied title.
            CourseScrollBean footerBean = new CourseScrollBean();
            footerBean.setItemType(2);
            courseItems.add(footerBean);

            courseAdapter.setNewData(courseItems);

            if (null != linearLayoutManager) {
                // Opens at the header of the module matched by targetModuleId, or at the first
                // module's header when none matched.
                linearLayoutManager.scrollToPositionWithOffset(positionMap.get(targetPosition), 0);
                linearLayoutManager.setStackFromEnd(true);
            }

        }
        else {
            // With no modules, the course list shows an empty view with the text 暂无课程 (no courses
            // yet) instead.
            courseAdapter.setEmptyView(getEmptyView(2131231015, "暂无课程"));
            courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData(){
        getPresenter().requestCourses(courseType);
    }

    @Override
    public int getLayoutId() {
        return 2131558459;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Extras are read first, so targetModuleId and courseType are set before any data arrives.
        readIntentExtras();
        setupRecyclers();

        setupListeners();

    }

    @Override
    public AllCoursePresenter createPresenter() {
        return new AllCoursePresenter(new AllCourseModel(), this);
    }

    public void readIntentExtras() {
        String from = getIntent().getStringExtra("from");
        getIntent().getStringExtra("data");
        targetModuleId = getIntent().getStringExtra("title");

        // Any non-empty from extra selects the K12 course type; a missing or empty one selects
        // COMMON.
        if (StringUtils.isNotEmpty(from)) {
            courseType = "K12";
        }
        else {
            courseType = "COMMON";
        }
    }

}
