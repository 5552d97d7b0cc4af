package com.teltator.home.fragment.main_msg;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltator.home.R;
import com.teltator.home.common.util.ClickThrottle;
import com.teltator.home.common.util.StatusBarUtil;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.MessageTypeBean;
import com.teltator.home.event.EventBusHelper;
import com.teltator.home.event.TaggedValue;
import com.teltator.home.ui.widget.floatview.FloatViewManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zss.ui.fragment.LazyFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgFragment extends LazyFragment<MessagePresenter>  implements MessageView {
    @BindView(R.id.recycle_message)
    RecyclerView recycleMessage;
    @BindView(R.id.refreshLayout_msg)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    private HomeMsgAdapter adapter;


    @Override
    public int getLayoutId() {
        if (FloatViewManager.getInstance().getMagnetView() != null) {
            FloatViewManager.getInstance().getMagnetView().setVisibility(View.GONE);
        }
        return R.layout.fragment_message;

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        int statusBarHeight= StatusBarUtil.getStatusBarHeight(getActivity());
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) rlTop.getLayoutParams();
        linearParams.topMargin=statusBarHeight;  //顶部留出状态栏高度
        rlTop.setLayoutParams(linearParams);
        EventBusHelper.register(this);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().loadMessages();
            }

        });
        initMessageList();
    }

    private void initMessageList() {
        LinearLayoutManager stickLayoutManager=new LinearLayoutManager(AppUtils.getAppContext(),LinearLayoutManager.VERTICAL,false);
        recycleMessage.setLayoutManager(stickLayoutManager);
        adapter=new HomeMsgAdapter(R.layout.item_home_message,null);
        recycleMessage.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (ClickThrottle.isFastClick()) {
                    return;


                }else {
                    String type= MsgFragment.this.adapter.getData().get(position).getType();
                        if (type.equals("ACTIVITY")||type.equals("COURSE")){
                            Postcard postcard = ARouter.getInstance().build("/android/msg_list_other");
                            postcard.withString("SYSTEM", type);
                            postcard.navigation();
                        }else{
                            Postcard postcard = ARouter.getInstance().build("/android/msg_list");
                            postcard.withString("SYSTEM", type);
                            postcard.navigation();
                        }

                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });
    }


    @Override
    public void loadData() {

    }

    @OnClick({R.id.iv_phone})
    public void onClick() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            AppUtils.callPhone("10000000000",getActivity());
        }
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the call request (code 1), and only when it was answered: a dismissed dialog gives
        // no results.
        if (requestCode != 1 || grantResults.length == 0) {
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                return;
            }
        }
        AppUtils.callPhone("10000000000",getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().loadMessages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(TaggedValue event) {
        if (event == null) {
            return;
        }
        int code = event.getCode();
        if (code ==  1118545){
            getPresenter().loadMessages();
        }
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter(new MessageModel(),this);
    }

    @Override
    public void showMessages(List<MessageTypeBean> messageBeanList) {
        refreshLayout.finishRefresh();
        if(messageBeanList!=null&&messageBeanList.size()>0){
            adapter.setNewData(messageBeanList);
            int unreadCount=0;
            for (int i = 0; i <messageBeanList.size() ; i++) {
                unreadCount+=messageBeanList.get(i).getUnreadNum();
            }
            EventBusHelper.post(new TaggedValue(1118544,unreadCount));
        }else{
            adapter.setNewData(null);
            adapter.setEmptyView(createEmptyView(R.mipmap.empty_oss_file_ico, "\u6682\u65e0\u6d88\u606f"));
            EventBusHelper.post(new TaggedValue(1118544,0));
        }

    }

    @Override
    public void showError(String errorMsg) {
        if (refreshLayout!=null){
            refreshLayout.finishRefresh();

        }

    }
    public View createEmptyView(int resIconId, String info) {
        View view = RelativeLayout.inflate(AppUtils.getAppContext(), R.layout.layout_empty, null);
        TextView tvText = view.findViewById(R.id.tv_text);
        tvText.setText(info);
        ImageView imgEmpty = view.findViewById(R.id.img_empty);
        imgEmpty.setImageDrawable(AppUtils.getDrawable(resIconId));
        return view;
    }
}
