/*
 * Shows or hides the shared floating view from FloatViewManager based on the direction of a
 * vertical scroll. It acts only when a floating view exists and UserUtils.getToken is non-empty.
 * It returns false in every case, so the scroll is never consumed. A downward drag of more than 10
 * pixels from the gesture's first touch shows the view with a slide-in animation; any other mainly
 * vertical drag hides it with a slide-out.
 */
package com.teltator.home.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.teltator.home.common.util.StringUtils;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.config.AppUtils;
import com.teltator.home.ui.widget.floatview.FloatViewManager;

public class FloatScrollListener extends GestureDetector.SimpleOnGestureListener {
    public FloatScrollListener() {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null || e2 == null) return false;
        if (FloatViewManager.getInstance().getMagnetView()==null||!StringUtils.isNotEmpty(UserUtils.getToken())){
            return false;
        }

        float y1 = e1.getY();
        float y2 = e2.getY();
        // Offsets are measured from the gesture's first touch, not per step, and truncated to int.
        // Example: start y 100, now 106.5 gives y 6; with x 2 the drag is vertical but not above
        // 10, so the view is hidden.
        int y= (int) (y2-y1);
        float x1 = e1.getX();
        float x2 = e2.getX();
        int x= (int) (x2-x1);
        // vertical swipe: moving down shows the floating view, otherwise it is hidden
        if (Math.abs(y)>Math.abs(x)){
            if (y>10){
                // The visibility checks mean that, among the many scroll callbacks in one drag,
                // only the one that changes visibility starts an animation.
                if (FloatViewManager.getInstance().getMagnetView().getVisibility()== View.GONE){
                    FloatViewManager.getInstance().getMagnetView().setVisibility(View.VISIBLE);
                    FloatViewManager.getInstance().getMagnetView().startAnimation(AppUtils.createSlideInAnimation());
                }
            }else {
                if (FloatViewManager.getInstance().getMagnetView().getVisibility()== View.VISIBLE){
                    FloatViewManager.getInstance().getMagnetView().setVisibility(View.GONE);
                    FloatViewManager.getInstance().getMagnetView().startAnimation(AppUtils.createSlideOutAnimation());
                }
            }
        }
        return false;
    }
}
