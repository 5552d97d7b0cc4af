/*
 * Adapter for the entries inside one study-history group; it inflates the given layout for each
 * IdeaBean.
 */
package com.teltator.home.mvp.study_history;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.entity.IdeaFeedBackBean;

import java.util.List;

public class StudyHistoryChildAdapter extends BaseQuickAdapter<IdeaFeedBackBean.IdeaBean, BaseViewHolder> {

    public StudyHistoryChildAdapter(int layoutResId, @Nullable List<IdeaFeedBackBean.IdeaBean> data) {
        super(layoutResId, data);
    }

    /**
     * Defers to BaseQuickAdapter's own view type, so rows are typed exactly as they would be
     * without the override.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Writes nothing into the row, so each entry shows the inflated layout unchanged and its
     * subtitle is not displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, IdeaFeedBackBean.IdeaBean item) {
      }

}
