/*
 * Shrinks ViewPager pages vertically as they move away from the centre, down to 90% height,
 * pivoting at 70% of the page height.
 */
package com.teltator.home.ui.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float minScale = 0.90f;
        // A position of 0.05 gives 0.95; at |position| of 0.1 or more the 0.9 floor applies.
        float scale = Math.max(minScale, 1 - Math.abs(position));

        page.setPivotY(page.getHeight() * 0.7f);

        if (position < -1) {
            page.setScaleY(minScale);
        } else if (position <= 0) {
             page.setScaleY(scale);
        } else if (position <= 1) {
            page.setScaleY(scale);
        } else {
            page.setScaleY(minScale);
        }
    }
}
