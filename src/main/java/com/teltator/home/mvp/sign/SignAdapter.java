/*
 * Adapter for the sign screen's list. BaseQuickAdapter inflates the given layout for each IdeaBean
 * row, and convert fills in nothing, leaving the item itself unread.
 */
package com.teltator.home.mvp.sign;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.entity.IdeaFeedBackBean;

import java.util.List;

public class SignAdapter extends BaseQuickAdapter<IdeaFeedBackBean.IdeaBean, BaseViewHolder> {

    public SignAdapter(int layoutResId, @Nullable List<IdeaFeedBackBean.IdeaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdeaFeedBackBean.IdeaBean item) {
    }

}
