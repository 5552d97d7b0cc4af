/*
 * Draggable FrameLayout that follows the finger and, on release, glides to 13 pixels from the left
 * or right edge, whichever half its x lies in. On down it records the view and raw finger
 * positions, on move it shifts by the finger's raw offset, and on up it starts MoveAnimator and
 * reports a short press as a click. y is kept between the status bar height and the screen height
 * minus the view's height. Bounds are recomputed on each down and on configuration changes.
 */
package com.teltator.home.ui.widget.floatview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.teltator.home.ui.widget.floatview.utils.ScreenUtils;

/**
 * 可自动吸附的磁贴
 */
public class FloatingMagnetView extends FrameLayout {

    private float downX;
    private float downY;
    /**
     * Largest x that keeps the view on screen: screen width minus view width.
     */
    protected int maxX;
    /**
     * Full screen height; the bottom limit subtracts the view's height from it.
     */
    private int maxY;
    private float downRawX;
    private float downRawY;
    private int minY;
    private long downTime;
    /**
     * Side found by the last isOnLeftSide call, reused after a configuration change.
     */
    private boolean isLeft = true;
    private MagnetViewListener magnetViewListener;
    protected MoveAnimator animator;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        animator = new MoveAnimator();
        minY = ScreenUtils.getStatusBarHeight(getContext());
        setClickable(true);
        // Width is still 0 before layout, so maxX starts at the full screen width until the first
        // down recomputes it.
        updateScreenBounds();
    }

    @SuppressLint("NewApi")
    private void moveBy(float x, float y) {
        setX(getX() + x);
        setY(getY() + y);
    }

    @SuppressLint("NewApi")
    private void updateViewPosition(MotionEvent event) {
        // x is left unclamped. For y, with the view at 300 and the finger moving from raw 500 to
        // 200, dstY is 0 and rises to minY.
        setX(downX + event.getRawX() - downRawX);
        float dstY = downY + event.getRawY() - downRawY;
        if (dstY < minY) {
            dstY = minY;
        }
        // Example: maxY 2000 and height 200 turn a dstY of 1900 into 1800.
        setY(dstY > maxY - getHeight() ? maxY - getHeight() : dstY);
    }

    protected void notifyClick() {
        if (magnetViewListener != null) {
            magnetViewListener.onMagnetClick(this);
        }
    }

    /**
     * @return return true if located left
     */
    @SuppressLint("NewApi")
    protected boolean isOnLeftSide() {
        // Example: maxX 900 gives middleX 450, so x 400 glides to 13 and x 500 glides to 887.
        int middleX = maxX / 2;
        return isLeft =(getX() < middleX);
    }

    public void moveToEdge() {
        moveToEdge(isOnLeftSide());
    }

    @SuppressLint("NewApi")
    public void moveToEdge(boolean isLeftSide) {
        float moveDstX = isLeftSide ? 13 : maxX -13;
        animator.start(moveDstX, getY());
    }

    /**
     * Only elapsed time counts: any press lifted within 150 ms is a click, however far it moved.
     */
    protected boolean isClick() {
        return System.currentTimeMillis() - downTime < 150;
    }


    protected void updateScreenBounds() {
        maxX = ScreenUtils.getScreenWidth(getContext()) - getWidth();
        maxY = ScreenUtils.getScreenHeight(getContext());
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateScreenBounds();
        moveToEdge(isLeft);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                saveTouchPoint(event);
                updateScreenBounds();
                animator.stop();
                break;
            case MotionEvent.ACTION_MOVE:
                updateViewPosition(event);
                break;
            case MotionEvent.ACTION_UP:
                // The snap starts before the click check, so a quick tap both snaps to the edge
                // and notifies the listener.
                moveToEdge();
                if (isClick()) {
                    notifyClick();
                }
                break;
        }

        // The press is taken, so the moves and the lift that follow come here too.
        return true;
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
    }

    @SuppressLint("NewApi")
    private void saveTouchPoint(MotionEvent event) {
        downX = getX();
        downY = getY();
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        downTime = System.currentTimeMillis();
    }

    /**
     * Each run moves by progress times the remaining distance, where progress is elapsed ms over
     * 400, and reposts until progress reaches 1. Example: 100 ms in, x 500 toward 887 moves 96.75
     * to 596.75; the final step lands exactly on the target.
     */
    protected class MoveAnimator implements Runnable {

        private Handler handler = new Handler(Looper.getMainLooper());
        private float destinationX;
        private float destinationY;
        private long startingTime;

        private void stop() {
            // Called on touch down, so a new drag cancels any glide still in progress.
            handler.removeCallbacks(this);
        }

        void start(float x, float y) {
            this.destinationX = x;
            destinationY = y;
            startingTime = System.currentTimeMillis();
            handler.post(this);
        }

        @SuppressLint("NewApi")
        @Override
        public void run() {
            // A root view with no parent ends the loop without moving or reposting.
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }
            float progress = Math.min(1, (System.currentTimeMillis() - startingTime) / 400f);
            float deltaX = (destinationX - getX()) * progress;
            float deltaY = (destinationY - getY()) * progress;
            moveBy(deltaX, deltaY);
            if (progress < 1) {
                handler.post(this);
            }
        }
    }
}
