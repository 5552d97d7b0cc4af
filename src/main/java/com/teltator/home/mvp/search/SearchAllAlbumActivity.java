/*
 * Lists every result of one search group. start writes the group's name and its results, as JSON
 * text, into the intent, and initView parses them back into the list. A tapped result opens the
 * player route with its type and id.
 */
package com.teltator.home.mvp.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltator.home.R;
import com.teltator.home.entity.SearchBean;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.mvp.IPresenter;
import com.zss.ui.util.JsonUtils;

import java.util.List;

/**
 * All results of one search group (extra "data": the results as JSON text, "title": the group's name).
 */
public class SearchAllAlbumActivity extends BaseActivity<IPresenter> {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.recycle_album)
    RecyclerView recycleAlbum;

    /**
     * start builds both extras that initView reads; the results cross the intent as one JSON
     * string.
     */
    public static void start(Context context, SearchBean group) {
        context.startActivity(new Intent(context, SearchAllAlbumActivity.class)
                .putExtra("title", group.getTypeName())
                .putExtra("data", JsonUtils.toJson(group.getSearchResults())));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_all_album;
    }

    @Override
    public IPresenter createPresenter() {
        // With no presenter, all work is done in initView.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setLeftLayoutClickListener(v -> finish());
        List<SearchBean.SearchResultsBean> albums =
                JsonUtils.parseArray(getIntent().getStringExtra("data"), SearchBean.SearchResultsBean.class);
        // The adapter is given the same albums list the click listener indexes, so a position maps
        // straight to a result.
        SearchChildAdapter adapter = new SearchChildAdapter(albums, "2");
        adapter.setOnItemClickListener((a, view, position) -> ARouter.getInstance().build("/android/video")
                .withString("type", albums.get(position).getType())
                .withString("id", albums.get(position).getId())
                .navigation());
        recycleAlbum.setLayoutManager(new LinearLayoutManager(this));
        recycleAlbum.setAdapter(adapter);
    }
}
