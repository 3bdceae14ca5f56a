/*
 * Builds the Retrofit ApiInterface on top of one shared OkHttp client that has one-minute connect,
 * read and write timeouts. Each call to current derives its own client from the shared one. When
 * asked to, it adds an interceptor that attaches the bearer token, and it decodes replies with
 * Gson.
 */
package com.alratec.scavenger.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.SavedPrefManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .build();

    public ApiClient(Context context) {
    }

    /**
     * Built on BASE_URL as it is now. When authorised, each request carries the saved access token
     * (read as it is sent), or no Authorization header while none is saved. Callbacks run on the
     * main thread.
     */
    public static ApiInterface current(Context context, boolean authorised) {
        // newBuilder shares the base client's connection pool and dispatcher, so each call gets
        // its own interceptor list without opening new pools.
        OkHttpClient.Builder client = HTTP_CLIENT.newBuilder();
        if (authorised) {
            // Captures the application context rather than the given one, so the interceptor holds
            // no activity alive.
            Context appContext = context.getApplicationContext();
            client.addInterceptor(chain -> {
                String token = SavedPrefManager.getStringPreferences(appContext, AppConstant.ACCESS_TOKEN);
                Request request = chain.request();
                if (!TextUtils.isEmpty(token)) {
                    // header replaces any Authorization value the request already set rather than
                    // adding a second one.
                    request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                }
                return chain.proceed(request);
            });
        }
        return new Retrofit.Builder()
                .baseUrl(AppUrlConstant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .client(client.build())
                .build()
                .create(ApiInterface.class);
    }
}
