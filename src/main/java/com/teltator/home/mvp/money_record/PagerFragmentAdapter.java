/*
 * Feeds a ViewPager from a fragment list and an optional title callback, both set after
 * construction. Until setFragments is called the pager has zero pages, and without a title
 * provider every title is empty.
 */
package com.teltator.home.mvp.money_record;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PagerFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = null;
    private PageTitleProvider titleProvider;

    public interface PageTitleProvider {
        String getTitle(int position);
    }

    public PagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitleProvider(PageTitleProvider titleProvider) {
        this.titleProvider = titleProvider;
    }

    @Override
    public int getCount() {
        return this.fragments==null?0:this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments!=null?this.fragments.get(position):null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titleProvider!=null?titleProvider.getTitle(position):"";
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
        // pages are looked up again from the current fragment list.
        return POSITION_NONE;
    }
}
