/*
 * Shows the user's team page: a profile header built from intent extras, three quota counts, and a
 * list of invite categories that depends on the team type. initView reads the extras, works out
 * whether the VIP status is still valid, and wires the list and the quota rows. loadData asks the
 * presenter for team info, and the result comes back through showTeamInfo. showTeamInfo fills the
 * counts, appends rows to menuItems (the same list FriendAdapter draws from) and picks the VIP
 * badge. Tapping a list row, or a quota row whose count is not zero, opens another screen through
 * ARouter.
 */
package com.teltator.home.mvp.myteam;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.common.util.ClickThrottle;
import com.teltator.home.common.util.ImageUtils;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.TeamInfoBean;
import com.teltator.home.ui.WebViewActivity;
import com.teltator.home.ui.widget.CircleImageView;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.util.ToastUtils;
import com.zss.ui.activity.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registers the screen with ARouter under this path, so other code can open it by path and pass
 * extras.
 */
@Route(path = "/android/myTeam")
public class TeamActivity extends BaseActivity<TeamInfoPresenter> implements TeamView, View.OnClickListener {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;

    @BindView(R.id.tv_team_all_number)
    TextView tvTeamAllNumber;

    @BindView(R.id.tv_team_use_number)
    TextView tvTeamUseNumber;

    @BindView(R.id.tv_team_surplus_number)
    TextView tvTeamSurplusNumber;


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;

    @BindView(R.id.iv_mine_is_vip)
    ImageView ivMineIsVip;

    @BindView(R.id.tv_login_name)
    TextView tvLoginName;

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.lv_team_use)
    LinearLayout lvTeamUse;
    @BindView(R.id.lv_used)
    LinearLayout lvUsed;
    @BindView(R.id.lv_team_surplus)
    LinearLayout lvTeamSurplus;
    /**
     * isVip comes from the intent and says whether the user has VIP at all; isVipValid separately
     * records whether it has not yet expired.
     */
    private boolean isVip;
    private String headUrl;
    private String nickName;
    private String code;
    private String dueTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public TeamInfoPresenter createPresenter() {
        // The presenter gets a new model and this activity as its view.
        return new TeamInfoPresenter(new TeamInfoModel(), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.team_view;
    }

    /**
     * Fills teamType, isVip and isVipValid, and showTeamInfo depends on all three to choose rows
     * and badges.
     */
    public void initData() {

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The title bar's right button opens a fixed help page in WebViewActivity.
                WebViewActivity.start(AppUtils.getAppContext(), "http://www.image.example/23456780753.jpg", "用户帮助");
            }
        });

        // Overwrites the default "HEADQUARTERS" with the caller's "type" extra, where one is given.
        teamType = StringUtils.isEmpty(getIntent().getStringExtra("type")) ? teamType : getIntent().getStringExtra("type");
        // Extras the caller did not set are read back as null.
        headUrl = getIntent().getStringExtra("headUrl");
        nickName = getIntent().getStringExtra("nickName");
        dueTime = getIntent().getStringExtra("dueTime");
        code = getIntent().getStringExtra("code");
        isVip = getIntent().getBooleanExtra("isVip", false);

        tvLoginName.setText(StringUtils.isEmpty(nickName)?"登录注册":nickName);
        ImageUtils.loadImage(R.drawable.ic_user_portrait, ivHead, headUrl);
        tvCode.setText("推广码："+code);


        // the VIP is valid while today is not after the "yyyy-MM-dd" due date
        String end = dueTime+"";
        String now = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        boolean res;
        // Only a 10-character value is compared. A missing extra becomes the string "null", whose
        // length is 4, and so counts as expired. Both strings are zero-padded yyyy-MM-dd, so their
        // text order matches calendar order. Equal strings give 0, so the due day itself still
        // counts as valid.
        if(end.length() == 10)
        {
            int result = now.compareTo(end);
            if(result > 0)
            {
                res = false;
            }else
            {
                res = true;
            }
        }else
        {
            res = false;
        }
        isVipValid = res;
    }

    public void initRecycler() {

        // Both scroll directions are disabled, so the list never scrolls on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppUtils.getAppContext(), LinearLayoutManager.VERTICAL, false)
        {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        //设置布局管理器为LinearLayoutManager
        recyclerView.setLayoutManager(layoutManager);
        // FriendAdapter is built over menuItems itself, so rows appended there appear after
        // notifyDataSetChanged.
        friendAdapter = new FriendAdapter();
        friendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // The row's type is sent as the "type" extra, for example "VIP" or "NORMAL".
                // Nothing is opened while ClickThrottle.isFastClick returns true.
                TeamMenuItem item = menuItems.get(position);
                if(!ClickThrottle.isFastClick())
                {
                    Postcard postcard = ARouter.getInstance().build("/android/invite_friend");
                    postcard.withString("type",item.type).navigation();
                }

            }
        });
        recyclerView.setAdapter(friendAdapter);

        // Both quota rows are handled by this activity's onClick.
        lvTeamUse.setOnClickListener(this);
        lvTeamSurplus.setOnClickListener(this);
    }

    /**
     * This is only the starting value; initData replaces it with the intent extra, if there is one.
     */
    String teamType = "HEADQUARTERS";

    private TeamMenuItem newMenuItem(String type, String label, String count) {
        TeamMenuItem item = new TeamMenuItem();
        item.setType(type);
        item.setLabel(label);
        item.setCount(count);
        return item;
    }

    FriendAdapter friendAdapter;
    /**
     * FriendAdapter holds this same list instance, so the field must be changed in place and never
     * reassigned.
     */
    List<TeamMenuItem> menuItems = new ArrayList<>();
    boolean isVipValid = false;

    @Override
    public void showTeamInfo(TeamInfoBean bean) {
        // With a null bean the counts, rows and badge stay as they were, and only the adapter is
        // refreshed.
        if (bean != null) {
            tvTeamAllNumber.setText(bean.getTeamTotalCount());
            tvTeamUseNumber.setText(bean.getUsedQuota());
            tvTeamSurplusNumber.setText(bean.getSurplusQuota());
            // NON_AGENT gets 2 rows, AMBASSADOR gets 3, and SCHOOLMASTER and HEADQUARTERS get 4.
            // Any other type adds no rows and leaves the badge as it is laid out.
            switch (teamType) {
                case "NON_AGENT"://非代理人
                    // The bean's nested count groups are dereferenced without null checks, so each
                    // one used here must be present.
                    menuItems.add(newMenuItem("VIP", "我的会员", bean.getMyVip().getCount()));
                    menuItems.add(newMenuItem("NORMAL", "邀请记录", bean.getNormal().getCount()));
                    if (isVip) {
                        if(isVipValid) {
                            ivMineIsVip.setBackgroundResource(R.drawable.ic_mine_vip_gray);
                        } else {
                            ivMineIsVip.setBackgroundResource(R.drawable.ic_mine_no_vip);
                        }
                    } else {
                        // For a non-agent without VIP the badge is removed entirely; the other
                        // types always show a badge.
                        ivMineIsVip.setVisibility(View.GONE);
                    }
                    // INVISIBLE hides the used-quota block but keeps its space in the layout.
                    lvUsed.setVisibility(View.INVISIBLE);
                    break;
                case "AMBASSADOR"://联盟校长
                    menuItems.add(newMenuItem("VIP", "我的会员", bean.getMyVip().getCount()));
                    menuItems.add(newMenuItem("NORMAL", "邀请记录", bean.getNormal().getCount()));
                    menuItems.add(newMenuItem("AMBASSADOR", "我的联盟校长", bean.getMyAmbassador().getCount()));

                    if (isVip && isVipValid) {
                        ivMineIsVip.setBackgroundResource(R.drawable.ic_mine_should_vip_grey);
                    } else {
                        ivMineIsVip.setBackgroundResource(R.drawable.ic_mine_no_vip);
                    }
                    break;
                case "SCHOOLMASTER"://同盟校长
                // SCHOOLMASTER falls through to share this case.
                case "HEADQUARTERS"://总部
                    if (isVip && isVipValid) {
                        ivMineIsVip.setBackgroundResource(R.drawable.ic_mine_is_vip);
                    } else {
                        ivMineIsVip.setBackgroundResource(R.drawable.ic_mine_no_vip);
                    }

                    menuItems.add(newMenuItem("VIP", "我的会员", bean.getMyVip().getCount()));
                    menuItems.add(newMenuItem("NORMAL", "邀请记录", bean.getNormal().getCount()));
                    menuItems.add(newMenuItem("AMBASSADOR", "我的联盟校长", bean.getMyAmbassador().getCount()));
                    menuItems.add(newMenuItem("SCHOOLMASTER", "我的同盟校长", bean.getMySchoolMaster().getCount()));
                    break;
            }
        }
        friendAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        getPresenter().loadTeamInfo();
    }

    @Override
    public void initView(Bundle bundle) {
        initData();
        initRecycler();
    }

    @Override
    public void showError(String err) {

    }

    /**
     * This is an inner class so that its constructor can hand the activity's menuItems to the base
     * adapter.
     */
    public class FriendAdapter extends BaseQuickAdapter<TeamMenuItem, BaseViewHolder> {

        public FriendAdapter() {
            super(R.layout.team_friend_item_view, menuItems);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamMenuItem item) {
            TextView tvContent = helper.getView(R.id.tv_content);
            TextView tvNumber = helper.getView(R.id.tv_number);
            tvContent.setText(item.getLabel());
            // The count is already a String, so it is shown as text and not looked up as a
            // resource id.
            tvNumber.setText(item.getCount());
        }
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * type has no getter, and the row click listener reads the field directly.
     */
    public class TeamMenuItem {
        private String type;
        private String label;
        private String count;

        public String getCount() {
            return count;
        }

        public String getLabel() {
            return label;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Whether a quota row opens a screen depends on the displayed count text: "0" shows a no-quota
     * toast. The used row sends "id" as false and the surplus row sends it as true.
     */
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.lv_team_use:
                if(!ClickThrottle.isFastClick())
                {
                    if("0".equals(tvTeamUseNumber.getText().toString().trim()))
                    {
                        ToastUtils.show("暂无名额");
                    }else
                    {
                        Postcard postcard = ARouter.getInstance().build("/android/codeConvertList");
                        postcard.withBoolean("id", false).navigation();
                    }

                }
                break;
            case R.id.lv_team_surplus:
                if(!ClickThrottle.isFastClick())
                {
                    if("0".equals(tvTeamSurplusNumber.getText().toString().trim()))
                    {
                        ToastUtils.show("暂无名额");
                    }else
                    {
                        Postcard postcard = ARouter.getInstance().build("/android/codeConvertList");
                        postcard.withBoolean("id", true).navigation();
                    }
                }
                break;
        }
    }
}
