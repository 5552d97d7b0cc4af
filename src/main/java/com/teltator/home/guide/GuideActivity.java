/*
 * Runs a four-page guide in a ViewPager, with a row of dots and an indicator that slides along
 * them as the pages scroll. initViews looks up the views and shows the float-permission dialog.
 * initFragments builds the pages, the dots and the listeners, and reads views set in initViews, so
 * it must run after it. IndicatorLayoutListener measures the dot spacing once after layout, and
 * PageChangeListener uses it to move the indicator and to show the next button only on the last
 * page. The button records the guide as finished and replaces this screen with MainActivity.
 */
package com.teltator.home.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.R;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.config.AppUtils;
import com.teltator.home.dialog.FloatPermissionDialog;
import com.teltator.home.fragment.guide_index.GuideFourFragment;
import com.teltator.home.fragment.guide_index.GuideOneFragment;
import com.teltator.home.fragment.guide_index.GuideThreeFragment;
import com.teltator.home.fragment.guide_index.GuideTwoFragment;
import com.teltator.home.mvp.main.MainActivity;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.mvp.IPresenter;
import com.zss.ui.util.WindowHelper;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    private ViewPager viewPager;
    private Button nextButton;
    private LinearLayout indicatorContainer;
    private ImageView indicatorView;
    /**
     * Pixel distance between the left edges of neighbouring dots, measured once after layout; it
     * stays 0 until then, so any scroll before that leaves the indicator's left margin at 0.
     */
    private int indicatorOffset;
    /**
     * Side of each dot in pixels, from 6 dp; the dot spacing below is derived from it.
     */
    private int itemSize;

    private ArrayList<Fragment> fragments;

    private void showFloatPermissionDialog() {
        new FloatPermissionDialog(this).showWithListener(new FloatPermissionDialog.FloatPermissionListener() {
            @Override
            public void onConfirm() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        WindowHelper.apply(this);
        return 2131558451;

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        viewPager = findViewById(2131362967);
        LinearLayout linearLayout = findViewById(R.id.container);
        indicatorContainer = findViewById(2131362262);
        indicatorView = findViewById(2131362206);
        nextButton = findViewById(2131361910);
        showFloatPermissionDialog();
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initFragments() {
        itemSize = AppUtils.dpToPx(6);
        fragments = new ArrayList<>();
        fragments.add(new GuideOneFragment());
        fragments.add(new GuideTwoFragment());
        fragments.add(new GuideThreeFragment());
        fragments.add(new GuideFourFragment());
        // The adapter hands back the instances kept in fragments rather than creating new ones,
        // and the page count follows the list size, currently 4.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // Every dot after the first gets a left margin of twice its size, so left edges sit three
        // sizes apart: if dpToPx(6) gives 18, they are 54 px apart.
        for (int i = 0; i < 4; i++) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(2131230971);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
            if (i != 0) {
                params.leftMargin = itemSize * 2;
            }
            iv.setLayoutParams(params);
            indicatorContainer.addView(iv);
        }
        // getLeft reads 0 before the first layout pass, so the spacing can only be measured from a
        // global-layout callback.
        indicatorView.getViewTreeObserver().addOnGlobalLayoutListener(new IndicatorLayoutListener());
        viewPager.addOnPageChangeListener(new PageChangeListener());
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before MainActivity starts, and finish() takes the guide off
                // the back stack so Back doesn't return to it.
                UserUtils.setGuideFinished(true);
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    class IndicatorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // Removing itself on the first call means the spacing is measured once; later layout
            // passes don't update indicatorOffset.
            indicatorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            // Needs at least two children in indicatorContainer; initFragments adds four.
            indicatorOffset = indicatorContainer.getChildAt(1).getLeft() - indicatorContainer.getChildAt(0).getLeft();
        }
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The page index plus the scroll fraction gives the indicator's position in dot steps:
            // position 1 at offset 0.5 with a 54 px spacing gives 81 px, halfway between the
            // second and third dots.
            float x = (position + positionOffset) * indicatorOffset;
            // The cast requires indicatorView's parent to be a RelativeLayout; any other parent
            // throws ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicatorView.getLayoutParams();
            layoutParams.leftMargin = (int) x;
            indicatorView.setLayoutParams(layoutParams);

        }

        @Override
        public void onPageSelected(int position) {
            // Only the last index (3 for four pages) shows the button; every other page hides it
            // with GONE.
            if (position == fragments.size() - 1) {
                nextButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
