package com.teltator.home.fragment.main_type;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.entity.CourseTopicsBean;

import java.util.List;

public class AllCourseChildAdapter extends BaseQuickAdapter<CourseTopicsBean, BaseViewHolder> {
    public AllCourseChildAdapter(int layoutResId, @Nullable List<CourseTopicsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTopicsBean item) {
    }
}
