/*
 * Configures the app's Glide instance with three settings. The memory cache is sized to one eighth
 * of the heap limit, and the disk cache holds 100 MB in internal cache storage. URL image loads go
 * through an OkHttp client with a 10 second connect timeout.
 */
package com.teltator.home.network;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import okhttp3.OkHttpClient;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class GlideModelConfig extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
        // maxMemory is in bytes; e.g. a 256 MB limit gives 268435456, so the memory cache gets
        // 33554432 bytes (32 MB).
        int maxMemory = (int) Runtime.getRuntime().maxMemory(); //获取系统分配给应用的总内存大小
        int memoryCacheSize = maxMemory / 8; //设置图片内存缓存占用八分之一
        //设置内存缓存和100M的磁盘缓存
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 1024 * 1024 * 100));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        //注册https通信方式
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(createOkHttpClient()));
    }

    /**
     * 创建加载图片用的okhttpclient
     */
    public static OkHttpClient createOkHttpClient() {
        // Each call builds a new client with only the connect timeout set, so read and write
        // timeouts keep OkHttp's defaults.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置Glide超时时间
        builder.connectTimeout(10, TimeUnit.SECONDS);
        return builder.build();
    }
}
