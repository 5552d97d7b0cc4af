package com.scwang.smartrefresh.layout.a;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.b.c_2;
import com.scwang.smartrefresh.layout.c.f_2;

/**
 * 刷新组件
 * Refresh component
 */
public interface h_2 extends f_2 {

    public boolean g();

    /**
     * Implementations must return a non-null View and spinner style.
     */
    @NonNull
    public View getView();

    @NonNull
    public c_2 getSpinnerStyle();

    /**
     * RestrictTo limits these calls to the library and subclasses; lint flags calls from other
     * code.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    public void b(@NonNull j layout, int height, int extendHeight);
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    public void h(@NonNull j layout, int height, int extendHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    public void d(float percent, int offset, int headerHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    public int e(@NonNull j layout, boolean success);

    /**
     * Takes colour values, not resource ids, per ColorInt; zero or more may be passed.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    public void setPrimaryColors(@ColorInt int... colors);

    /**
     * kernel must be non-null.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    public void i(@NonNull i kernel, int height, int extendHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    public void j(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

}
