package com.teltator.home.ui.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.teltator.home.config.AppUtils;

import java.security.MessageDigest;

/**
 * Rounds the corners of the bitmap returned by super.c. The radius is given in dp and stored in
 * pixels.
 */
public class RoundedCornersTransform extends com.bumptech.glide.load.r.d.i {
    private float radius = 10f;

    public RoundedCornersTransform(int dp) {
        this.radius = AppUtils.dpToPx(dp);
    }

    private Bitmap roundCorners(com.bumptech.glide.load.p.a0.e_2 pool, Bitmap source) {
        // A null input gives a null result.
        if (source == null){
            return null;
        }

        Bitmap result = pool.d(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rect covers the whole source, so the CLAMP tiling is never visible and only the
        // corners are cut away.
        RectF rectf = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectf, radius, radius, paint);

        return result;
    }


    @Override
    protected Bitmap c(com.bumptech.glide.load.p.a0.e_2 pool, Bitmap toTransform, int outWidth, int outHeight) {

        Bitmap roundedCorners = roundCorners(pool, super.c(pool, toTransform, outWidth, outHeight));
        return roundedCorners;
    }

    @Override
    public void a(MessageDigest messageDigest) {

    }
}
