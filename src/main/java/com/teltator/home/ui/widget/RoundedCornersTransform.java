/*
 * Glide transformation in two steps. CenterCrop first fits the bitmap to the output size.
 * roundCorners then paints that result through a BitmapShader onto a pooled bitmap of the same
 * size, inside a rounded rectangle.
 */
package com.teltator.home.ui.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.teltator.home.config.AppUtils;

import java.security.MessageDigest;

/**
 * Rounds the corners of the bitmap returned by super.transform. The radius is given in dp and stored in
 * pixels.
 */
public class RoundedCornersTransform extends CenterCrop {
    private float radius = 10f;

    public RoundedCornersTransform(int dp) {
        this.radius = AppUtils.dpToPx(dp);
    }

    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        // A null crop result passes through as null.
        if (source == null){
            return null;
        }

        // ARGB_8888 keeps an alpha channel, so the area outside the rounded outline can stay
        // transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP edge handling never comes into play, since the rectangle drawn matches the
        // bitmap's bounds exactly.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectf = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Only pixels inside the rounded outline take source colour; the corner areas are left
        // unpainted.
        canvas.drawRoundRect(rectf, radius, radius, paint);

        return result;
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        Bitmap roundedCorners = roundCorners(pool, super.transform(pool, toTransform, outWidth, outHeight));
        return roundedCorners;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
