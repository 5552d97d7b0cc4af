/*
 * Downloads a file over HTTP with OkHttp and writes it to disk as "<filePath>/<fileName>.apk",
 * reporting progress, errors or the finished File through a DownloadListener. download only queues
 * the call, and every listener method runs later on OkHttp's callback thread rather than the
 * caller's thread, so a listener that touches views must switch threads itself. One shared
 * instance holds one OkHttpClient, which is reused for every download.
 */
package com.teltator.home.common.util;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ApkDownloader {

    /**
     * Created lazily by getInstance on first use, then kept for the life of the process.
     */
    private static ApkDownloader instance;
    /**
     * A single client serves every download, so all calls share its connection pool and dispatcher
     * threads.
     */
    private final OkHttpClient client;

    private ApkDownloader() {
        client = new OkHttpClient();
    }

    public static ApkDownloader getInstance() {
        if (instance == null) {
            instance = new ApkDownloader();
        }
        return instance;
    }

    /**
     * Returns at once. filePath is a directory and fileName must have no extension, because ".apk"
     * is appended. Results arrive only through the listener.
     */
    public void download(String url, String filePath, String fileName, DownloadListener listener) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();

        // enqueue runs the request on OkHttp's dispatcher threads, and both callbacks run there
        // too.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures and timeouts land here before any file is opened, so nothing
                // is written to disk.
                listener.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                // Example: filePath "/sdcard/dl" and fileName "app" give "/sdcard/dl/app.apk". An
                // existing file there is overwritten because the stream is opened without append.
                String savePath = filePath + "/" + fileName + ".apk";
                File file = new File(savePath);
                // Make sure that destination directory exists.
                if(!file.getParentFile().exists()){
                    file.getParentFile().mkdirs();
                }
                try {
                    is = response.body().byteStream();
                    // An error status has an error page for a body, not the apk.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, which the progress
                    // check below relies on.
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Example: with total 2,000,000 and sum 500,000 the ratio 0.25 gives 25,
                        // and 100 comes only when sum reaches total. This is computed once per
                        // 2048-byte chunk, so the same percentage can be reported many times in a
                        // row.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // Without a content length (total -1) there is no percentage to report.
                        if (total > 0) listener.onProgress(progress);
                    }
                    // onComplete fires after the flush, but the streams are closed only
                    // afterwards, in the finally block.
                    fos.flush();
                    listener.onComplete(file);
                } catch (Exception e) {
                    // Catches the HTTP status error as well as read and write failures. Any bytes
                    // already written stay in the file.
                    listener.onError(e);
                } finally {
                    // Closing the body stream also closes the response body and releases its
                    // connection.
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

    /**
     * Every method is called on OkHttp's callback thread.
     */
    public interface DownloadListener {
        /**
         * A value from 0 to 100, sent only when the server gave a content length.
         */
        void onProgress(int progress);
        void onError(Exception e);
        void onComplete(File file);
    }
}
