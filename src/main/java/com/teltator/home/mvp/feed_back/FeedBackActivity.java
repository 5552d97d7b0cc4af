/*
 * Shows the feedback entry screen: a list of titled question groups with nested items, and a
 * button that opens the feedback form. getLayoutId picks the layout and also styles the status
 * bar. Views are bound in onCreate, and initView then fills the list and makes the title bar's
 * left action close the screen. No presenter is created, so this screen makes no network calls of
 * its own.
 */
package com.teltator.home.mvp.feed_back;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.home.R;
import com.teltator.home.common.util.ClickThrottle;
import com.teltator.home.common.util.StatusBarUtil;
import com.teltator.home.entity.IdeaFeedBackBean;
import com.teltator.home.ui.widget.MyTitleBar;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zss.ui.util.ToastUtils;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.mvp.IPresenter;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.rv_idea)
    RecyclerView rvIdea;
    @BindView(R.id.tv_backing)
    TextView tvBacking;

    @Override
    public int getLayoutId() {
        // Status bar styling is done here, next to returning the layout: a white bar with the
        // StatusBarUtil light setting turned on.
        setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarLight(true, this);

        return R.layout.activity_feedback;
    }

    @Override
    public IPresenter createPresenter() {
        // Returning null leaves this screen without a presenter.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initIdeaList();
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the BindView fields and the OnClick handler to this activity, after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tv_backing)
    public void onClick() {
        // isFastClick guards against rapid repeated taps; the route opens only when it returns
        // false.
        if (!ClickThrottle.isFastClick()) {
            // Opens the page registered under this ARouter path.
            ARouter.getInstance().build("/android/backing").navigation();
        }
    }

    private void initIdeaList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvIdea.setLayoutManager(layoutManager);
        // Nested scrolling and focus are switched off, so the list neither scrolls on its own nor
        // takes focus.
        rvIdea.setNestedScrollingEnabled(false);
        rvIdea.setHasFixedSize(true);
        rvIdea.setFocusable(false);
        // The adapter starts with null data; the rows arrive through setNewData below.
        IdeaAdapter ideaAdapter = new IdeaAdapter(R.layout.item_idear_list, null);
        rvIdea.setAdapter(ideaAdapter);
        List<IdeaFeedBackBean> feedBackBeans = new ArrayList<>();
        List<IdeaFeedBackBean.IdeaBean> ideaBeans = new ArrayList<>();
        // Builds sample data: three groups titled 注册问题0 to 注册问题2, each given the ideaBeans list
        // filled with subtitles 子列表0 to 子列表4.
        for (int i = 0; i < 3; i++) {
            ideaBeans.clear();
            IdeaFeedBackBean feedBackBean = new IdeaFeedBackBean();
            feedBackBean.setTitle("注册问题" + i);
            for (int j = 0; j < 5; j++) {
                IdeaFeedBackBean.IdeaBean ideaBean = new IdeaFeedBackBean.IdeaBean();
                ideaBean.setSubtitle("子列表" + j);
                ideaBeans.add(ideaBean);
            }
            feedBackBean.setIdeaBeans(ideaBeans);
            feedBackBeans.add(feedBackBean);
        }
        ideaAdapter.setNewData(feedBackBeans);
        // IdeaAdapter supplies the group and child positions, which are only shown in a toast
        // here; for example, group 1, child 3 shows "1简单吗3".
        ideaAdapter.setOnChildClickListener(new IdeaAdapter.OnChildItemClickListener() {
            @Override
            public void onChildItemClick(int groupPosition, int childPosition) {
                ToastUtils.show(groupPosition + "简单吗" + childPosition);
            }
        });
    }
}
