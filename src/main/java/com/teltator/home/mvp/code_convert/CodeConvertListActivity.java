/*
 * Shows one paged list of exchange codes, chosen at launch by the boolean extra "id": used codes
 * with the redeeming user's profile, or unused codes that can be copied. initView reads the mode
 * in initTitleBar and then builds the matching adapter. initData and the refresh layout's refresh
 * and load-more events ask ConvertRecordPresenter for a page, and results come back through
 * onListLoaded or showError. The shared pageIndex field tracks the next page to request. In unused
 * mode a title-bar button asks the presenter for a new code, which onCodeCreated shows in a popup.
 */
package com.teltator.home.mvp.code_convert;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.common.util.ClickThrottle;
import com.teltator.home.common.util.DialogUtils;
import com.teltator.home.common.util.ImageUtils;
import com.teltator.home.config.AppUtils;
import com.teltator.home.popup.FadingPopupWindow;
import com.teltator.home.entity.ConvertCodeListItemBean;
import com.teltator.home.entity.CreateCodeBean;
import com.teltator.home.ui.widget.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

import java.util.List;

@Route(path = "/android/codeConvertList")
public class CodeConvertListActivity extends BaseActivity<ConvertRecordPresenter>
        implements ConvertListView {

    @BindView(R.id.title)
    MyTitleBar titleBar;
    @BindView(R.id.picture_recycler_view)
    RecyclerView recycleConvert;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Points at whichever of userAdapter or codeAdapter setupAdapter built; the RecyclerView and
     * onListLoaded use only this field, so it must be set before any page arrives.
     */
    BaseQuickAdapter adapter;
    UserInfoAdapter userAdapter;
    CodeInfoAdapter codeAdapter;
    /**
     * Next page number to request; reset to 0 on refresh, raised by one after each non-empty page
     * and lowered by one after an empty one.
     */
    private int pageIndex = 0;
    /**
     * Page length sent with each request; a returned page shorter than this is taken as the last
     * one.
     */
    private int pageSize = 20;
    /**
     * True lists unused codes, false lists used ones; set from the launch intent in initTitleBar
     * and read by setupAdapter, initData and every list request.
     */
    private boolean unusedMode;

    @SuppressLint("NewApi")
    private void copyToClipboard(String code) {
        // Puts the code on the system clipboard as plain text with a null label, then shows a
        // confirmation toast.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText(null, code);
        clipboardManager.setPrimaryClip(myClip);
        AppUtils.toastOnUiThread("复制成功");
    }

    private void setupAdapter() {
        // The mode must already have been read by initTitleBar, which initView calls first;
        // otherwise the default false would build the used-code adapter.
        if (!unusedMode) {
            userAdapter = new UserInfoAdapter();
            adapter = userAdapter;

            userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ConvertCodeListItemBean item = (ConvertCodeListItemBean) adapter.getItem(position);
                    // 显示用户详情
                    if (!ClickThrottle.isFastClick()) {
                        // Reached only when isFastClick returns false; passes the record's user id
                        // as the int extra "id".
                        Postcard postcard = ARouter.getInstance().build("/android/vipDetailInfo");
                        postcard.withInt("id", item.getRecordDto().getUserId());
                        postcard.navigation();
                    }
                }
            });
            userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ConvertCodeListItemBean item = (ConvertCodeListItemBean) adapter.getItem(position);
                    String phone = item.getRecordDto().getPhone();
                    // Only the child views registered with addOnClickListener in
                    // UserInfoAdapter.convert reach this listener; both actions use the record's
                    // phone number.
                    switch (view.getId()) {
                        case R.id.tv_call_phone:
                            AppUtils.callPhone(phone, CodeConvertListActivity.this);
                            break;
                        case R.id.tv_send_msg:
                            AppUtils.sendSms(phone, CodeConvertListActivity.this);
                            break;
                    }
                }
            });
        } else {
            // 未用领取码
            codeAdapter = new CodeInfoAdapter();
            adapter = codeAdapter;

            // CodeInfoAdapter registers only tv_copy_code, so any child click here copies that
            // row's exchange code without checking the view id.
            codeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ConvertCodeListItemBean item = (ConvertCodeListItemBean) adapter.getItem(position);
                    copyToClipboard(item.getExchangeCode());
                }
            });
        }


    }

    @SuppressLint("NewApi")
    @Override
    public void onListLoaded(List<ConvertCodeListItemBean> list) {
        // Ends the refresh or load-more animation, whichever one started this request.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Example with pageSize 20: a refresh sets pageIndex to 0 and gets 20 items, which replace
        // the list and move pageIndex to 1; the next load-more asks for page 1, gets 7, appends
        // them, moves pageIndex to 2 and, since 7 < 20, closes further loading.
        if (list == null || list.size() == 0) {
            // An empty first page clears the list and shows the empty-state image; an empty later
            // page leaves the shown items as they are.
            if (pageIndex == 0) {
                adapter.setNewData(list);
                adapter.setEmptyView(createEmptyView(R.drawable.empty, "暂无信息，快去邀请吧"));
            }
            // Steps pageIndex back by one and marks load-more as having no more data.
            pageIndex--;
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            if (pageIndex == 0) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            pageIndex++;
            if (list.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onCodeCreated(CreateCodeBean createCodeBean) {
        // A null bean gets an error toast instead of the popup.
        if (createCodeBean != null) {
            DialogUtils dialog = new DialogUtils();
            // Both popup buttons dismiss it and call autoRefresh to reload the list; the second
            // one also copies the new code.
            FadingPopupWindow popup = dialog.createPopup(this, R.layout.code_convert_dialog);
            TextView codeTv = popup.getContentView().findViewById(R.id.id_NumberTv);
            codeTv.setText(createCodeBean.getExchangeCode());
            Button cancelBtn = popup.getContentView().findViewById(R.id.id_tv_click_1);
            Button okBtn = popup.getContentView().findViewById(R.id.id_tv_click_2);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    refreshLayout.autoRefresh();
                }
            });
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    copyToClipboard(createCodeBean.getExchangeCode());
                    refreshLayout.autoRefresh();
                }
            });
        } else {
            ToastUtils.show("生成出错,请稍后重试...");
        }
    }

    @Override
    public void initData() {
        // Requests a page with the mode that initTitleBar read; pageIndex is still 0 at this
        // point.
        getPresenter().loadConvertList(unusedMode, pageIndex, pageSize);
        if (unusedMode) {
            // Only unused mode shows the title bar's right button, which asks the presenter for a
            // new code; the result arrives in onCodeCreated.
            titleBar.setRightLayoutVisibility(View.VISIBLE);
            titleBar.setRightLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPresenter().createCode();
                }
            });
        } else {
            titleBar.setRightLayoutVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String msg) {
        // Null or empty messages are not toasted, but the refresh and load-more states are still
        // closed.
        if (!TextUtils.isEmpty(msg)) {
            AppUtils.toastOnUiThread(msg);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hp_activity_image_list_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before setupAdapter because it sets unusedMode, which decides the adapter.
        initTitleBar();

        LinearLayoutManager layoutManager = new LinearLayoutManager(AppUtils.getAppContext(), RecyclerView.VERTICAL, false);
        recycleConvert.setLayoutManager(layoutManager);
        setupAdapter();

        recycleConvert.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page held in pageIndex, already advanced by the last non-empty
                // result.
                getPresenter().loadConvertList(unusedMode, pageIndex, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes onListLoaded replace the list rather than append to it.
                pageIndex = 0;
                getPresenter().loadConvertList(unusedMode, pageIndex, pageSize);
            }
        });
    }

    @Override
    public ConvertRecordPresenter createPresenter() {
        // Gives the presenter a new model and this activity as its view.
        return new ConvertRecordPresenter(new CodeConvertModel(), this);
    }

    public void initTitleBar() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Reads the mode from the boolean extra "id" and falls back to used codes when the extra
        // is absent.
        unusedMode = getIntent().getBooleanExtra("id", false);
        titleBar.setTitle(unusedMode ? "未用名额" : "已用名额");
    }

    /**
     * Row for used codes: avatar, nickname, an optional VIP badge with due time, and call and SMS
     * buttons.
     */
    public class UserInfoAdapter extends BaseQuickAdapter<ConvertCodeListItemBean, BaseViewHolder> {

        public UserInfoAdapter() {
            super(R.layout.code_convert_item, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, ConvertCodeListItemBean item) {
            ImageUtils.loadImage(R.drawable.ic_vip_default_head, holder.getView(R.id.item_head), item.getRecordDto().getAvatar());
            holder.setText(R.id.tv_name, item.getRecordDto().getNickName());
            TextView vipTv = holder.getView(R.id.item_vip);
            TextView vipDueTv = holder.getView(R.id.item_vip_due_time);
            // Both visibility branches are set on every bind because RecyclerView reuses row
            // views; TextUtils.isEmpty treats null and "" alike.
            if (TextUtils.isEmpty(item.getRecordDto().getHappinessVipDueTime())){
                vipTv.setVisibility(View.GONE);
                vipDueTv.setVisibility(View.GONE);
            }else {
                vipTv.setVisibility(View.VISIBLE);
                vipDueTv.setVisibility(View.VISIBLE);
                holder.setText(R.id.item_vip_due_time, item.getRecordDto().getHappinessVipDueTime());
            }

            // Registers these two views so that taps on them reach the child-click listener set in
            // setupAdapter.
            holder.addOnClickListener(R.id.tv_call_phone);
            holder.addOnClickListener(R.id.tv_send_msg);
        }
    }

    /**
     * Row for unused codes: the code text and a copy button.
     */
    public class CodeInfoAdapter extends BaseQuickAdapter<ConvertCodeListItemBean, BaseViewHolder> {

        public CodeInfoAdapter() {
            super(R.layout.code_convert_item1, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, ConvertCodeListItemBean item) {
            TextView codeTv = holder.getView(R.id.id_tv_code);
            codeTv.setText(item.getExchangeCode());
            holder.addOnClickListener(R.id.tv_copy_code);
        }
    }
}
