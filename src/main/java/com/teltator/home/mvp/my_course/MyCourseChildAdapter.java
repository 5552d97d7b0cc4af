/*
 * Backs the nested list inside one course group, with one row per IdeaBean of that group; convert
 * sets nothing, so each row shows only what its layout holds.
 */
package com.teltator.home.mvp.my_course;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.entity.IdeaFeedBackBean;

import java.util.List;

public class MyCourseChildAdapter extends BaseQuickAdapter<IdeaFeedBackBean.IdeaBean, BaseViewHolder> {
    public MyCourseChildAdapter(int layoutResId, @Nullable List<IdeaFeedBackBean.IdeaBean> data) {
        super(layoutResId, data);
    }

    /**
     * The item is ignored, so every child row looks the same whatever its subtitle.
     */
    @Override
    protected void convert(BaseViewHolder helper, IdeaFeedBackBean.IdeaBean item) {
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
