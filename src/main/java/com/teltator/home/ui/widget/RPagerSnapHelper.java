/*
 * A PagerSnapHelper that snaps the target item's left edge to the RecyclerView's left edge and
 * reports the snapped adapter position to a listener. attachToRecyclerView clears any existing
 * fling listener before the base class installs its own. calculateDistanceToFinalSnap both returns
 * the snap distance and fires the listener once the position settles.
 */
package com.teltator.home.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RPagerSnapHelper extends PagerSnapHelper {


    public RPagerSnapHelper setSnapListener(SnapPositionListener snapListener) {
        this.snapListener = snapListener;
        return this;
    }

    public interface SnapPositionListener {
        void onSnapPositionChanged(int position);
    }

    SnapPositionListener snapListener;

    /**
     * Starts at 0, so settling on the first item fires nothing until another position has been
     * reported.
     */
    int lastSnapPosition = 0;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        //避免setOnFlingListener多次set的验证返回
        if (recyclerView != null) {
            // The base class throws IllegalStateException if a fling listener is already set, so
            // clearing it first lets the helper be attached again; any other fling listener is
            // dropped.
            recyclerView.setOnFlingListener(null);
        }
        super.attachToRecyclerView(recyclerView);
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // 在滑动状态改变时触发
                }

            });
        }
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // 1、获获取当前位置
        int childAdapterPosition = ((RecyclerView.LayoutParams) targetView.getLayoutParams()).getViewAdapterPosition();
        final int targetLeftPos = targetView.getLeft();
        final int targetRightPos = targetView.getRight();

        ViewGroup rv = (ViewGroup) targetView.getParent();
        //判断是否是最后位置
        boolean endRV = (childAdapterPosition == layoutManager.getItemCount() - 1) && (targetRightPos == rv.getMeasuredWidth());

        // 2、确定或计算当前位置
        int[] out = new int[2];
        // Scrolling by the item's left edge brings it to x=0, so a left of -120 returns -120. The
        // vertical distance is always 0.
        out[0] = targetLeftPos;
        out[1] = 0;
        // 3、通知 Item 位置变更
        if (snapListener != null && lastSnapPosition != childAdapterPosition) {
            // 3.1 可以确定位置，第一次赋值，或者到达最后一个 Item，那么直接通知
            // 3.2 不可以确定位置，表明当前 Item 正在从半隐藏变成完全隐藏、
            if (out[0] == 0 || endRV) {
                lastSnapPosition = childAdapterPosition;
                snapListener.onSnapPositionChanged(childAdapterPosition);
            }
        }
        return out;

    }

}
