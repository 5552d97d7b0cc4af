package com.teltator.home.mvp.sign_record;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.entity.IdeaFeedBackBean;

import java.util.List;

/**
 * A row of the sign record: a month or a signed day, as its subtitle says.
 */
public class MonthAdapter extends BaseQuickAdapter<IdeaFeedBackBean.IdeaBean, BaseViewHolder>{

    public MonthAdapter(int layoutResId, @Nullable List<IdeaFeedBackBean.IdeaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdeaFeedBackBean.IdeaBean item) {
        helper.setText(R.id.tv_subtitle, item.getSubtitle());
      }

}
