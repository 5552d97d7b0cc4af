package com.teltator.home.common.util;

import f.i0;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Downloads a URL to filePath/fileName.apk and reports progress, errors and completion through a
 * DownloadListener.
 */
public class ApkDownloader {

    private static ApkDownloader instance;
    private final f.d0 client;

    private ApkDownloader() {
        client = new f.d0();
    }

    public static ApkDownloader getInstance() {
        if (instance == null) {
            instance = new ApkDownloader();
        }
        return instance;
    }

    /**
     * The ".apk" suffix is added here, so fileName should not include it. onComplete is called
     * only after the whole body has been written and flushed.
     */
    public void download(String url, String filePath, String fileName, DownloadListener listener) {
        f.g0.a_2 requestBuilder = new f.g0.a_2();
        requestBuilder.l(url);
        f.g0 request = requestBuilder.b();

        client.a(request).d(new f.k() {
            @Override
            public void onFailure(f.j call, IOException e) {
                listener.onError(e);
            }

            @Override
            public void onResponse(f.j call, i0 response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                // For example, "/sdcard/dl" and "app" give "/sdcard/dl/app.apk".
                String savePath = filePath + "/" + fileName + ".apk";
                File file = new File(savePath);
                // Make sure that destination directory exists.
                if(!file.getParentFile().exists()){
                    file.getParentFile().mkdirs();
                }
                try {
                    is = response.a().byteStream();
                    long total = response.a().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // The 1.0f keeps this from being integer division, which would report 0
                        // until the end. For example, 1536 of 4096 bytes gives 37.
                        int progress = (int) (sum * 1.0f / total * 100);
                        listener.onProgress(progress);
                    }
                    fos.flush();
                    listener.onComplete(file);
                } catch (Exception e) {
                    listener.onError(e);
                } finally {
                    // Errors while closing are ignored so they do not replace the result already
                    // sent to the listener.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // ignore
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            // ignore
                        }
                    }
                }
            }
        });
    }

    public interface DownloadListener {
        void onProgress(int progress);
        void onError(Exception e);
        void onComplete(File file);
    }
}
