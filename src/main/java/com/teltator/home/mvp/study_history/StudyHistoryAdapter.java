/*
 * Draws each study-history group as a title plus an inner RecyclerView, whose
 * StudyHistoryChildAdapter shows the group's IdeaBeans. Every bind gives the inner list a fresh
 * layout manager and child adapter, so a recycled row shows only the current group's entries. A
 * tap on a child becomes a parent position and a child position, which are passed to the
 * ItemClickListener set through setItemClickListener.
 */
package com.teltator.home.mvp.study_history;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.entity.IdeaFeedBackBean;

import java.util.List;

public class StudyHistoryAdapter extends BaseQuickAdapter<IdeaFeedBackBean, BaseViewHolder> {

    private ItemClickListener listener;

    public StudyHistoryAdapter(int layoutResId, @Nullable List<IdeaFeedBackBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdeaFeedBackBean item) {
        //1.头部标题
        helper.setText(R.id.tv_history_title, item.getTitle());

        //2.配置子列表的RecyclerView适配器。
        RecyclerView rvList = helper.getView(R.id.rv_history_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(layoutManager);
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
        rvList.setFocusable(false);

        BaseQuickAdapter<IdeaFeedBackBean.IdeaBean, BaseViewHolder> childAdapter = new StudyHistoryChildAdapter(R.layout.item_study_history_child, item.getIdeaBeans());
        rvList.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getLayoutPosition is read at click time, so the parent index reflects the row's
                // current place; tapping child 2 in the second group calls onItemClick(1, 2). This
                // relies on setItemClickListener having run first, as StudyHistoryActivity does
                // right after setNewData.
                listener.onItemClick(helper.getLayoutPosition(), position);

            }
        });
    }


    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int father, int son);
    }
}
