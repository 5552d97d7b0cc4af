/*
 * Shows a course list in a vertical RecyclerView backed by CourseAnthologyAdapter. Tapping a row
 * highlights it and posts that course, tagged, through EventBusHelper so other screens can switch
 * to it. The adapter is a public field that starts with no data, so rows appear only after outside
 * code fills it.
 */
package com.teltator.home.fragment.course_anthology;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teltator.home.R;
import com.teltator.home.entity.CoursePlayerBean;
import com.teltator.home.event.EventBusHelper;
import com.teltator.home.event.TaggedValue;
import com.zss.ui.fragment.BaseFragment;
import com.zss.ui.mvp.IPresenter;

/**
 * 课程目录Fragment
 */

public class CourseAnthologyFragment extends BaseFragment {

    @BindView(R.id.recycle_catalogue)
    RecyclerView recycleCatalogue;

    public CourseAnthologyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_anthology;
    }

    @Override
    public void initInjector() {

    }


    @Override
    public void initView(Bundle extras) {
        // The recycler view must be set up first, because initListener dereferences the adapter
        // that initRecyclerView creates.
        initRecyclerView();
        initListener();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycleCatalogue.setLayoutManager(layoutManager);
        // BaseQuickAdapter replaces null data with an empty list, so the list starts blank.
        adapter = new CourseAnthologyAdapter(R.layout.live_catalogue_item, null);
        recycleCatalogue.setAdapter(adapter);
    }

    protected void initListener() {
        // The lambda uses the outer adapter field, not adapter1, so the field must still point to
        // the adapter shown.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // 设置选中
            adapter.setSelectedPosition(position);

            // 发送EventBus，切换课程
            CoursePlayerBean.CoursesBean course = adapter.getData().get(position);
            // The position is written onto the course object in the adapter's own list before
            // posting, so the receiver can read which row it was.
            course.setPosition(position);
            // Subscribers only see this course if they filter on the same tag value.
            EventBusHelper.post(new TaggedValue<>(1118481, course));
        });
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }
}
