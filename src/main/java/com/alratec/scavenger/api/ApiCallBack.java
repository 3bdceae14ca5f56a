package com.alratec.scavenger.api;

import android.content.Context;

import com.google.gson.JsonParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a 2xx body to onApiSuccess, any other answer to onApiError with the "message" of its JSON
 * body (else the code and reason), and a failed call to onApiFailure.
 */
public class ApiCallBack<T> implements Callback<T> {

    private final ApiResponseListener<T> listener;
    private final String url;

    public ApiCallBack(ApiResponseListener<T> listener, String url, Context context) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            listener.onApiSuccess(response.body(), url);
        } else {
            listener.onApiError(errorMessage(response), url);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        listener.onApiFailure(t.getMessage(), url);
    }

    private static String errorMessage(Response<?> response) {
        try {
            return JsonParser.parseString(response.errorBody().string()).getAsJsonObject().get("message").getAsString();
        } catch (Exception e) {
            return response.code() + " " + response.message();
        }
    }
}
