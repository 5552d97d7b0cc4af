/*
 * Adds the logged-in member's token to each request and rewrites every response so it may be
 * cached for maxAge seconds. The token is read from the session on every call, so a login or
 * logout applies to the next request.
 */
package com.teltator.home.network;

import com.teltator.home.session.SessionHelper;
import com.teltator.home.entity.Member;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CacheInterceptor implements Interceptor {
    private int maxAge; //在线缓存过期时间-----设置为0，则不使用在线缓存

    public CacheInterceptor( int maxAge) {
        this.maxAge = maxAge;
    }

    /**
     * Returns null when no member is stored, and the request then goes out without a token header.
     */
    private Map<String,String> getTokenHeaders() {
        Member member = SessionHelper.loadMember();
        Map<String, String> headers = null;
        if (member != null) {
            headers = new HashMap<>();
            headers.put("token", member.token);
        }
        return headers;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();

        Map<String, String> headers = getTokenHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        Request request = requestBuilder.build();
        Response originalResponse = chain.proceed(request);
        Response.Builder responseBuilder = originalResponse.newBuilder();
        responseBuilder.removeHeader("Pragma");
        responseBuilder.removeHeader("Cache-Control");
        String cacheControl =  "public, max-age="+maxAge;
        responseBuilder.header("Cache-Control", cacheControl);
        return responseBuilder.build();
    }
}
