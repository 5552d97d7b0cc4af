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

import com.bumptech.glide.p.h_2;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Single instance per process, created on the first getInstance call.
 */
public class GlideImageLoader implements com.luck.picture.lib.o0.a_2 {

    private static GlideImageLoader gInstance;

    private GlideImageLoader() {

    }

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
    public void a(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        com.bumptech.glide.c_2.t(context).n()
                .A0(url)
                .v0(imageView);
    }

    @Override
    public void b(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // The result reaches q below as a Bitmap and is shown through a RoundedBitmapDrawable
        // rather than being set directly.
        com.bumptech.glide.c_2.t(context).h()
                .A0(url)
                .a(new h_2().T(2131231262))
                .s0(new com.bumptech.glide.p.l.b_2(imageView) {
                    @Override
                    protected void q(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is in pixels, so it stays 5 px on every screen density.
                        circularBitmapDrawable.setCornerRadius(5);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void c(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        com.bumptech.glide.c_2.t(context).u(url).v0(imageView);
    }

    @Override
    public void d(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                  SubsamplingScaleImageView longImageView, com.luck.picture.lib.r0.e_2 callback) {
        // Which of the two views is visible is decided only in q, once a Bitmap arrives.
        com.bumptech.glide.c_2.t(context).h().A0(url)

                .s0(new com.bumptech.glide.p.l.e_2<Bitmap>(imageView) {

                    @Override
                    public void f(@Nullable Drawable errorDrawable) {
                        // super runs first so the target's own handling happens before the
                        // callback.
                        super.f(errorDrawable);
                        if (callback != null) {
                            callback.b();
                        }
                    }

                    @Override
                    public void i(@Nullable Drawable placeholder) {
                        super.i(placeholder);
                        if (callback != null) {
                            callback.a();
                        }
                    }

                    @Override
                    protected void q(@Nullable Bitmap resource) {
                        // callback.b() runs here as well as in f, before the bitmap is applied.
                        if (callback != null) {
                            callback.b();
                        }
                        // A null bitmap leaves both views as they were.
                        if (resource != null) {
                            // The image size alone decides the mode, and exactly one of
                            // longImageView and imageView ends up visible.
                            boolean eqLongImage = com.luck.picture.lib.x0.h_2.r(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.D0(com.luck.picture.lib.widget.longimage.e_2.b(resource),
                                        new com.luck.picture.lib.widget.longimage.f_2(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void e(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {

        // Uses the same kind of options object as b, but loads straight into imageView with no
        // rounding.
        com.bumptech.glide.c_2.t(context).u(url)
                .a(new h_2().T(2131231262))
                .v0(imageView);
    }


}
