/*
 * Builds one process-wide Retrofit proxy of ApiService and the OkHttp client behind it.
 * getInstance creates the singleton lazily, and its constructor wires the FastJson converter, the
 * RxJava2 call adapter and the client from buildHttpClient. That client starts from the
 * system-trust TLS client of createSslClient and adds headers, a disk cache, two cache
 * interceptors and timeouts.
 */
package com.teltator.home.network;

import com.teltator.home.base.BaseApplication;
import com.teltator.home.common.util.DeviceUtils;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.config.AppConfig;
import com.teltator.home.config.AppUtils;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit客户端
 */
public class RetrofitClient {
    /**
     * The field is volatile so that a thread which sees a non-null instance outside the lock also
     * sees its fully built apiService.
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

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                // The second null check under the lock stops two threads that both passed the
                // first check from each building a client.
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    private OkHttpClient buildHttpClient() {
        // Starting from the TLS client's builder keeps its socket factory and trust manager, and
        // the settings below are added on top of them.
        OkHttpClient.Builder builder = createSslClient().newBuilder();

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // The token is read on every request, so a login or logout takes effect on the
                // next call without rebuilding the client.
                String akManagerToken = UserUtils.getToken();
                DeviceUtils.getDeviceToken(AppUtils.getAppContext());
                DeviceUtils.getUuid();
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder.addHeader("Content-Type", "application/json");
                requestBuilder.addHeader("Connection", "keep-alive");
                requestBuilder.addHeader("accept-language", "zh-CN");
                requestBuilder.addHeader("Accept", "*/*");
                requestBuilder.addHeader("client", "ANDROID");
                requestBuilder.addHeader("version", AppUtils.getVersionName());//版本名
                requestBuilder.addHeader("channel", AppUtils.getMetaData("channelName"));//获取渠道
                // Concatenating with an empty string turns a null value into the text null, since
                // OkHttp's addHeader throws on a null value.
                requestBuilder.addHeader("deviceToken", "" + DeviceUtils.getDeviceToken(AppUtils.getAppContext()));
                requestBuilder.addHeader("mobileType", DeviceUtils.getDeviceBrand() + DeviceUtils.getDeviceModel());
                requestBuilder.addHeader("uuid", "" + DeviceUtils.getUuid());
                requestBuilder.addHeader("mobileSystem", DeviceUtils.getMobileSystem());
                requestBuilder.addHeader("Authorization", StringUtils.isEmpty(akManagerToken) ? "" : akManagerToken);
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });
        // 配置缓存
        File httpCacheDirectory = new File(BaseApplication.getContext().getCacheDir(), "HttpCache");
        // 50 * 1024 * 1024 is 52,428,800 bytes, the size limit for the HttpCache directory under
        // the app's cache dir.
        Cache cache = new Cache(httpCacheDirectory, 50 * 1024 * 1024);
        builder.cache(cache);
        // 缓存拦截器
        builder.addNetworkInterceptor(new CacheInterceptor(0));
        // 添加离线缓存拦截器
        builder.addInterceptor(new OfflineCacheInterceptor(2 * 24 * 60 * 60, BaseApplication.getContext()));
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        return builder.build();
    }


    public static OkHttpClient createSslClient() {
        try {
            // 使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            // 初始化SSL上下文
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());

            // 创建SSL套接字工厂
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // 创建OkHttpClient
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // OkHttp takes the trust manager together with the socket factory and uses it for its
            // own certificate chain handling.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);

            return builder.build();
        } catch (Exception e) {
            // Any failure, including the cast above, is rethrown unchecked, so this method never
            // returns a client without the TLS setup.
            throw new RuntimeException(e);
        }
    }


}
