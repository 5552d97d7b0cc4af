/*
 * Builds the sign-in screen: a pull-to-refresh layout holding a day counter, a sign-in button, a
 * row linking to the sign record, and a vertical list drawn by SignAdapter. initViews sets up the
 * list before the listeners. It has to, because initListeners attaches an item listener to the
 * adapter that initRecyclerView creates, and in the other order that adapter would still be null.
 * Taps on the record row and on the sign button reach onClick through the ButterKnife binding. The
 * title bar's left side closes the screen and its right side routes to another page.
 */
package com.teltator.home.mvp.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltator.home.R;
import com.teltator.home.dialog.WaitDialog;
import com.teltator.home.entity.IdeaFeedBackBean;
import com.teltator.home.ui.widget.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.mvp.IPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到
 */
public class SignActivity extends BaseActivity {


    @BindView(R.id.sm_LayoutSign)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_signDay)
    TextView tvSignDay;
    @BindView(R.id.tv_signList)
    TextView tvSignList;
    @BindView(R.id.rl_signList)
    RelativeLayout rlSignList;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    private SignAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler through SignActivity_ViewBinding;
        // the bound views stay null until this call returns.
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initRecyclerView();
        initListeners();
    }

    @Override
    public void initData() {

    }

    /**
     * 初始化
     */
    private void initRecyclerView() {
        // Only pull-down refresh stays enabled, because nothing on this screen loads further
        // pages.
        smartRefreshLayout.setEnableLoadMore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        // The list takes no part in nested scrolling, so it does not pass its scroll deltas on to
        // the parent layouts.
        rvList.setNestedScrollingEnabled(false);
        // Tells RecyclerView that adapter changes never alter the list's own size, so it can skip
        // re-measuring itself when items change.
        rvList.setHasFixedSize(true);
        rvList.setFocusable(false);
        // The adapter starts with no data and inflates item_idea for each row; rows arrive through
        // setNewData below.
        adapter = new SignAdapter(R.layout.item_idea, null);
        rvList.setAdapter(adapter);

        //构造测试数据
        List<IdeaFeedBackBean.IdeaBean> testList = new ArrayList<>();
        // Five null entries give five rows; SignAdapter.convert leaves its item unread, so the
        // rows show the layout as inflated.
        testList.add(null);
        testList.add(null);
        testList.add(null);
        testList.add(null);
        testList.add(null);
        adapter.setNewData(testList);
       }


    private void initListeners() {

        //标题栏监听
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {//返回箭头
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The right side of the title bar opens the page registered under /android/every_share
        // through ARouter.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/android/every_share").navigation();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }
        });

       }


    /**
     * Both views are wired here by the binding, which wraps each call in a debouncing listener;
     * any other id falls through the switch with no effect.
     */
    @OnClick({R.id.rl_signList, R.id.tv_sign})
    public void onClick(View v){
            switch (v.getId()){
                case R.id.tv_sign://签到
                    signIn();
                    break;
                    //签到记录
                case R.id.rl_signList:
                    ARouter.getInstance().build("/android/sign_record").navigation();
                    break;
            }
    }
    /**
     * Only shows a WaitDialog; the anonymous WaitListener overrides nothing, so no further step is
     * attached to the dialog.
     */
    private void signIn() {
        WaitDialog waitDialog = new WaitDialog(this);
        waitDialog.showWithListener(new WaitDialog.WaitListener() {
        });

    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }
}
