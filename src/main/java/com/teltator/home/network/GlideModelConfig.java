package com.teltator.home.network;

import android.content.Context;

import androidx.annotation.NonNull;

import f.d0;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class GlideModelConfig extends com.bumptech.glide.n.a_2 {
    @Override
    public void b(@NonNull Context context, @NonNull com.bumptech.glide.d_2 builder) {
        super.b(context, builder);
        // maxMemory() returns a long. The int cast holds for heaps under 2 GiB.
        int maxMemory = (int) Runtime.getRuntime().maxMemory(); //获取系统分配给应用的总内存大小
        // For example, a 256 MB heap gives a 32 MB image memory cache.
        int memoryCacheSize = maxMemory / 8; //设置图片内存缓存占用八分之一
        //设置内存缓存和100M的磁盘缓存
        builder.c(new com.bumptech.glide.load.p.b0.g_2(memoryCacheSize));
        // 1024 * 1024 * 100 = 104,857,600 bytes, the 100M disk cache.
        builder.b(new com.bumptech.glide.load.p.b0.f_2(context, 1024 * 1024 * 100));
    }

    @Override
    public void a(@NonNull Context context, @NonNull com.bumptech.glide.c_2 glide, @NonNull com.bumptech.glide.h_2 registry) {
        //注册https通信方式
        registry.r(com.bumptech.glide.load.q.g_2.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.c_2.a_2(createOkHttpClient()));
    }

    /**
     * 创建加载图片用的okhttpclient
     */
    public static d0 createOkHttpClient() {
        // A new client is built on every call. Only the 10 second setting below is applied to it.
        d0.b_2 builder = new d0.b_2();
        //设置Glide超时时间
        builder.e(10, TimeUnit.SECONDS);
        return builder.c();
    }
}
