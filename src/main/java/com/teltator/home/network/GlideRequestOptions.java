/*
 * Narrows the return type of the superclass's option methods to GlideRequestOptions, so chained
 * calls keep this type. Each override calls the superclass method and casts its result, except M,
 * which returns this after the call. The class is final, so no subtype can narrow these methods
 * further.
 */
package com.teltator.home.network;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.n;
import com.bumptech.glide.load.r.d.l;

public final class GlideRequestOptions extends com.bumptech.glide.p.h_2 implements Cloneable {
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions S(int overrideWidth, int overrideHeight) {
        // The cast succeeds only if the superclass returns an instance of this class, such as this
        // object or a clone of it; otherwise it throws ClassCastException.
        return (GlideRequestOptions)super.S(overrideWidth, overrideHeight);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions T(@DrawableRes int errorId) {
        return (GlideRequestOptions)super.T(errorId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions U(@NonNull com.bumptech.glide.g_2 priority) {
        return (GlideRequestOptions)super.U(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions Z(@NonNull com.bumptech.glide.load.i<Y> option, @NonNull Y value) {
        return (GlideRequestOptions)super.Z(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a0(@NonNull com.bumptech.glide.load.g_2 key) {
        // key is passed straight to the superclass, and @NonNull lets tooling warn about a null
        // argument.
        return (GlideRequestOptions)super.a0(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions b0(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        // @FloatRange documents a sizeMultiplier from 0.0 to 1.0 inclusive; the value is passed
        // through unchecked here.
        return (GlideRequestOptions)super.b0(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions c0(boolean skipMemoryCache) {
        return (GlideRequestOptions)super.c0(skipMemoryCache);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions d0(@NonNull n<Bitmap> transformation) {
        return (GlideRequestOptions)super.d0(transformation);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequestOptions h0(@NonNull n<Bitmap>... transformations) {
        // @SafeVarargs is allowed on this instance method only because the method is final;
        // @Deprecated makes every caller of h0 get a compiler warning.
        return (GlideRequestOptions)super.h0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions i0(boolean isTransformationRequired) {
        return (GlideRequestOptions)super.i0(isTransformationRequired);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(@NonNull com.bumptech.glide.p.a_2<?> o) {
        return (GlideRequestOptions)super.a(o);
    }

    @Override
    @NonNull
    public GlideRequestOptions b() {
        // Carries no @CheckResult, so lint does not flag a caller that ignores the returned
        // options.
        return (GlideRequestOptions)super.b();
    }

    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        // Covariant override of clone, so callers receive GlideRequestOptions with no cast of
        // their own.
        return (GlideRequestOptions)super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions e(@NonNull Class<?> clazz) {
        return (GlideRequestOptions)super.e(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions f(@NonNull com.bumptech.glide.load.p.j diskCacheStrategy) {
        return (GlideRequestOptions)super.f(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions g(@NonNull l downsampleStrategy) {
        return (GlideRequestOptions)super.g(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions h(@DrawableRes int resourceId) {
        return (GlideRequestOptions)super.h(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions i(@DrawableRes int errorId) {
        return (GlideRequestOptions)super.i(errorId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions j() {
        return (GlideRequestOptions)super.j();
    }

    @Override
    @NonNull
    public GlideRequestOptions M() {
        // Returns this rather than casting the superclass result, so a caller that ignores the
        // return value still holds the same options object; it has no @CheckResult either.
        super.M();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions N() {
        return (GlideRequestOptions)super.N();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions O() {
        return (GlideRequestOptions)super.O();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions P() {
        return (GlideRequestOptions)super.P();
    }
}
