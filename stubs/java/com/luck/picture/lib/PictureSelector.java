/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by Maven Central), written from
 * the app's calls. It has no picker screens of its own: forResult opens the system's image picker,
 * and obtainMultipleResult turns the picked images into LocalMedia (a copy in the app's cache,
 * compressed when the selection asked for it); previews open the system's viewer.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** A selection of media of that type (PictureMimeType.ofImage()). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** The images picked for the last forResult: each copied into the cache, at most maxSelectNum. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel selection = PictureSelectionModel.last;
        if (data == null || selection == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        Context context = selection.context;
        for (Uri uri : uris) {
            if (result.size() >= selection.maxSelectNum) {
                break;
            }
            try {
                result.add(media(context, uri, selection.compress));
            } catch (IOException e) {
                Log.w("PictureSelector", "cannot read " + uri, e);
            }
        }
        return result;
    }

    private static LocalMedia media(Context context, Uri uri, boolean compress) throws IOException {
        String mimeType = context.getContentResolver().getType(uri);
        if (mimeType == null) {
            mimeType = "image/jpeg";
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        File dir = new File(context.getCacheDir(), "picture");
        dir.mkdirs();
        File copy = File.createTempFile("IMG_", "." + (extension == null ? "jpg" : extension), dir);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("no content");
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
        LocalMedia media = new LocalMedia(copy.getPath(), mimeType);
        if (compress && mimeType.startsWith("image")) {
            // Kept beside the copy: in Compressor's own folder the feedback grid compresses it again
            // under the same name, while its upload may still be reading it.
            File compressed = File.createTempFile("IMG_", ".jpg", dir);
            if (!new Compressor(context).compressToFile(copy).renameTo(compressed)) {
                throw new IOException("cannot keep the compressed " + copy);
            }
            media.setCompressPath(compressed.getPath());
        }
        return media;
    }

    /** Shows the picked image at position in the system's viewer. */
    public void externalPicturePreview(int position, List<LocalMedia> medias, int enterAnimation) {
        LocalMedia media = medias.get(position);
        view(media.getPath(), media.getMimeType());
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(path)), type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
