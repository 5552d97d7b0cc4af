package com.teltator.home.common.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a file to the file store with an upload token from getToken. The token is
 * "signature:address", address being the store's upload URL in URL-safe Base64. The store keeps
 * the file under dir and answers its key ({"code":200,"data":{"key":...}}); the file is then at the
 * token's url + "/" + key. The result reaches the callback on the main thread.
 */
public class FileUploader {

    private static FileUploader instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static FileUploader getInstance() {
        if (instance == null) {
            instance = new FileUploader();
        }
        return instance;
    }

    public void upload(File file, String token, String dir, UploadCallback callback) {
        HttpUrl store = token == null || token.indexOf(':') < 0 ? null : HttpUrl.parse(new String(
                Base64.decode(token.substring(token.lastIndexOf(':') + 1), Base64.URL_SAFE), StandardCharsets.UTF_8));
        if (store == null || !file.isFile()) {
            mainHandler.post(() -> callback.onUploadResult(null));
            return;
        }
        Request request = new Request.Builder()
                .url(store.newBuilder().addQueryParameter("dir", dir).addQueryParameter("name", file.getName()).build())
                .header("UpToken", token)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onUploadResult(null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String key = null;
                try {
                    JSONObject body = JSON.parseObject(response.body().string());
                    if (body.getIntValue("code") == 200) {
                        key = body.getJSONObject("data").getString("key");
                    }
                } catch (RuntimeException e) {
                    key = null;
                } finally {
                    response.close();
                }
                String result = key;
                mainHandler.post(() -> callback.onUploadResult(result));
            }
        });
    }

    public interface UploadCallback {
        /** The stored file's key, or null when the upload failed. */
        void onUploadResult(String key);
    }
}
