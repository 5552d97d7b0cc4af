/*
 * Extends PopupWindow so that each show variant animates the host Activity window alpha from 1
 * down to dimAmount over 360 ms, and dismiss() animates it back to 1 over 320 ms. The constructor
 * applies defaults (dialog animation, wrap-content size, outside-touchable, focusable). Background
 * handling is tied to outside touch: setOutsideTouchable installs the stored drawable, or a
 * transparent one, when enabled and clears it when disabled. setContentView measures the view and
 * adds a back-key listener that dismisses.
 */
package com.teltator.home.popup;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/** Popup that dims the host window while shown and brings it back when dismissed. */
public class FadingPopupWindow extends PopupWindow {
    private Context context;
    /**
     * Alpha target while shown; it is read each time an animator is created, so both animations
     * use the value current at that moment.
     */
    private float dimAmount = 0.5f;
    /**
     * Kept apart from the real background so that turning outside touch off and on again can
     * restore the same drawable.
     */
    private Drawable backgroundDrawable ;

    public FadingPopupWindow(Context context) {
        this.context = context;
        // Runs after field initialisers, so the setOutsideTouchable(true) inside it sees a null
        // backgroundDrawable and installs the transparent default.
        applyDefaults();
    }

    private void attachKeyDismiss(final View parent) {
        if (parent != null) {
            // Being focusable in touch mode lets the content view receive key events, including
            // back, without a prior trackball or keyboard focus.
            parent.setFocusable(true);
            parent.setFocusableInTouchMode(true);
            parent.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            // Back is consumed after dismissing; every other key returns false so
                            // normal handling continues.
                            dismiss();
                            return true;
                        default:
                            return false;
                    }
                }
            });
        }
    }

    private ValueAnimator createUndimAnimator() {
        // Runs from dimAmount to 1, for example 0.5 to 1, writing the window alpha on each frame.
        ValueAnimator animator = ValueAnimator.ofFloat(dimAmount, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        animator.setDuration(320L);
        return animator;
    }

    private void applyDefaults() {
        setAnimationStyle(android.R.style.Animation_Dialog);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private void setWindowAlpha(float alpha) {
        // Uses getContext(), so a non-Activity context fails at this cast.
        Window window = ((Activity) getContext()).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    private ValueAnimator createDimAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(1,dimAmount);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        animator.setDuration(360L);
        return animator;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The popup is removed first, and the window then fades back to full alpha.
        ValueAnimator animator = createUndimAnimator();
        animator.start();
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        this.backgroundDrawable = background;
        // Re-applies the current outside-touch state so that the new drawable goes through the
        // rule below. When outside touch is off, the drawable is only stored and the real
        // background stays null.
        setOutsideTouchable(isOutsideTouchable());
    }

    @Override
    public void setContentView(View contentView) {
        try {
            if(contentView != null){
                // Zero specs are MeasureSpec UNSPECIFIED, so the view measures at its natural
                // size, and callers can read its measured width or height before showing.
                contentView.measure(0, 0);
                super.setContentView(contentView);
                attachKeyDismiss(contentView);
            }
        }catch (Exception e){
        }
    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        if (touchable) {
            if (backgroundDrawable == null) {
                // A popup with no background supplied gets a fully transparent ColorDrawable
                // (0x00000000).
                backgroundDrawable = new ColorDrawable(0x00000000);
            }
            super.setBackgroundDrawable(backgroundDrawable);
        } else {
            // The stored drawable is kept, so a later setOutsideTouchable(true) puts it back.
            super.setBackgroundDrawable(null);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Every show overload calls the superclass first and then starts the 360 ms dim from 1 to
        // dimAmount.
        super.showAsDropDown(anchor);
        ValueAnimator animator = createDimAnimator();
        animator.start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        ValueAnimator animator = createDimAnimator();
        animator.start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        ValueAnimator animator = createDimAnimator();
        animator.start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        ValueAnimator animator = createDimAnimator();
        animator.start();
    }
}
