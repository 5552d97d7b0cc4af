package com.teltator.home.mvp.sign_record;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.entity.IdeaFeedBackBean;

import java.util.List;

/**
 * Binding writes nothing into the row, the same as SignAdapter.
 */
public class MonthAdapter extends BaseQuickAdapter<IdeaFeedBackBean.IdeaBean, BaseViewHolder>{

    public MonthAdapter(int layoutResId, @Nullable List<IdeaFeedBackBean.IdeaBean> data) {
        super(layoutResId, data);
    }

    /**
     * The item is never read, so null items do not fail here.
     */
    @Override
    protected void convert(BaseViewHolder helper, IdeaFeedBackBean.IdeaBean item) {
      }

}
