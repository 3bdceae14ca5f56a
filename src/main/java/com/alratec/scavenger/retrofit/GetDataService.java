/*
 * Retrofit interface whose one call sends GET scavanger/pick-up-order/{order_id} with the given
 * Authorization header value and parses the reply into a PickedUpOrderResponse.
 */
package com.alratec.scavenger.retrofit;

import com.alratec.scavenger.api.apiResponse.PickedUpOrderResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface GetDataService {
    String PICKED_UP_ORDER_API = "scavanger/pick-up-order";

    @GET("scavanger/pick-up-order/{order_id}")
    Call<PickedUpOrderResponse> getPickedUpOrderResponse(@Header("Authorization") String authorization, @Path("order_id") String orderId);
}
