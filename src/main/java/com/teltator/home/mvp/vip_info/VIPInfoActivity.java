/*
 * Shows one member's account details as a vertical list of title and value rows. initRecyclerView,
 * called from initView, sets up the list, the shared row list and its adapter, and reads the
 * member id from the "id" intent extra. loadData asks MePresenter for that member's info. The view
 * callback showUserInfo turns the returned bean into eight rows, appends them to infoList and
 * refreshes the adapter. loadData depends on vipId having been read first; if it runs before
 * initView it sends "0".
 */
package com.teltator.home.mvp.vip_info;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.UserInfoChildBean;
import com.teltator.home.fragment.main_me.MeModel;
import com.teltator.home.fragment.main_me.MePresenter;
import com.teltator.home.fragment.main_me.MeView;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/android/vipDetailInfo")
public class VIPInfoActivity extends BaseActivity<MePresenter> implements MeView {


    @BindView(R.id.title_bar)
    MyTitleBar titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    UserInfoAdapter adapter;

    /**
     * Handed to the adapter's constructor; showUserInfo appends to this same list and then
     * notifies the adapter.
     */
    List<InfoRow> infoList = new ArrayList<>();

    /**
     * Stays 0 when the intent carries no "id" extra.
     */
    private int vipId = 0;

    @Override
    public MePresenter createPresenter() {
        return new MePresenter(new MeModel(),this);
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_vip_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecyclerView();
    }

    /**
     * Maps the agent level and the vip flag to a display label. A named level wins over the flag:
     * "AMBASSADOR" gives "联盟校长" even when isHappinessVip is false. A null, empty or unrecognised
     * level falls back to the flag, so null with true gives "365会员" and "OTHER" with false gives
     * "普通用户". The comparison is case-sensitive.
     */
    private String getLevelName(String agentLevel,boolean isHappinessVip){
        if (TextUtils.isEmpty(agentLevel)){
          return  isHappinessVip?"365会员":"普通用户"  ;
        }
        if (agentLevel.equals("AMBASSADOR"))return  "联盟校长";
        if (agentLevel.equals("SCHOOLMASTER"))return    "同盟校长";

        return isHappinessVip?"365会员":"普通用户";
    }
    public void initRecyclerView(){
        LinearLayoutManager layoutManager =   new LinearLayoutManager(AppUtils.getAppContext(),RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UserInfoAdapter();
        recyclerView.setAdapter(adapter);
        titleBar.setLeftLayoutClickListener(v -> finish());
        vipId = getIntent().getIntExtra("id",0);
    }

    @Override
    public void loadData() {
        // The int id is sent as a decimal string, for example 42 becomes "42".
        getPresenter().loadUserInfo(String.valueOf(vipId));
    }

    @Override
    public void showUserInfo(final UserInfoChildBean userInfoChildBean) {
        // Rows are appended, never replacing earlier ones, so a second call adds a second block of
        // eight rows below the first.
        InfoRow nicknameInfo = new InfoRow("昵称",userInfoChildBean.getNickName());
        InfoRow phoneInfo = new InfoRow("电话",userInfoChildBean.getPhone());
        String levelName = getLevelName(userInfoChildBean.getAgentLevel(),userInfoChildBean.isIsHappinessVip());
        InfoRow levelInfo = new InfoRow("会员级别",levelName);
        InfoRow registerTime = new InfoRow("注册时间",userInfoChildBean.getCreateTime());
        InfoRow waytoVipInfo;
        InfoRow excodeInfo ;
        String excodeValue = null;
        List<String> excodeList = userInfoChildBean.getCodeMarkets();
        // A null or empty code list means online payment, and the code row is blank. Otherwise
        // only the first code is shown, so ["A1","B2"] gives "兑换码开通" with value "A1".
        if (excodeList==null||excodeList.size()==0){
            waytoVipInfo = new InfoRow("开通方式","线上支付");
            excodeValue ="";
        }else {
            waytoVipInfo = new InfoRow("开通方式","兑换码开通");
            excodeValue = excodeList.get(0);
        }
        excodeInfo = new InfoRow("兑换码",excodeValue);
        InfoRow expireTime = new InfoRow("会员到期时间",userInfoChildBean.getHappinessVipDueTime());
        InfoRow inviteCode = new InfoRow("邀请码",userInfoChildBean.getRecCode());

        infoList.add(nicknameInfo);
        infoList.add(phoneInfo);
        infoList.add(levelInfo);
        infoList.add(registerTime);
        infoList.add(waytoVipInfo);
        infoList.add(excodeInfo);
        infoList.add(expireTime);
        infoList.add(inviteCode);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {

    }



    /**
     * Binds each InfoRow into vip_info_item by writing its title and value into the two text
     * views.
     */
    public class UserInfoAdapter extends BaseQuickAdapter<InfoRow,BaseViewHolder>{

        public UserInfoAdapter() {
            super(R.layout.vip_info_item,infoList);
        }

        @Override
        protected void convert(BaseViewHolder helper, InfoRow item) {
            TextView tv_title = helper.getView(R.id.tv_title);
            TextView tv_value = helper.getView(R.id.tv_value);
            tv_title.setText(item.getTitle());
            tv_value.setText(item.getValue());
        }
    }

    /**
     * Inner class, so each row holds a reference to the activity; it is a plain mutable pair of
     * title and value strings.
     */
    public class InfoRow {
        public InfoRow(String title, String value) {
            this.setTitle(title);
            this.setValue(value);
        }

        private String value;
        private String title;

        public String getValue() {
            return value;
        }

        public String getTitle() {
            return title;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
