/*
 * Binds each course group to a row that has a title, a header that can be tapped, and a nested
 * RecyclerView for that group's children. Each bind gives the nested list a new layout manager and
 * a new MyCourseChildAdapter over the group's IdeaBeans. A tap on a child is passed to the
 * OnChildClickListener as a group position and a child position.
 */
package com.teltator.home.mvp.my_course;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.entity.IdeaFeedBackBean;

import java.util.List;

public class MyCourseListAdapter extends BaseQuickAdapter<IdeaFeedBackBean, BaseViewHolder> {
    /**
     * Set through setClickListener, and read only when a child row is tapped.
     */
    private OnChildClickListener clickListener;
    public MyCourseListAdapter(int layoutResId, @Nullable List<IdeaFeedBackBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(final BaseViewHolder helper, IdeaFeedBackBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        final RecyclerView rv_child = helper.getView(R.id.rv_child);
        // Tapping the header toggles the child list between VISIBLE and GONE, which expands or
        // collapses the group.
        helper.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rv_child.getVisibility() == View.VISIBLE) {
                    rv_child.setVisibility(View.GONE);
                } else {
                    rv_child.setVisibility(View.VISIBLE);
                }
            }
        });
        // The holder may be reused for another group, so a new layout manager and child adapter
        // are set on every bind.
        rv_child.setLayoutManager(new LinearLayoutManager(mContext));
        rv_child.setNestedScrollingEnabled(false);
        rv_child.setHasFixedSize(true);
        rv_child.setFocusable(false);
        BaseQuickAdapter<IdeaFeedBackBean.IdeaBean, BaseViewHolder> adapter = new MyCourseChildAdapter(R.layout.my_course_child_item_layout, item.getIdeaBeans());
        rv_child.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setClickListener must be called before any child is tapped, since clickListener
                // is used here without a null check. The group position is read at tap time, so it
                // reflects where the row sits at that moment.
                clickListener.onChildClick(helper.getLayoutPosition(),position);
            }
        });
    }
    /**
     * groupPosition is the group's layout position and childPosition is the child's position
     * inside that group.
     */
    public interface OnChildClickListener{
        void onChildClick(int groupPosition, int childPosition);
    }
    public void setClickListener(OnChildClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
