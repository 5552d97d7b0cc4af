/*
 * When the device has no network, rewrites each request so it is answered only from OkHttp's
 * cache, accepting entries up to maxStale seconds past expiry. With a network, the request passes
 * through unchanged.
 */
package com.teltator.home.network;

import android.content.Context;

import com.zss.ui.util.NetworkUtils;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 自定义 离线缓存
 */
public class OfflineCacheInterceptor implements Interceptor {

    private Context context;
    private int maxStale; //离线缓存过期时间

    public OfflineCacheInterceptor(int maxStale, Context context) {
        this.maxStale = maxStale;
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetworkUtils.isNetworkAvailable(context)) {
            CacheControl.Builder builder = new CacheControl.Builder();
            builder.onlyIfCached();
            // E.g. maxStale 3600 accepts a cached response up to one hour stale; when no usable
            // entry exists, OkHttp answers with a 504 instead of going to the network.
            builder.maxStale(this.maxStale, TimeUnit.SECONDS);
            CacheControl cacheControl =builder.build();
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.cacheControl(cacheControl);
            request = requestBuilder.build();
        }
        return chain.proceed(request);
    }
}
