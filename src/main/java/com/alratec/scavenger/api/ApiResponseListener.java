/*
 * A callback for API results that separates success, error responses and failures, and passes the
 * request URL to each.
 */
package com.alratec.scavenger.api;

public interface ApiResponseListener<T> {
    void onApiSuccess(T response, String url);

    void onApiError(String error, String url);

    void onApiFailure(String error, String url);
}
