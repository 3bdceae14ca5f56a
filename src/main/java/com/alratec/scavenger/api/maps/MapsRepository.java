/*
 * Builds one shared Retrofit client for Maps directions requests and exposes it as a lazily
 * created singleton. The constructor adds body logging and the resource key through
 * QueryInterceptor, then binds the private route interface to the maps base URL with Gson parsing.
 * Callers get the instance from getInstance and then call getDirections.
 */
package com.alratec.scavenger.api.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alratec.scavenger.R;
import com.alratec.scavenger.api.AppUrlConstant;
import com.alratec.scavenger.api.apiResponse.google.Directions;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class MapsRepository {

    /**
     * This is volatile so that the unlocked read in getInstance never sees a partly built instance
     * from another thread.
     */
    private static volatile MapsRepository INSTANCE = null;

    private MapsApiRoutes mService;

    private MapsRepository(Context mContext) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // The BODY level logs headers and full request and response bodies for every call.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        String googleMapsKey = mContext.getResources().getString(R.string.google_maps_key);

        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new QueryInterceptor(googleMapsKey))
                .pingInterval(30, TimeUnit.SECONDS)
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppUrlConstant.MAPS_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();

        mService = retrofit.create(MapsApiRoutes.class);

    }

    /**
     * Only the first call's context builds the client, and later calls ignore their argument. The
     * lock is taken only while INSTANCE is still null.
     */
    public static MapsRepository getInstance(Context context) {
        if (INSTANCE == null)
            synchronized (MapsRepository.class) {
                if (INSTANCE == null) INSTANCE = new MapsRepository(context);
            }
        return INSTANCE;
    }

    /**
     * The call runs asynchronously: origin and destination go out as query parameters, and the
     * result or failure arrives in callback on the main thread.
     */
    public void getDirections(String origin, String destination, Callback<Directions> callback) {
        Call<Directions> call = mService.getDirections(origin, destination);
        call.enqueue(callback);
    }


    private interface MapsApiRoutes {

        @GET("directions/json")
        Call<Directions> getDirections(@Query("origin") String origin, @Query("destination") String destination);
    }

}
