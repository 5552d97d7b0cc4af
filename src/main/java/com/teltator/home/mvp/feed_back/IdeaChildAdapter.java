/*
 * Adapter for a group's nested list: each row only puts the item's subtitle into
 * tv_idear_subtitle, and the row layout and data come in through the constructor.
 */
package com.teltator.home.mvp.feed_back;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.entity.IdeaFeedBackBean;

import java.util.List;

public class IdeaChildAdapter extends BaseQuickAdapter<IdeaFeedBackBean.IdeaBean, BaseViewHolder> {

    public IdeaChildAdapter(int res, @Nullable List<IdeaFeedBackBean.IdeaBean> data) {
        super(res, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdeaFeedBackBean.IdeaBean item) {
        helper.setText(R.id.tv_idear_subtitle, item.getSubtitle());
    }
}
