/*
 * Builds a tabbed pager with one MoneyInFragment per income type, taking each tab's title from the
 * parallel title array by position. The screen has no presenter of its own; each fragment loads
 * its own records.
 */
package com.teltator.home.mvp.money_record;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;
import com.teltator.home.ui.widget.MyViewPager;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.mvp.IPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The income records, one tab per income type.
 */
public class MoneyInRecordActivity extends BaseActivity {
    /** The server's income types, in tab order, and their tab titles. */
    static final String[] INCOME_TYPES = {"COURSE", "VIP"};
    /**
     * This array must keep the same length and order as INCOME_TYPES, because the title provider
     * indexes it by pager position.
     */
    static final int[] INCOME_TITLES = {R.string.money_tab_course, R.string.money_tab_vip};

    MyTitleBar titleBar;
    TabLayout tablayout;
    MyViewPager viewPagerMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_in_record;
    }

    @Override
    public IPresenter createPresenter() {
        // The presenter is null because this screen makes no requests itself.
        return null;
    }

    @Override
    public void initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Fragments follow the order of INCOME_TYPES, so tab i shows type i with title i.
        for (String type : INCOME_TYPES) {
            fragments.add(MoneyInFragment.newInstance(type));
        }
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitleProvider(position -> getString(INCOME_TITLES[position]));
        viewPagerMoney.setAdapter(adapter);
        // The tabs are created from the adapter that is already set on the pager.
        tablayout.setupWithViewPager(viewPagerMoney);
    }

    @Override
    public void initListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}
