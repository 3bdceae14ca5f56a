/*
 * Declares the HTTP endpoints as a Retrofit service: each method's annotation gives the verb and a
 * path relative to the client's base URL. Each method returns a Call that the caller executes or
 * enqueues to get the decoded response type. Request bodies are passed as Gson JsonObject
 * instances built by callers, and {placeholders} in paths are filled from @Path arguments. Paths
 * are kept as string constants so annotations and other code can share them; most sit under
 * "scavanger/", some behind the versioned API_VERSION prefix.
 */
package com.alratec.scavenger.api;

import com.google.gson.JsonObject;
import com.alratec.scavenger.api.ChatList.ChatListResponse;
import com.alratec.scavenger.api.apiResponse.ActiveInactiveResponse;
import com.alratec.scavenger.api.apiResponse.AllReceivedorderResponse;
import com.alratec.scavenger.api.apiResponse.BankAccountInquiryResponse;
import com.alratec.scavenger.api.apiResponse.BankListResponse;
import com.alratec.scavenger.api.apiResponse.CancelResason;
import com.alratec.scavenger.api.apiResponse.ChatResponse;
import com.alratec.scavenger.api.apiResponse.CheckDataInCart;
import com.alratec.scavenger.api.apiResponse.ConfirmPlacedOrderResponse;
import com.alratec.scavenger.api.apiResponse.DisplayConfirmPlacedOrderResponse;
import com.alratec.scavenger.api.apiResponse.FinalPickupOrderResponse;
import com.alratec.scavenger.api.apiResponse.GetDTBMResponse;
import com.alratec.scavenger.api.apiResponse.GetNerestWasteBankResponse;
import com.alratec.scavenger.api.apiResponse.GetOrderResponse;
import com.alratec.scavenger.api.apiResponse.IncreasePickupOrder.IncreasePickupOrderDetails;
import com.alratec.scavenger.api.apiResponse.LoginResponse;
import com.alratec.scavenger.api.apiResponse.LogoutResponse;
import com.alratec.scavenger.api.apiResponse.OTPResponse;
import com.alratec.scavenger.api.apiResponse.PickedUpOrderRejectResponse;
import com.alratec.scavenger.api.apiResponse.PickedUpOrderResponse;
import com.alratec.scavenger.api.apiResponse.PickedUpOrdersAllResponse;
import com.alratec.scavenger.api.apiResponse.PickupOrderDetails.PickupOrderDetailsResponse;
import com.alratec.scavenger.api.apiResponse.ProfileResponse;
import com.alratec.scavenger.api.apiResponse.RequestPayoutDTBMResponse;
import com.alratec.scavenger.api.apiResponse.RequestPayoutHistoryResponse;
import com.alratec.scavenger.api.apiResponse.RequestPayoutResponse;
import com.alratec.scavenger.api.apiResponse.ResendOTPResponse;
import com.alratec.scavenger.api.apiResponse.SelectWasteBank.SelectWasteBankResponse;
import com.alratec.scavenger.api.apiResponse.SettledOrderResponse;
import com.alratec.scavenger.api.apiResponse.SignUpResponse;
import com.alratec.scavenger.api.apiResponse.TermsAndConditionsResponse;
import com.alratec.scavenger.api.apiResponse.UpdateLocationResponse;
import com.alratec.scavenger.api.apiResponse.UpdateProfileImageResponse;
import com.alratec.scavenger.api.apiResponse.UpdateProfileNameResponse;
import com.alratec.scavenger.model.AppConfig;
import com.alratec.scavenger.model.AppVersion;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {
    /**
     * Prefix for versioned endpoints; since it and the literals joined to it are compile-time
     * constants, the joined strings stay valid annotation values, e.g. REQUEST_PAYOUT_DTBM_API is
     * "scavanger/v2/request-payout".
     */
    String API_VERSION = "scavanger/v2/";

    String LOGOUT_API = " scavanger/logout";
    String LOGIN_API = "scavanger/signin";
    String SIGNUP_API = "scavanger/signup";
    String OTP_API = "scavanger/otp-verification";
    String RESEND_OTP_API = "scavanger/re-send-otp";

    String SELECT_API = "scavanger/select-waste-bank";
    String PICKED_UP_ORDER_API = "scavanger/pick-up-order";
    String PICK_UP_ORDER_DETAILS = "scavanger/pick-up-order-details";
    String PICKED_UP_ORDERS_ALL = "scavanger/picked-up-orders";
    String PICKED_UP_ORDER_REJECT_API = "scavanger/reject-pick-up-order";
    String FINAL_PICKUP_ORDER = "scavanger/final-pick-up";
    String INCREASE_PICKUP_ORDER_DETAILS = "scavanger/increase-pick-up-order-details";
    String DECREASE_PICKUP_ORDER_DETAILS = "scavanger/decrease-pick-up-order-details";
    String CONFIRM_PLACE_ORDER_API = "scavanger/confirm-place-order";
    String DISPLAY_CONFIRM_PLACED_ORDER_API = "scavanger/display-confirm-placeed-order";
    String ACTIVE_INACTIVE_API = "scavanger/active-inactive-status";
    String PROFILE_API = "scavanger/get-profile";
    /**
     * Same path as PROFILE_API; the two calls differ only by verb, GET for getProfileResponse and
     * POST for getUpdateProfileName.
     */
    String UPDATE_PROFILE_NAME_API = "scavanger/get-profile";
    String UPDATE_PROFILE_IMAGE_API = "scavanger/image-upload";
    String ALL_PICKED_API = "scavanger/get-all-received-order";
    String DISPLAY_FINISHED_ORDER = "scavanger/display-finished-order";
    String DISPLAY_SETTLED_ORDER = "scavanger/display-settled-order";
    String PICK_UP_ORDER_ARRIVED = "scavanger/pick-up-order-confirm-arrival";
    String LOCATION_UPDATE_API = "scavanger/update-location";
    String TERMS_AND_cONDITIONS_API = "static-content/get-terms-and-conditions";
    String CHAT_API = "scavanger/chat";
    String CHAT_LIST_API = "scavanger/chat-list";
    String APP_CONFIG = "app-config";
    String APP_VERSION = "app-version";
    String GET_DTBM_API = "scavanger/get-DTBM";
    String REQUEST_PAYOUT_HISTORY = "scavanger/request-payout-history";
    String REQUEST_PAYOUT_DTBM_API = API_VERSION + "request-payout";
    String REQUEST_PAYOUT_SUMMARY = "scavanger/request-payout-summary";

    String LIST_CANCEL_REASON = "scavanger/cancel-reason";
    String CANCEL_ORDER_TO_WASTEBANK = "scavanger/cancel-to-wastebank";
    String GET_ORDER = "scavanger/getOrder";
    String GET_NEAREST_WASTE_BANK = API_VERSION + "get-nerest-waste-bank";
    String CHECK_DATA_IN_CART = "scavanger/check-data-in-cart";
    String SCAV_CANCEL_ORDER = "scavanger/cancel-order";

    /**
     * Bank list and account inquiry sit under the versioned prefix plus a "flip/" segment.
     */
    String GET_BANK_LIST = API_VERSION + "flip/get-bank-list";
    String GET_BANK_ACCOUNT_INQUIRY = API_VERSION + "flip/get-bank-account-inquiry";

    /**
     * Login sends the caller's JsonObject as the request body and decodes a LoginResponse.
     */
    @POST(ApiInterface.LOGIN_API)
    Call<LoginResponse> getLogin(@Body JsonObject loginRequest);

    @POST(ApiInterface.SIGNUP_API)
    Call<SignUpResponse> getSignup(@Body JsonObject registerRequest);

    @POST(ApiInterface.OTP_API)
    Call<OTPResponse> getOTP(@Body JsonObject otpRequest);

    @POST(ApiInterface.RESEND_OTP_API)
    Call<ResendOTPResponse> getResendOTP(@Body JsonObject resendOTPrequest);

    /**
     * The campaignId argument replaces {uuid}; Retrofit URL-encodes path values by default.
     */
    @GET(SELECT_API + "/{uuid}")
    Call<SelectWasteBankResponse> getSelectWasteBank(@Path("uuid") String campaignId);

    /**
     * For example, order id "42" requests "scavanger/pick-up-order-details/42".
     */
    @GET(PICK_UP_ORDER_DETAILS + "/{order_id}")
    Call<PickupOrderDetailsResponse> getPickupOrderDetails(@Path("order_id") String order_id);

    @GET(PICKED_UP_ORDER_API + "/{order_id}")
    Call<PickedUpOrderResponse> getPickedUpOrderResponse(@Path("order_id") String order_id);

    /**
     * Returns a JSON array of all picked-up orders, decoded into an ArrayList.
     */
    @GET(PICKED_UP_ORDERS_ALL)
    Call<ArrayList<PickedUpOrdersAllResponse>> getPickedUpOrdersAll();

    @POST(PICKED_UP_ORDER_REJECT_API + "/{order_id}")
    Call<PickedUpOrderRejectResponse> getPickedUpOrderResponseReject(@Path("order_id") String order_id, @Body JsonObject jsonObject);

    @POST(FINAL_PICKUP_ORDER + "/{order_id}")
    Call<FinalPickupOrderResponse> getFinalPickupOrder(@Path("order_id") String order_id, @Body JsonObject jsonObject);

    /**
     * Order id comes first and item id second, so ("42", "7") gives
     * ".../increase-pick-up-order-details/42/7"; the decrease call below uses the same layout and
     * response type.
     */
    @GET(INCREASE_PICKUP_ORDER_DETAILS + "/{order_id}" + "/{id}")
    Call<IncreasePickupOrderDetails> getIncreasePickupOrderDetails(@Path("order_id") String order_id, @Path("id") String id);

    @GET(DECREASE_PICKUP_ORDER_DETAILS + "/{order_id}" + "/{id}")
    Call<IncreasePickupOrderDetails> getDecreasePickupOrderDetails(@Path("order_id") String order_id, @Path("id") String id);

    @GET(CONFIRM_PLACE_ORDER_API + "/{bank_id}")
    Call<ConfirmPlacedOrderResponse> getConfirmPlaceOrder(@Path("bank_id") String bank_id);

    /**
     * Bank id precedes order id in the path, matching the parameter order.
     */
    @GET(DISPLAY_CONFIRM_PLACED_ORDER_API + "/{bank_id}" + "/{order_id}")
    Call<DisplayConfirmPlacedOrderResponse> getdisplayConfirmPlacedOrder(@Path("bank_id") String bank_id, @Path("order_id") String order_id);

    @POST(ACTIVE_INACTIVE_API)
    Call<ActiveInactiveResponse> getActiveInactive(@Body JsonObject activeRequest);

    @GET(PROFILE_API)
    Call<ProfileResponse> getProfileResponse();

    @POST(UPDATE_PROFILE_NAME_API)
    Call<UpdateProfileNameResponse> getUpdateProfileName(@Body JsonObject updateProfileNameRequest);

    @GET(LOGOUT_API)
    Call<LogoutResponse> getLogout();

    @Multipart
    @POST(UPDATE_PROFILE_IMAGE_API)
    Call<UpdateProfileImageResponse> getUpdateProfileImage(
            @Part MultipartBody.Part file);

    @GET(ALL_PICKED_API)
    Call<AllReceivedorderResponse> getAllPickerOrder();

    /**
     * Finished and ongoing settled orders both decode to lists of SettledOrderResponse, the
     * element type SettledOrderAdapter shows.
     */
    @GET(DISPLAY_FINISHED_ORDER)
    Call<ArrayList<SettledOrderResponse>> getFinishedOrder();

    @GET(DISPLAY_SETTLED_ORDER)
    Call<ArrayList<SettledOrderResponse>> getOnGoingSettledOrder();

    /**
     * Reuses LogoutResponse as the decoded body type of the arrival confirmation.
     */
    @POST(PICK_UP_ORDER_ARRIVED + "/{order_id}")
    Call<LogoutResponse> getArrivalPickupOrder(@Path("order_id") String order_id);

    @POST(LOCATION_UPDATE_API)
    Call<UpdateLocationResponse> getLocationUpdate(@Body JsonObject updateLocationRequest);


    @GET(TERMS_AND_cONDITIONS_API)
    Call<TermsAndConditionsResponse> getTermsAndConditions();

    @GET(CHAT_LIST_API + "/{order_id}")
    Call<ChatListResponse> getChatList(@Path("order_id") String order_id);

    @POST(CHAT_API)
    Call<ChatResponse> getChat(@Body JsonObject chatResponse);

    /**
     * App config and app version each come back as a JSON array, decoded into a list.
     */
    @GET(ApiInterface.APP_CONFIG)
    Call<List<AppConfig>> getAppConfig();

    @GET(ApiInterface.APP_VERSION)
    Call<List<AppVersion>> getAppVersion();

    @GET(GET_DTBM_API)
    Call<GetDTBMResponse> getDTBM();

    @GET(REQUEST_PAYOUT_HISTORY)
    Call<List<RequestPayoutHistoryResponse>> getRequestPayoutHistory();

    @POST(REQUEST_PAYOUT_DTBM_API)
    Call<RequestPayoutDTBMResponse> getRequestPayoutDtbm(@Body JsonObject requestPayoutEntity);

    /**
     * Each argument becomes a query parameter, e.g. dtbm_points=100&bank_name=...; Retrofit leaves
     * out a String parameter whose value is null, while the int is always sent.
     */
    @GET(REQUEST_PAYOUT_SUMMARY)
    Call<RequestPayoutResponse> getRequestPayoutSummary(@Query("dtbm_points") int dtbm_points, @Query("bank_name") String bank_name, @Query("account_no") String account_no, @Query("bank_account_name") String bank_account_name);

    @GET(LIST_CANCEL_REASON)
    Call<List<CancelResason>> getReasons();

    /**
     * Unlike the other order calls, this path takes the numeric order id, written as its decimal
     * text.
     */
    @POST(CANCEL_ORDER_TO_WASTEBANK + "/{integer_id_order}")
    Call<GetOrderResponse> cancelOrderToWastebank(@Path("integer_id_order") int integer_id_order);

    @GET(GET_ORDER + "/{order_id}")
    Call<GetOrderResponse> getOrder(@Path("order_id") String order_id);

    /**
     * Two overloads reach the same path: this GET sends the coordinates and the radius as query
     * parameters, with the radius under the name "filter"; the POST below sends the caller's JSON
     * body instead.
     */
    @GET(GET_NEAREST_WASTE_BANK)
    Call<ArrayList<GetNerestWasteBankResponse>> filterGetNearestWasteBank(@Query("latitude") String latitude,
                                                                          @Query("longitude") String longitude, @Query("filter") String radius);

    @POST(GET_NEAREST_WASTE_BANK)
    Call<ArrayList<GetNerestWasteBankResponse>> filterGetNearestWasteBank(@Body JsonObject params);

    @GET(CHECK_DATA_IN_CART)
    Call<CheckDataInCart> getCheckDataInCart();

    /**
     * Sends the cancel reason as a JSON body to the order-specific path and decodes the same
     * response type as the reject call.
     */
    @POST(SCAV_CANCEL_ORDER + "/{order_id}")
    Call<PickedUpOrderRejectResponse> cancelPickupOrder(@Path("order_id") String order_id, @Body JsonObject cancelReasonPickupOrderRequest);

    @GET(GET_BANK_LIST)
    Call<BankListResponse> getBankList();

    /**
     * Account inquiry is a POST whose JSON body the caller builds.
     */
    @POST(GET_BANK_ACCOUNT_INQUIRY)
    Call<BankAccountInquiryResponse> getBankAccountInquiry(@Body JsonObject cancelReasonPickupOrderRequest);

}
