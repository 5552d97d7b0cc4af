/*
 * Subclasses Glide's RequestManager so that every builder it returns is typed as the app's
 * GlideRequestBuilder and every stored option set is a GlideRequestOptions. The as override is the
 * one place builders are created. The other overrides call the base methods, which build through
 * as, and narrow the declared return type with a cast.
 */
package com.teltator.home.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppGlideRequestManager extends RequestManager {


    public AppGlideRequestManager(@NonNull Glide glide,
                                  @NonNull Lifecycle lifecycle,
                                  @NonNull RequestManagerTreeNode treeNode,
                                  @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every builder in this manager is created here with this manager as its owner, which is
        // why the casts in the overrides below succeed.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Resource ids, strings and other models all go through asDrawable, so they also come back
        // as GlideRequestBuilder<Drawable>.
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Object model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        // Options that are already GlideRequestOptions are stored as given. Any other
        // RequestOptions are copied by apply into a new GlideRequestOptions, so the stored options
        // always have the app's type.
        if(options instanceof GlideRequestOptions){
            super.setRequestOptions(options);
        }else {
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }
}
