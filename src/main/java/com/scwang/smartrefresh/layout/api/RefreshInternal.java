/*
 * Contract that a refresh header or footer implements so the refresh layout can host it. The
 * component hands over its View and a SpinnerStyle, says whether it reacts to horizontal drags,
 * and takes a palette through setPrimaryColors. The layout drives it through callbacks: setup with
 * a RefreshKernel and sizes, movement as a percent and offset, release, animator start and
 * horizontal drag. onFinish also returns an int to the layout. Because it extends
 * OnStateChangedListener, the component hears state changes as well.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/**
 * 刷新组件
 * Refresh component
 */
public interface RefreshInternal extends OnStateChangedListener {

    public boolean isSupportHorizontalDrag();

    @NonNull
    public View getView();

    @NonNull
    public SpinnerStyle getSpinnerStyle();

    /**
     * RestrictTo limits these callbacks to the library, its group and subclasses, so lint flags
     * calls to them from app code.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    public void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight);
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    public int onFinish(@NonNull RefreshLayout layout, boolean success);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    public void setPrimaryColors(@ColorInt int... colors);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight);

}
