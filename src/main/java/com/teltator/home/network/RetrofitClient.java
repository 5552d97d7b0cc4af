package com.teltator.home.network;

import com.teltator.home.base.BaseApplication;
import com.teltator.home.common.util.DeviceUtils;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.config.AppConfig;
import com.teltator.home.config.AppUtils;

import f.a0;
import f.d0;
import f.g0;
import f.i0;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit客户端
 */
public class RetrofitClient {
    /**
     * Volatile so a thread outside the lock never sees a partly built instance.
     */
    private static volatile RetrofitClient instance;
    public ApiService apiService;

    private RetrofitClient() {
        try {
            apiService = new Retrofit.Builder().baseUrl(AppConfig.BASE_URL)
                    .addConverterFactory(new FastJsonConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(buildHttpClient())
                    .build()
                    .create(ApiService.class);
        } catch (Exception e) {
        }
    }

    /**
     * Double-checked locking: only the first caller builds the client, later calls skip the lock.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    private d0 buildHttpClient() {
        d0.b_2 builder = createSslClient().s();

        builder.a(new a0() {
            @Override
            public i0 a(a0.a_2 chain) throws IOException {
                // The token is read per request, so a login or logout applies to the next call
                // without rebuilding the client.
                String akManagerToken = UserUtils.getToken();
                DeviceUtils.getDeviceToken(AppUtils.getAppContext());
                DeviceUtils.getUuid();
                g0.a_2 requestBuilder = chain.request().h();
                requestBuilder.a("Content-Type", "application/json");
                requestBuilder.a("Connection", "keep-alive");
                requestBuilder.a("accept-language", "zh-CN");
                requestBuilder.a("Accept", "*/*");
                requestBuilder.a("client", "ANDROID");
                requestBuilder.a("version", AppUtils.getVersionName());//版本名
                requestBuilder.a("channel", AppUtils.getMetaData("channelName"));//获取渠道
                // String concatenation turns a null device token into the text "null".
                requestBuilder.a("deviceToken", "" + DeviceUtils.getDeviceToken(AppUtils.getAppContext()));
                requestBuilder.a("mobileType", DeviceUtils.getDeviceBrand() + DeviceUtils.getDeviceModel());
                requestBuilder.a("uuid", "" + DeviceUtils.getUuid());
                requestBuilder.a("mobileSystem", DeviceUtils.getMobileSystem());
                // An empty token still sends the header, with an empty value.
                requestBuilder.a("Authorization", StringUtils.isEmpty(akManagerToken) ? "" : akManagerToken);
                g0 request = requestBuilder.b();
                return chain.d(request);
            }
        });
        // 配置缓存
        File httpCacheDirectory = new File(BaseApplication.getContext().getCacheDir(), "HttpCache");
        // 50 * 1024 * 1024 = 52,428,800 bytes, i.e. 50 MiB, under the app cache directory.
        f.h_2 cache = new f.h_2(httpCacheDirectory, 50 * 1024 * 1024);
        builder.d(cache);
        // 缓存拦截器
        builder.b(new CacheInterceptor(0));
        // 添加离线缓存拦截器
        builder.a(new OfflineCacheInterceptor(2 * 24 * 60 * 60, BaseApplication.getContext()));
        builder.e(10, TimeUnit.SECONDS);
        builder.i(30, TimeUnit.SECONDS);
        builder.l(30, TimeUnit.SECONDS);
        return builder.c();
    }


    /**
     * Any setup failure is rethrown unchecked.
     */
    public static d0 createSslClient() {
        try {
            // 使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            // 初始化SSL上下文
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());

            // 创建SSL套接字工厂
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // 创建OkHttpClient
            d0.b_2 builder = new d0.b_2();
            builder.j(sslSocketFactory);

            return builder.c();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


}
