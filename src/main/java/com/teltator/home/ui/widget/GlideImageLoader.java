/*
 * Implements the picture library's ImageEngine with Glide-based loading, as one lazily created
 * shared instance. Each method starts a Glide request tied to the given context. Plain and grid
 * loads go straight into the ImageView, GIFs are decoded as animations, and folder covers become
 * rounded bitmaps. The preview load chooses between the normal view and a zoomable long-image view
 * once the bitmap arrives, and reports loading start and end to a callback.
 */
package com.teltator.home.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideImageLoader implements ImageEngine {

    private static GlideImageLoader gInstance;

    private GlideImageLoader() {

    }

    /**
     * The outer null test skips the lock once the instance exists; the inner one stops two threads
     * that both passed the first test from creating two instances.
     */
    public static GlideImageLoader getInstance() {
        if (gInstance == null) {
            synchronized (GlideImageLoader.class) {
                if (gInstance == null) {
                    gInstance = new GlideImageLoader();
                }
            }
        }
        return gInstance;
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif makes Glide decode the source as an animated GIF rather than a still image.
        Glide.with(context).asGif()
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // The result reaches setResource below as a Bitmap and is shown through a RoundedBitmapDrawable
        // rather than being set directly.
        Glide.with(context).asBitmap()
                .load(url)
                .apply(new RequestOptions().placeholder(2131231262))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is in pixels, so the corners are 5 px at any screen density.
                        circularBitmapDrawable.setCornerRadius(5);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Glide.with(context) binds the request to that context's lifecycle, so it is cleared when
        // an activity context is destroyed.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                  SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Which of the two views is visible is decided only in setResource, once a Bitmap arrives.
        Glide.with(context).asBitmap().load(url)

                .into(new ImageViewTarget<Bitmap>(imageView) {

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // super keeps the target's default failure handling; the callback then
                        // closes the loading indicator that onLoadStarted opened.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // callback.onHideLoading() runs here as well as in onLoadFailed, before the bitmap is applied.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        // A null resource only hides the loading state; neither view's visibility
                        // or content changes.
                        if (resource != null) {
                            // Afterwards exactly one of the two views is visible: the long-image
                            // view when MediaUtils judges the bitmap's width and height to be a
                            // long image, otherwise the plain ImageView.
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                // Double-tap zoom animates over 100 ms, and the minimum scale
                                // crops the image to fill the view rather than fitting all of it.
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.setImage(ImageSource.bitmap(resource),
                                        new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {

        // Uses the same kind of options object as loadFolderImage, but loads straight into imageView with no
        // rounding.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(2131231262))
                .into(imageView);
    }


}
