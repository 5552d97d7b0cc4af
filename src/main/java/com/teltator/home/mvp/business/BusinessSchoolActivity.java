/*
 * Screen with one fixed introduction tab followed by one tab for each course module of type
 * BUSINESS. loadData asks the presenter for the modules, and showBusinessSchools stores them and
 * builds the pager. The tabs therefore exist only after that callback. Tapping the title bar's
 * left area closes the screen.
 */
package com.teltator.home.mvp.business;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.teltator.home.R;
import com.teltator.home.entity.BusinessSchoolBean;
import com.teltator.home.fragment.course_introduction.CourseDetailsIntroductionFragment;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

//商学院
@Route(path = "/android/business")
public class BusinessSchoolActivity extends BaseActivity<BusinessSchoolPresenter>implements BusinessSchoolView {
    @BindView(R.id.titlebar)
    MyTitleBar titleBar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Modules received from the presenter; initViewPager turns each one into a tab placed after
     * the introduction.
     */
    private List<BusinessSchoolBean> items=new ArrayList<>();
    /**
     * Pages in tab order: index 0 is the introduction and index i+1 is the page for items.get(i).
     * The titles list built in initViewPager follows the same order.
     */
    private List<Fragment> fragments=new ArrayList<>();
    private CourseDetailsIntroductionFragment introFragment;

    /**
     * Builds matching title and page lists, then installs them. With two modules, for example,
     * fragments and titles each hold three entries, with the introduction first.
     */
    private void initViewPager() {
        final List<String> titles = new ArrayList<>();
        titles.add("商学院简介");
        introFragment=new CourseDetailsIntroductionFragment();
        // The page loads its address once its view exists; the arguments keep it when the page is restored.
        Bundle introArgs = new Bundle();
        introArgs.putString("url", "http://www.image.example/sxy202012312031234.jpg");
        introFragment.setArguments(introArgs);
        fragments.add(introFragment);
        for (int i = 0; i < items.size(); i++) {
            titles.add(items.get(i).getModuleName());
            BusinessSchoolItemFragment fragment=new BusinessSchoolItemFragment(items.get(i));
            fragments.add(fragment);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        viewPager.setCurrentItem(0);
        // The limit equals the page count (3 in the example above), so switching tabs keeps every
        // page and its loaded list in memory.
        viewPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must come after
        // setAdapter.
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    public void loadData() {
        getPresenter().loadBusinessSchools("BUSINESS");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_school;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitleBar();

    }
    @Override
    public void showBusinessSchools(List<BusinessSchoolBean> schools) {
        // The modules must be in items before initViewPager runs, because that method reads items
        // to create the tabs.
        items.addAll(schools);
        initViewPager();
    }

    @Override
    public BusinessSchoolPresenter createPresenter() {
        return new BusinessSchoolPresenter(new BusinessModel(),this);
    }

    public void initTitleBar() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
