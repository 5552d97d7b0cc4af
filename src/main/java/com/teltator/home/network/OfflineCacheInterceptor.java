package com.teltator.home.network;

import android.content.Context;

import com.zss.ui.util.NetworkUtils;

import f.a0;
import f.g0;
import f.i0;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 自定义 离线缓存
 */
public class OfflineCacheInterceptor implements a0 {

    private Context context;
    /**
     * Seconds. For example, 3600 allows an hour.
     */
    private int maxStale; //离线缓存过期时间

    public OfflineCacheInterceptor(int maxStale, Context context) {
        this.maxStale = maxStale;
        this.context = context;
    }

    /**
     * When the network is available the request passes on unchanged. Cache control built from
     * maxStale is attached only when it is not.
     */
    @Override
    public i0 a(a0.a_2 chain) throws IOException {
        g0 request = chain.request();
        if (!NetworkUtils.isNetworkAvailable(context)) {
            f.i.a_2 builder = new f.i.a_2();
            builder.d();
            builder.b(this.maxStale, TimeUnit.SECONDS);
            f.i cacheControl =builder.a();
            g0.a_2 requestBuilder = request.h();
            requestBuilder.c(cacheControl);
            request = requestBuilder.b();
        }
        return chain.d(request);
    }
}
