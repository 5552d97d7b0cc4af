/*
 * A RelativeLayout that can be dragged with a finger inside its parent's bounds and that, on
 * release, bounces to the parent's left or right edge. ACTION_DOWN records the touch point and the
 * parent's size and top. Each ACTION_MOVE shifts the view by the step since the last point,
 * clamped to the parent, and ACTION_UP picks the nearer edge. Once one step reaches 2 px the
 * gesture counts as a drag, and the base class stops seeing its events, so clicks fire only for
 * taps.
 */
package com.teltator.home.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.teltator.home.R;

public class AttachButton extends RelativeLayout {
    /**
     * Raw screen coordinates of the last handled point. Each move overwrites them, so dx and dy
     * are per-step deltas, not totals from the first touch.
     */
    private float downX;
    private float downY;
    //父容器尺寸
    private int parentHeight = 0;
    private int parentWidth = 0;
    private int parentTop = 0;
    /**
     * Set on the first move step of at least 2 px and kept until the next ACTION_DOWN, including
     * through ACTION_UP.
     */
    private boolean dragged = false;

    /**
     * 自动贴边
     */
    private boolean attachToEdge;
    /**
     * 允许拖动
     */
    private boolean draggable;


    public AttachButton(Context context) {
        this(context, null);
    }

    public AttachButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        //获取自定义的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AttachButton);
        //自动贴边
        attachToEdge = typedArray.getBoolean(R.styleable.AttachButton_attachToEdge, true);
        //允许拖动
        draggable = typedArray.getBoolean(R.styleable.AttachButton_draggable, true);
        //回收资源
        typedArray.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Always reports the event as consumed, so the parent keeps sending this view the rest of
        // the gesture whatever the children return.
        super.dispatchTouchEvent(ev);
        return true;
    }


    @SuppressLint("NewApi")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (draggable) {
            float rawX = ev.getRawX();
            float rawY = ev.getRawY();

            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dragged = false;
                    downX = rawX;
                    downY = rawY;

                    ViewGroup parent = (ViewGroup) this.getParent();
                    if (null != parent) {
                        int[] location = new int[2];
                        parent.getLocationInWindow(location);
                        parentHeight = parent.getMeasuredHeight();
                        parentWidth = parent.getMeasuredWidth();
                        parentTop = location[1];
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    if (attachToEdge) {
                        //回弹归位
                        if (!dragged) {
                            break;
                        }
                        int halfWidth = parentWidth / 2;

                        // downX here holds the last move point, so the side follows where the
                        // finger was lifted: with a 1080 px parent, halfWidth is 540, and a lift
                        // at 600 sends the view to parentWidth - getWidth().
                        if (downX <= halfWidth) {
                            animate().setInterpolator(new BounceInterpolator())
                                    .setDuration(500)
                                    .x(0)
                                    .start();
                        } else {
                            animate().setInterpolator(new BounceInterpolator())
                                    .setDuration(500)
                                    .x(parentWidth - getWidth())
                                    .start();
                        }
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move outside the parent's vertical or horizontal band is ignored and
                    // leaves downX/downY unchanged, so the next in-band move measures from the
                    // last in-band point.
                    if (rawY < parentTop || rawY > (parentHeight + parentTop)) {
                        return !dragged ? super.onTouchEvent(ev) : dragged;
                    }
                    if (rawX < 0 || rawX > parentWidth) {
                        return !dragged ? super.onTouchEvent(ev) : dragged;
                    }

                    float dx = rawX - downX;
                    float dy = rawY - downY;

                    if (!dragged) {
                        // Example: a step of dx=1, dy=1 is about 1.41 px and stays a tap, while
                        // dx=3, dy=0 marks a drag. The view is moved in both cases.
                        if (Math.sqrt(dx * dx + dy * dy) < 2) {
                            dragged = false;
                        } else {
                            dragged = true;
                        }
                    }

                    float x = getX();
                    float y = getY();
                    float newX = x + dx;
                    float newY = y + dy;
                    // Clamping keeps the view inside the parent: with a 1080 px parent and a 200
                    // px view, x stays within 0..880.
                    float maxX = parentWidth - getWidth();
                    float maxY = parentHeight - getHeight();
                    if (newX < 0) {
                        newX = 0;
                    } else if (newX > maxX) {
                        newX = maxX;
                    }

                    if (newY < 0) {
                        newY = 0;
                    } else if (newY > maxY) {
                        newY = maxY;
                    }

                    setX(newX);
                    setY(newY);
                    downX = rawX;
                    downY = rawY;
                    break;
                default:
            }

        }

        // Until a drag starts, the base class handles the event so clicks and presses still work;
        // after that, returning true swallows the rest of the gesture.
        return !dragged ? super.onTouchEvent(ev) : dragged;
    }
}
