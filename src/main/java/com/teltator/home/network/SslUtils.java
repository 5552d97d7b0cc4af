/*
 * Provides standalone TLS helpers built on the platform's default trust store: a socket factory,
 * the default X509 trust manager behind it, and a hostname verifier that defers to
 * HttpsURLConnection's default.
 */
package com.teltator.home.network;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSL工具类
 */
public class SslUtils {
    /**
     * 创建SSL Socket工厂
     */
    public static SSLSocketFactory createSslSocketFactory() {
        try {
            // 创建SSL上下文
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Any failure while creating or initializing the context returns null instead of
            // throwing, so callers need to check the result.
            sslContext.init(null, new TrustManager[]{createTrustManager()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取系统默认的信任管理器
     */
    public static X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // Returns the first X509TrustManager among the factory's managers, or null when there
            // is none or the setup throws.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 按系统默认规则校验主机名
     */
    public static class SystemHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // The default verifier is looked up on each call, so a later change to
            // HttpsURLConnection's default takes effect here.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
