/*
 * Image helpers: build a QR code Bitmap with ZXing, read a file as Base64, load resources and
 * remote images with Glide, and write Bitmaps to storage. Both save methods write a JPEG into a
 * folder chosen by API level and ask the media scanner to index it. On newer API levels they also
 * pass the Bitmap to saveBitmapToGallery, which inserts a separate timestamped PNG through
 * MediaStore. Context and resources come from AppUtils rather than from callers, except in
 * saveBitmapToGallery.
 */
package com.teltator.home.common.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Base64;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.teltator.home.config.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

public class ImageUtils {

    /**
     * Returns null for empty content, a negative size, or a ZXing encoding failure. Each hint is
     * set only when its string is non-empty, so ZXing's own default applies to the rest.
     */
    @Nullable
    public static Bitmap createQrCode(
            String content,
            int width,
            int height,
            @Nullable String charset,
            @Nullable String errorCorrection,
            @Nullable String margin,
            @ColorInt int onColor,
            @ColorInt int offColor) {

        if (TextUtils.isEmpty(content)) {
            return null;
        }

        if (width < 0 || height < 0) {
            return null;
        }

        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();

            if (!TextUtils.isEmpty(charset)) {
                hints.put(EncodeHintType.CHARACTER_SET, charset);
            }

            if (!TextUtils.isEmpty(errorCorrection)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }

            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }

            /* 1.内容, 2.条码格式, 3.生成二维码的宽度, 4.生成二维码的高度 */
            BitMatrix bitMatrix = new QRCodeWriter()
                    .encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            // One int per pixel in row-major order. Pixel (x, y) sits at y * width + x, so with
            // width 200 the pixel (3, 2) is at index 403.
            int[] pixels = new int[width * height];

            /* 二维矩阵转为一维像素数组,也就是一直横着排了 */
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = onColor;
                    } else {
                        pixels[y * width + x] = offColor;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A stride of width matches that row-major layout, so each slice of width ints in the
            // array becomes one bitmap row.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Black on white, UTF-8, error correction level "H", and a margin hint of "0", which leaves no
     * quiet zone around the code.
     */
    @Nullable
    public static Bitmap createDefaultQrCode(String content, int width, int height) {
        return createQrCode(content, width, height, "UTF-8",
                "H", "0", Color.BLACK, Color.WHITE);
    }
    /**
     * Returns the whole file as Base64 text, wrapped into lines by Base64.DEFAULT. It returns null
     * if the file cannot be opened or read, and the exception is swallowed, so callers see only
     * the null.
     */
    public static String readAsBase64(File file) {
        FileInputStream fis = null;
        String img_base64 = null;
        try {
            fis = new FileInputStream(file);
            byte[] data = new byte[fis.available()];
            fis.read(data);
            img_base64 = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e){

        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return img_base64;
    }

    /**
     * Bounds are set from the drawable's minimum size because APIs such as setCompoundDrawables
     * draw with the bounds as given.
     */
    public static Drawable loadDrawable(int resId) {
        Drawable drawable = AppUtils.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * url may be any model Glide accepts. resId is shown while loading, on error, and when url is
     * null (the fallback case).
     */
    public static void loadImage(int resId, ImageView imageView, Object url) {
        RequestOptions options = new RequestOptions()
                .placeholder(resId) // Place holder image
                .error(resId) // Error image
                .fallback(resId); // Fall back image
        Glide.with(AppUtils.getAppContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Loads as a Bitmap and applies CornerTransform with a 10 dp radius and the given corner
     * flags. Unlike loadImage, only a placeholder is configured.
     */
    public static void loadRoundedImage(int resId, ImageView imageView, Object url) {
        CornerTransform transformation = new CornerTransform(AppUtils.getAppContext(), AppUtils.dpToPx(10));
        transformation.setCornerFlags(true, true, false, false);

        RequestOptions options = new RequestOptions()
                .placeholder(resId) // 加载占位符
                .transform(transformation); // 添加圆角变换
        Glide.with(AppUtils.getAppContext())
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Returns 2 on success and -1 on failure. From API 29 the file goes to the app's Pictures
     * folder, and a PNG copy is also added to MediaStore. Below API 29 it goes to "future" under
     * external storage. Either folder is created if missing.
     */
    public static int saveBitmapToFile(Bitmap bitmap ,String fileName) {

        //判断是api29是否存在（此处用于运行时版本检查）
        File dir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // App-specific external storage, which is removed with the app and needs no storage
            // permission.
            dir = new File(AppUtils.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath());
            if (!dir.exists()) dir.mkdirs();
        } else {
            String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            dir = new File(fullPath, "future");
            if (!dir.exists()) dir.mkdirs();
        }

        // An existing file with the same name is replaced.
        File file = new File(dir,fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Always JPEG at quality 100, whatever extension fileName carries.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();

            // Asks the media scanner to index the new file so gallery apps can find it.
            AppUtils.getAppContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(file.getPath()))));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Adds a second copy as a PNG through MediaStore. Whether that copy succeeds does
                // not change the return value.
                saveBitmapToGallery(AppUtils.getAppContext(), bitmap);
            }
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return -1;
    }


    /**
     * Same as saveBitmapToFile, but it also shows a toast once the file is written, and it adds
     * the MediaStore copy only from API 30 (R) rather than 29. Returns 2 on success and -1 on
     * failure.
     */
    public static int saveBitmapAndNotify(Bitmap bitmap ,String fileName) {

        //判断是api29是否存在（此处用于运行时版本检查）
        File dir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dir = new File(AppUtils.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath());
            if (!dir.exists()) dir.mkdirs();
        } else {
            String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            dir = new File(fullPath, "future");
            if (!dir.exists()) dir.mkdirs();
        }

        File file = new File(dir,fileName);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();

            AppUtils.getAppContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(file.getPath()))));
            // The toast comes before the MediaStore copy is attempted, so it appears whatever that
            // step does.
            AppUtils.toastOnUiThread("\u4fdd\u5b58\u6210\u529f");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                saveBitmapToGallery(AppUtils.getAppContext(), bitmap);
            }
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return -1;
    }

    /**
     * Inserts a PNG into MediaStore under a fixed subfolder of Pictures, named by the current time
     * to the second in the default time zone. It needs API 29 or later, because RELATIVE_PATH and
     * IS_PENDING exist only from there. Both callers check the level before calling.
     */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap) {
        Long now = System.currentTimeMillis();

        String fileName = String.format("winetalk_%s.png",
                new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(now)));

        ContentValues values = new ContentValues();
        // 添加图片信息
        values.put(MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + "winetalk");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // 设置时间信息
        values.put(MediaStore.Images.Media.DATE_ADDED, now / 1000);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, now / 1000);
        // If the item were left pending, this expiry one day ahead lets MediaStore remove it.
        values.put(MediaStore.Images.Media.DATE_EXPIRES, (now + DateUtils.DAY_IN_MILLIS) / 1000);
        // While IS_PENDING is 1, other apps cannot see the item as its bytes are written.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);

        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("Failed to compress");
                }
            }

            // Clears the earlier fields so the update only publishes the item and drops the
            // expiry.
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            values.putNull(MediaStore.Images.Media.DATE_EXPIRES);
            resolver.update(uri, values, null, null);
        } catch (IOException e) {
            // Deletes the pending row so a failed write leaves no empty entry behind.
            resolver.delete(uri, null);
        }
    }
}
