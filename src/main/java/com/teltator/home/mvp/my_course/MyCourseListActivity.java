/*
 * Shows a vertical list of course groups, each of which expands to a nested list of child rows.
 * getLayoutId sets the status bar before the layout is returned. initView wires the title bar and
 * builds the list. The list is filled with sample groups made in code rather than loaded, because
 * there is no presenter and loadData is empty. Tapping a child row shows a toast naming its group
 * and child positions.
 */
package com.teltator.home.mvp.my_course;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltator.home.R;
import com.teltator.home.common.util.StatusBarUtil;
import com.teltator.home.entity.IdeaFeedBackBean;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.util.ToastUtils;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.mvp.IPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyCourseListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    public int getLayoutId() {
        // This runs whenever the base class asks for the layout, so the white, light-style status
        // bar is applied as a side effect of that request.
        setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarLight(true, this);
        return R.layout.activity_my_course_list;
    }

    @Override
    public IPresenter createPresenter() {
        // This screen has no presenter, so nothing here may call a presenter.
        return null;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView(Bundle bundle) {
        initTitleBar();
        initRecyclerView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    private void initTitleBar() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        // Turning off nested scrolling and focus keeps the list from taking scroll and focus away
        // from its parent.
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
        rvList.setFocusable(false);

        // The adapter starts with no data; setNewData below supplies the rows.
        MyCourseListAdapter adapter = new MyCourseListAdapter(R.layout.my_course_group_item_layout, null);
        rvList.setAdapter(adapter);

        List<IdeaFeedBackBean> ideaFeedBackBeans = new ArrayList<>();
        List<IdeaFeedBackBean.IdeaBean> ideaBeans = new ArrayList<>();
        // Builds three sample groups titled with their index, giving each group a list of five
        // subtitled children.
        for (int i = 0; i < 3; i++) {
            ideaBeans.clear();
            IdeaFeedBackBean ideaFeedBackBean = new IdeaFeedBackBean();
            ideaFeedBackBean.setTitle("课程类型" + i);
            for (int j = 0; j < 5; j++) {
                IdeaFeedBackBean.IdeaBean ideaBean = new IdeaFeedBackBean.IdeaBean();
                ideaBean.setSubtitle("子列表" + j);
                ideaBeans.add(ideaBean);
            }
            ideaFeedBackBean.setIdeaBeans(ideaBeans);
            ideaFeedBackBeans.add(ideaFeedBackBean);
        }
        // setNewData replaces the adapter's empty list and redraws the rows.
        adapter.setNewData(ideaFeedBackBeans);
        adapter.setClickListener(new MyCourseListAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int groupPosition, int childPosition) {
                // Group 1, child 3 shows the text "1setClick3".
                ToastUtils.show(groupPosition + "setClick" + childPosition);
            }
        });
    }

}
