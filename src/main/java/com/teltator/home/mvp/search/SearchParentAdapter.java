/*
 * Renders each search category (SearchBean) as a row with a title, a "more" header and a divider,
 * then fills a nested vertical RecyclerView with that category's results through a new
 * SearchChildAdapter. Whether the header and divider show depends on the category's course type
 * string and on how many categories the adapter holds. Taps on child rows go to the
 * OnChildClickListener given through setOnChildClickListener, with the parent row's layout
 * position and the child position. That listener is called without a null check, so it must be set
 * before any child row can be tapped.
 */
package com.teltator.home.mvp.search;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.entity.SearchBean;

import java.util.List;

public class SearchParentAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

    /**
     * Replaced on every convert call, so it only ever holds the child adapter of the row bound
     * most recently.
     */
    private SearchChildAdapter childAdapter;
    private OnChildClickListener onChildClickListener;

    public SearchParentAdapter(int layoutResId, @Nullable List<SearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchBean bean) {
        holder.setText(R.id.tv_title, bean.getTypeName());
        // Registers the "more" header for the adapter's item child click callback, separate from
        // the child-row clicks below.
        holder.addOnClickListener(R.id.tv_album_list_header_more);

        // In this library setGone(id, true) shows a view and false hides it. A course type other
        // than "1" or "2" touches neither view, so a recycled holder keeps its previous state.
        switch (bean.getCourseType()){
            case "1":
                // For type "1" with several categories, "more" shows only when this category has
                // over three results (4 results shows it, 3 hides it). The inner size check
                // repeats the outer one, so the divider always shows on this branch.
                if (getData().size() > 1){
                    if (bean.getSearchResults().size() > 3){
                        holder.setGone(R.id.tv_album_list_header_more, true);
                    } else {
                        holder.setGone(R.id.tv_album_list_header_more, false);
                    }
                    if (getData().size() > 1){
                        holder.setGone(R.id.view_divider, true);
                    } else {
                        holder.setGone(R.id.view_divider, false);
                    }
                } else{
                    holder.setGone(R.id.tv_album_list_header_more, false);
                    holder.setGone(R.id.view_divider, false);
                }
                break;
            case "2":
                holder.setGone(R.id.tv_album_list_header_more, false);
                holder.setGone(R.id.view_divider, false);
                break;
        }
        //加载子RecyclerView
        RecyclerView rvRecyclerView = holder.getView(R.id.recyclerView);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecyclerView.setNestedScrollingEnabled(false);
        rvRecyclerView.setHasFixedSize(true);
        rvRecyclerView.setFocusable(false);
        // With a single category the child adapter is built with type "2" whatever the category's
        // own type is.
        if (getData().size() > 1){
            //多个类别时按本类别的课程类型加载子列表
            childAdapter = new SearchChildAdapter(bean.getSearchResults(), bean.getCourseType());
        } else{
            //只有一个类别时按类型 "2" 加载子列表
            childAdapter = new SearchChildAdapter(bean.getSearchResults(), "2");
        }
        rvRecyclerView.setAdapter(childAdapter);
        //子RecyclerView的点击事件交给外部回调处理
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //子项点击事件
                onChildClickListener.onItemChildClick(holder.getLayoutPosition(), position);
            }
        });
    }

    /**
     * 子项点击回调
     */
    public interface OnChildClickListener{
        void onItemChildClick(int parentPosition, int childPosition);
    }


    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }
}
