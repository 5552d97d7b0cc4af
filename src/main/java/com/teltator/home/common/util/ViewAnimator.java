/*
 * Fades a view out or in with its ViewPropertyAnimator; duration is in milliseconds for either
 * direction.
 */
package com.teltator.home.common.util;

import android.view.View;

/**
 * Fades a view out (then hides it) or in.
 */
public class ViewAnimator {

    public static void animateView(View view, boolean hide, int duration) {
        if (hide) {
            // GONE is set only when the fade ends, so the view keeps its place in the layout while
            // it fades.
            view.animate().alpha(0f).setDuration(duration).withEndAction(() -> view.setVisibility(View.GONE));
        } else {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(duration);
        }
    }
}
