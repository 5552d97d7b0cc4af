/*
 * A WebView that takes part in nested scrolling as a child, so a scrolling parent can move before
 * or after the page scrolls. Every NestedScrollingChild method forwards to one
 * NestedScrollingChildHelper. onTouchEvent starts a nested scroll on ACTION_DOWN and offers each
 * vertical move to the parent before and after working out how much the page can take. It stops
 * the nested scroll on UP, CANCEL or a second pointer.
 */
package com.teltator.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

public class NestScrollWebView extends WebView implements NestedScrollingChild {
    private NestedScrollingChildHelper nestedHelper;

    /**
     * Out-arrays filled by the helper: scrollOffset receives how far this view moved in the
     * window, and scrollConsumed how much of a pre-scroll the parent took. Index 1 is the vertical
     * part.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];

    /**
     * Sum of the window offsets the parent has caused since ACTION_DOWN. Adding it to each event
     * puts the WebView's coordinates back where they would be had the view not moved.
     */
    private int nestedOffsetY;
    private int lastY;

    public NestScrollWebView(Context context) {
        super(context);
        initNestedScrolling();
    }

    public NestScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNestedScrolling();
    }

    public NestScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNestedScrolling();
    }

    private void initNestedScrolling() {
        nestedHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }


    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int nestedAxes) {
        return nestedHelper.startNestedScroll(nestedAxes);
    }

    @Override
    public void stopNestedScroll() {
        nestedHelper.stopNestedScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = false;
        // Copy that is shifted by the parent's movement during the gesture and is what the WebView
        // receives; the caller's event stays as it came.
        MotionEvent trackedEvent = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        int eventY = (int) ev.getY();
        trackedEvent.offsetLocation(0, nestedOffsetY);
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                stopNestedScroll();
                result = super.onTouchEvent(trackedEvent);
                break;
            case MotionEvent.ACTION_DOWN:
                lastY = eventY;
                startNestedScroll(ViewCompat.SCROLL_AXIS_HORIZONTAL | ViewCompat.SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(trackedEvent);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, meaning the content should scroll down: lastY
                // 500 and eventY 470 give 30.
                int yDiff = lastY - eventY;
                if (dispatchNestedPreScroll(0, yDiff, scrollConsumed, scrollOffset)) {
                    yDiff -= scrollConsumed[1];
                    trackedEvent.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                int oldY = getScrollY();
                // If the parent moved the view up 20 px (offset -20), the next event reads 20 px
                // lower in the view, and lastY is raised by the same 20 so that shift does not
                // count as finger movement.
                lastY = eventY - scrollOffset[1];
                // Only the top bound is applied: any downward scroll counts as taken by the page,
                // and upward scroll only down to 0. Example: scrollY 10 and yDiff -25 give
                // dyConsumed -10 and dyUnconsumed -15, which goes to the parent. This only splits
                // the delta; the page itself scrolls when super.onTouchEvent runs.
                int newScrollY = Math.max(0, oldY + yDiff);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = yDiff - dyConsumed;
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset)) {
                    lastY -= scrollOffset[1];
                    trackedEvent.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                //if no scroll has happened, then let the webview scroll content
                if (scrollConsumed[1] == 0 && scrollOffset[1] == 0) {
                    result = super.onTouchEvent(trackedEvent);
                }

                break;
            // Other actions, such as a second pointer lifting, are not passed to the WebView and
            // return false.
            default:
                break;
        }
        // The copy from MotionEvent.obtain is recycled on every path, since all cases reach this
        // line.
        trackedEvent.recycle();
        return result;
    }

}
