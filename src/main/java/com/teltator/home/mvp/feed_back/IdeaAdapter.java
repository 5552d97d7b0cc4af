/*
 * Shows a two-level list of feedback groups. Each row shows a group title and a nested
 * RecyclerView of that group's items, driven by IdeaChildAdapter. A click on a nested item reaches
 * the listener set through setOnChildClickListener, as the group's position plus the item's
 * position within the group.
 */
package com.teltator.home.mvp.feed_back;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.entity.IdeaFeedBackBean;

import java.util.List;

public class IdeaAdapter extends BaseQuickAdapter<IdeaFeedBackBean, BaseViewHolder> {
    private OnChildItemClickListener childClickListener;

    public IdeaAdapter(int res, @Nullable List<IdeaFeedBackBean> data) {
        super(res, data);
    }

    /**
     * 添加子控件的事件
     */
    @Override
    protected void convert(BaseViewHolder helper, IdeaFeedBackBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView childList = helper.getView(R.id.rv_item);
        // Each bind creates a fresh layout manager and child adapter for the row's nested list,
        // replacing whatever the recycled row showed before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        childList.setLayoutManager(layoutManager);
        childList.setNestedScrollingEnabled(false);
        childList.setHasFixedSize(true);
        childList.setFocusable(false);

        // The group's getIdeaBeans() list is passed in directly as the child data.
        BaseQuickAdapter<IdeaFeedBackBean.IdeaBean, BaseViewHolder> childAdapter = new IdeaChildAdapter(R.layout.item_idear_list_subtitle, item.getIdeaBeans());
        childList.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The group index is read from the outer holder at click time, so it matches the
                // row's current layout position; position is the index within the nested list.
                childClickListener.onChildItemClick(helper.getLayoutPosition(), position);
            }
        });
    }

    public void setOnChildClickListener(OnChildItemClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public interface OnChildItemClickListener {
        void onChildItemClick(int groupPosition, int childPosition);
    }
}
