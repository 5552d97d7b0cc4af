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
    private float dimAmount = 0.5f;
    private Drawable backgroundDrawable ;

    public FadingPopupWindow(Context context) {
        this.context = context;
        applyDefaults();
    }

    private void attachKeyDismiss(final View parent) {
        if (parent != null) {
            parent.setFocusable(true);
            parent.setFocusableInTouchMode(true);
            parent.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            dismiss();
                            return true;
                        default:
                            return false;
                    }
                }
            });
        }
    }

    private ValueAnimator createShowAnimator() {
        ValueAnimator enterAnimator = ValueAnimator.ofFloat(dimAmount, 1);
        enterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float color = (float) animation.getAnimatedValue();
                setWindowAlpha(color);
            }
        });
        enterAnimator.setDuration(320L);
        return enterAnimator;
    }

    private void applyDefaults() {
        setAnimationStyle(android.R.style.Animation_Dialog);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private void setWindowAlpha(float alpha) {
        Window window = ((Activity) getContext()).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    private ValueAnimator createHideAnimator() {
        ValueAnimator outAnimator = ValueAnimator.ofFloat(1,dimAmount);
        outAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float color = (float) animation.getAnimatedValue();
                setWindowAlpha(color);
            }
        });
        outAnimator.setDuration(360L);
        return outAnimator;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ValueAnimator animator = createShowAnimator();
        animator.start();
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        this.backgroundDrawable = background;
        setOutsideTouchable(isOutsideTouchable());
    }

    @Override
    public void setContentView(View contentView) {
        try {
            if(contentView != null){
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
                backgroundDrawable = new ColorDrawable(0x00000000);
            }
            super.setBackgroundDrawable(backgroundDrawable);
        } else {
            super.setBackgroundDrawable(null);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        ValueAnimator animator = createHideAnimator();
        animator.start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        ValueAnimator animator = createHideAnimator();
        animator.start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        ValueAnimator animator = createHideAnimator();
        animator.start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        ValueAnimator animator = createHideAnimator();
        animator.start();
    }
}
