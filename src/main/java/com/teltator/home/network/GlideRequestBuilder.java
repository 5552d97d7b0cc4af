/*
 * Narrows the return type of the superclass's chainable request methods to GlideRequestBuilder, so
 * a call chain keeps this type and its generic parameter. Every override first calls the
 * superclass method. Most of them cast what it returns, while j0, z0 and A0 ignore it and return
 * this. The casts succeed only when the superclass hands back an instance of this class, such as
 * the same object or a clone of it. @CheckResult lets lint flag callers that drop the returned
 * builder.
 */
package com.teltator.home.network;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.load.n;
import com.bumptech.glide.load.r.d.l;

public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.i<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only code in this package can create one; all four arguments go straight
     * to the superclass.
     */
    GlideRequestBuilder(@NonNull com.bumptech.glide.c_2 glide, @NonNull com.bumptech.glide.j requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> j0(@Nullable com.bumptech.glide.p.g_2<TranscodeType> targetListener) {
        // Returns this instead of the superclass result, so the caller keeps the same builder it
        // called.
        super.j0(targetListener);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.p.a_2<?> o) {
        // The cast is to the raw GlideRequestBuilder type, so turning it into
        // GlideRequestBuilder<TranscodeType> is an unchecked conversion, and the generic parameter
        // is not checked at runtime.
        return (GlideRequestBuilder)super.a(o);
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        // Covariant override of clone, so callers get a GlideRequestBuilder back without casting
        // it themselves.
        return (GlideRequestBuilder)super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> e(@NonNull Class<?> clazz) {
        return (GlideRequestBuilder)super.e(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> f(@NonNull com.bumptech.glide.load.p.j diskCacheStrategy) {
        return (GlideRequestBuilder)super.f(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> g(@NonNull l downsampleStrategy) {
        return (GlideRequestBuilder)super.g(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> h(@DrawableRes int resourceId) {
        // @DrawableRes lets lint check that resourceId names a drawable resource.
        return (GlideRequestBuilder)super.h(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> i(@DrawableRes int errorId) {
        return (GlideRequestBuilder)super.i(errorId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> x0(@Nullable com.bumptech.glide.p.g_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder)super.x0(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> y0(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Takes a boxed id that may be null; @DrawableRes together with @RawRes lets lint accept
        // either a drawable or a raw resource id.
        return (GlideRequestBuilder)super.y0(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> z0(@Nullable Object model) {
        // As with j0, the superclass result is discarded and this is returned.
        super.z0(model);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> A0(@Nullable String string) {
        super.A0(string);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> N() {
        return (GlideRequestBuilder)super.N();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> O() {
        return (GlideRequestBuilder)super.O();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> P() {
        return (GlideRequestBuilder)super.P();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> S(int overrideWidth, int overrideHeight) {
        // Both override sizes are passed through unchanged, and no range is checked here.
        return (GlideRequestBuilder)super.S(overrideWidth, overrideHeight);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> T(@DrawableRes int errorId) {
        return (GlideRequestBuilder)super.T(errorId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> U(@NonNull com.bumptech.glide.g_2 priority) {
        return (GlideRequestBuilder)super.U(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestBuilder<TranscodeType> Z(@NonNull com.bumptech.glide.load.i<Y> option, @NonNull Y value) {
        return (GlideRequestBuilder)super.Z(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> a0(@NonNull com.bumptech.glide.load.g_2 key) {
        return (GlideRequestBuilder)super.a0(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> b0(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        // @FloatRange documents that sizeMultiplier must lie between 0.0 and 1.0 inclusive; this
        // method does not check it itself.
        return (GlideRequestBuilder)super.b0(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> c0(boolean skipMemoryCache) {
        return (GlideRequestBuilder)super.c0(skipMemoryCache);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> d0(@NonNull n<Bitmap> transformation) {
        return (GlideRequestBuilder)super.d0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> i0(boolean isTransformationRequired) {
        return (GlideRequestBuilder)super.i0(isTransformationRequired);
    }
}
