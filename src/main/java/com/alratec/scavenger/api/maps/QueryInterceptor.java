/*
 * OkHttp interceptor that rebuilds each request's URL with a "key" query parameter holding the
 * value it was built with.
 */
package com.alratec.scavenger.api.maps;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the query parameter key to every request.
 */
public class QueryInterceptor implements Interceptor {

    private final String key;

    public QueryInterceptor(String key) {
        this.key = key;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addQueryParameter appends, so a URL that already carries a key parameter ends up with
        // two of them.
        return chain.proceed(request.newBuilder()
                .url(request.url().newBuilder().addQueryParameter("key", key).build())
                .build());
    }
}
