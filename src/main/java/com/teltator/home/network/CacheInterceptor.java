package com.teltator.home.network;

import com.teltator.home.session.SessionHelper;
import com.teltator.home.entity.Member;

import f.a0;
import f.g0;
import f.i0;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CacheInterceptor implements a0 {
    /**
     * Sent as the max-age value in seconds. With 60 the header becomes "public, max-age=60".
     */
    private int maxAge; //在线缓存过期时间-----设置为0，则不使用在线缓存

    public CacheInterceptor( int maxAge) {
        this.maxAge = maxAge;
    }

    /**
     * Returns null when no member is stored, so logged-out requests carry no token header. Callers
     * must check for null.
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

    /**
     * The token header is added to the outgoing request before it proceeds. The Cache-Control of
     * the response is then replaced using maxAge, whatever the server sent.
     */
    @Override
    public i0 a(a0.a_2 chain) throws IOException {
        g0.a_2 requestBuilder = chain.request().h();

        Map<String, String> headers = getTokenHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.a(entry.getKey(), entry.getValue());
            }
        }

        g0 request = requestBuilder.b();
        i0 originalResponse = chain.d(request);
        i0.a_2 responseBuilder = originalResponse.K();
        responseBuilder.q("Pragma");
        responseBuilder.q("Cache-Control");
        String cacheControl =  "public, max-age="+maxAge;
        responseBuilder.i("Cache-Control", cacheControl);
        return responseBuilder.c();
    }
}
