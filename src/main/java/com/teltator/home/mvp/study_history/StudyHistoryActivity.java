/*
 * Shows study history as a vertical list of titled groups, each row holding its own nested list of
 * entries, and is reachable through the ARouter path /android/studyRecord. initViews wires the
 * back arrow first and then builds the list. The list is filled with three parent beans and their
 * children, and a tap's parent and child positions are shown in a toast. initData does nothing and
 * createPresenter returns null.
 */
package com.teltator.home.mvp.study_history;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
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

/**
 * 历史记录页面
 */
@Route(path = "/android/studyRecord")
public class StudyHistoryActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // Besides naming the layout, this paints the status bar white and turns on StatusBarUtil's
        // light mode, so the styling runs whenever the layout id is requested.
        BaseActivity.setStatusBarColor(this, this.getResources().getColor(R.color.white));//修改应用状态栏颜色
        StatusBarUtil.setStatusBarLight(true, this);
        return R.layout.activity_study_history;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initTitleBar();
        initList();
    }

    @Override
    public void initData() {


    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    private void initTitleBar() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        // Nested scrolling is turned off here as it is for each row's inner list in
        // StudyHistoryAdapter.
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
        rvList.setFocusable(false);
        // Each row is inflated from item_study_history; the groups arrive through setNewData
        // below.
        StudyHistoryAdapter adapter = new StudyHistoryAdapter(R.layout.item_study_history, null);
        rvList.setAdapter(adapter);

        //组装数据
        List<IdeaFeedBackBean> testList = new ArrayList<>();

        List<IdeaFeedBackBean.IdeaBean> childlist = new ArrayList<>();
        IdeaFeedBackBean bean;
        IdeaFeedBackBean.IdeaBean childbean;
        //父
        for (int i = 0; i < 3; i++) {
            childlist.clear();
            bean = new IdeaFeedBackBean();
            bean.setTitle("今天" + i);
            //子
            for (int j = 0; j < 5; j++) {
                childbean = new IdeaFeedBackBean.IdeaBean();
                childbean.setSubtitle("子列表" + j);
                childlist.add(childbean);
            }
            bean.setIdeaBeans(childlist);
            testList.add(bean);
        }
        adapter.setNewData(testList);
        // Receives the parent row position and the child position; tapping the third entry of the
        // first group shows the toast 0setClick2.
        adapter.setItemClickListener(new StudyHistoryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int father, int son) {
                ToastUtils.show(father + "setClick" + son);

            }
        });
    }
}
