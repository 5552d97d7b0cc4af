/*
 * Encodes a Bitmap as PNG bytes at full quality and can recycle the bitmap once it has been
 * written.
 */
package com.teltator.home.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapBytes {

    public static byte[] toPngBytes(Bitmap bmp, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Recycling only happens after compress has finished, so the caller must not touch bmp
        // again when recycle is true.
        if (recycle) {
            bmp.recycle();
        }
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
