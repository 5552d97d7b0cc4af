/*
 * Stand-in for Compressor 2.x (id.zelory:compressor, not served by Maven Central), written from the
 * app's calls: it writes a JPEG copy of an image (quality 80, at most 612x816) into the cache.
 */
package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Compressor {
    private final File dir;

    public Compressor(Context context) {
        dir = new File(context.getCacheDir(), "images");
    }

    public File compressToFile(File image) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
        if (bitmap == null) {
            throw new IOException("not an image: " + image);
        }
        float scale = Math.min(1f, Math.min(612f / bitmap.getWidth(), 816f / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        dir.mkdirs();
        String name = image.getName();
        File out = new File(dir, (name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name) + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        return out;
    }
}
