/*
 * Wraps each backend call in a void method that gets a service from ApiClient.current using the
 * stored context, passes the caller's arguments to it, and enqueues the resulting call with the
 * caller's ApiCallBack. Results therefore come back through the callback, not as a return value.
 * Callers normally share one instance from getInstance, and every method depends on mContext being
 * set in the constructor. The calls cover app version and config, signup and login, online status,
 * location, pickup orders, waste banks, payouts, profile, cart, chat and bank data.
 */
package com.alratec.scavenger.api;

import android.content.Context;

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

public class ApiManager extends ApiClient {

    /**
     * Shared instance, created lazily on the first getInstance call and then returned unchanged on
     * every later call.
     */
    private static ApiManager apiManager;
    /**
     * Context given at construction and passed to ApiClient.current on every request made through
     * this instance.
     */
    private Context mContext;
    private String accessToken;

    /**
     * Hands the context to ApiClient and also keeps it in mContext. Because the constructor is
     * public, instances can also be created apart from the shared one.
     */
    public ApiManager(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Builds the instance only while none exists. Later calls return the existing instance and
     * ignore their context argument, so the context from the first call is the one all requests
     * use.
     */
    public static ApiManager getInstance(Context context) {
        if (apiManager == null) {
            apiManager = new ApiManager(context);
        }
        return apiManager;
    }

    /**
     * Passes true to current and enqueues the call without any arguments.
     */
    public void getAppVersion(final ApiCallBack<List<AppVersion>> apiCallBack) {
        ApiClient.current(mContext, true).getAppVersion().enqueue(apiCallBack);
    }

    /**
     * getAppConfig, userSignup, userOTP, userLogin and userResendOTP are the only methods here
     * that pass false to ApiClient.current. All the others pass true, including getAppVersion
     * above.
     */
    public void getAppConfig(final ApiCallBack<List<AppConfig>> listApiCallBack) {
        ApiClient.current(mContext, false).getAppConfig().enqueue(listApiCallBack);
    }

    /**
     * Signup, OTP, login and resend OTP forward params unchanged. The caller builds the whole
     * JsonObject; nothing is added here.
     */
    public void userSignup(ApiCallBack<SignUpResponse> apiCallBack, JsonObject params) {
        ApiClient.current(mContext, false).getSignup(params).enqueue(apiCallBack);
    }

    public void userOTP(ApiCallBack<OTPResponse> apiCallBack, JsonObject params) {
        ApiClient.current(mContext, false).getOTP(params).enqueue(apiCallBack);
    }

    public void userLogin(ApiCallBack<LoginResponse> apiCallBack, JsonObject params) {
        ApiClient.current(mContext, false).getLogin(params).enqueue(apiCallBack);
    }

    public void userResendOTP(ApiCallBack<ResendOTPResponse> apiCallBack, JsonObject params) {
        ApiClient.current(mContext, false).getResendOTP(params).enqueue(apiCallBack);
    }

    /**
     * Sends params as given and reports the online state through an ActiveInactiveResponse.
     */
    public void userActiveInactive(ApiCallBack<ActiveInactiveResponse> apiCallBack, JsonObject params) {
        ApiClient.current(mContext, true).getActiveInactive(params).enqueue(apiCallBack);
    }

    /**
     * Takes no request data, so the call is built from the service alone.
     */
    public void userLogout(ApiCallBack<LogoutResponse> apiCallBack) {
        ApiClient.current(mContext, true).getLogout().enqueue(apiCallBack);
    }

    public void userLocationUpdate(ApiCallBack<UpdateLocationResponse> apiCallBack, JsonObject params) {
        ApiClient.current(mContext, true).getLocationUpdate(params).enqueue(apiCallBack);
    }

    public void userAllPickupOrder(ApiCallBack<AllReceivedorderResponse> apiCallBack) {
        ApiClient.current(mContext, true).getAllPickerOrder().enqueue(apiCallBack);
    }

    /**
     * pickUpId is forwarded without checks, so null or empty values reach the service as they are.
     */
    public void userGetOrder(ApiCallBack<GetOrderResponse> apiCallBack, String pickUpId) {
        ApiClient.current(mContext, true).getOrder(pickUpId).enqueue(apiCallBack);
    }

    public void userPickerUpOrderResponse(ApiCallBack<PickedUpOrderResponse> apiCallBack, String pickUpId) {
        ApiClient.current(mContext, true).getPickedUpOrderResponse(pickUpId).enqueue(apiCallBack);
    }

    /**
     * Sends the pickup id along with a JsonObject that the caller fills in; this method adds
     * nothing to the object.
     */
    public void userFinalPickupOrderResponse(ApiCallBack<FinalPickupOrderResponse> apiCallBack,String pickUpId, JsonObject jsonObject) {
        ApiClient.current(mContext, true).getFinalPickupOrder(pickUpId,jsonObject).enqueue(apiCallBack);
    }

    /**
     * Takes the order id as an int, unlike the string ids used by the other calls, and reports
     * through a GetOrderResponse callback.
     */
    public void cancelOrderToWastebank(ApiCallBack<GetOrderResponse> apiCallBack, int orderId) {
        ApiClient.current(mContext, true).cancelOrderToWastebank(orderId).enqueue(apiCallBack);
    }

    /**
     * This overload sends the filter JsonObject itself.
     */
    public void filterNearestWasteBankResponse(ApiCallBack<ArrayList<GetNerestWasteBankResponse>> apiCallBack, JsonObject paramters) {
        ApiClient.current(mContext, true).filterGetNearestWasteBank(paramters).enqueue(apiCallBack);
    }

    /**
     * This overload sends lat and lang as separate strings and turns paramters into JSON text with
     * toString. paramters must not be null, or a NullPointerException is thrown before any request
     * is made.
     */
    public void filterNearestWasteBankResponse(ApiCallBack<ArrayList<GetNerestWasteBankResponse>> apiCallBack, String lat, String lang, JsonObject paramters) {
        ApiClient.current(mContext, true).filterGetNearestWasteBank(lat, lang, paramters.toString()).enqueue(apiCallBack);
    }

    public void userPickerUpOrderRejectResponse(ApiCallBack<PickedUpOrderRejectResponse> apiCallBack, String pickUpId, JsonObject params) {
        ApiClient.current(mContext, true).getPickedUpOrderResponseReject(pickUpId, params).enqueue(apiCallBack);
    }

    /**
     * Reject and cancel share PickedUpOrderRejectResponse as their callback type, and both forward
     * the pickup id with a JsonObject.
     */
    public void scavengerCancelPickupOrder(ApiCallBack<PickedUpOrderRejectResponse> apiCallBack, String pickUpId, JsonObject params) {
        ApiClient.current(mContext, true).cancelPickupOrder(pickUpId, params).enqueue(apiCallBack);
    }

    /**
     * The callback receives a List of CancelResason entries.
     */
    public void getListReason(final ApiCallBack<List<CancelResason>> apiCallBack) {
        ApiClient.current(mContext, true).getReasons().enqueue(apiCallBack);
    }


    public void userProfileResponse(ApiCallBack<ProfileResponse> apiCallBack) {
        ApiClient.current(mContext, true).getProfileResponse().enqueue((apiCallBack));
    }

    public void selectWasteBank(ApiCallBack<SelectWasteBankResponse> apiCallBack, String wastebankId) {
        ApiClient.current(mContext, true).getSelectWasteBank(wastebankId).enqueue((apiCallBack));
    }

    /**
     * The result arrives as an ArrayList of PickedUpOrdersAllResponse.
     */
    public void userPickedUpOrdersAllResponse(ApiCallBack<ArrayList<PickedUpOrdersAllResponse>> apiCallBack) {
        ApiClient.current(mContext, true).getPickedUpOrdersAll().enqueue(apiCallBack);
    }

    public void userPickupOrderDetailsResponse(ApiCallBack<PickupOrderDetailsResponse> apiCallBack, String orderId) {
        ApiClient.current(mContext, true).getPickupOrderDetails(orderId).enqueue(apiCallBack);
    }

    /**
     * Uses LogoutResponse as its callback type, the same type userLogout uses.
     */
    public void scavangerArrival(ApiCallBack<LogoutResponse> apiCallBack, String orderID) {
        ApiClient.current(mContext, true).getArrivalPickupOrder(orderID).enqueue(apiCallBack);
    }


    public void userConfirmPlaceOrderResponse(ApiCallBack<ConfirmPlacedOrderResponse> apiCallBack,String orderID,String param) {
        ApiClient.current(mContext, true).getConfirmPlaceOrder(orderID).enqueue(apiCallBack);
    }

    /**
     * Forwards orderID and then pickUpID, in that order.
     */
    public void userDisplayConfirmPlacedOrder(ApiCallBack<DisplayConfirmPlacedOrderResponse> apiCallBack,String orderID,String pickUpID) {
        ApiClient.current(mContext, true).getdisplayConfirmPlacedOrder(orderID,pickUpID).enqueue(apiCallBack);
    }

    /**
     * Ongoing settled orders and finished orders both arrive as an ArrayList of
     * SettledOrderResponse.
     */
    public void userGetOnGoingSettleOrder(ApiCallBack<ArrayList<SettledOrderResponse>> apiCallBack) {
        ApiClient.current(mContext, true).getOnGoingSettledOrder().enqueue(apiCallBack);
    }

    public void userGetFinishedOrder(ApiCallBack<ArrayList<SettledOrderResponse>> apiCallBack) {
        ApiClient.current(mContext, true).getFinishedOrder().enqueue(apiCallBack);
    }

    /**
     * Forwards object unchanged to getRequestPayoutDtbm, and the result is typed as
     * RequestPayoutDTBMResponse.
     */
    public void scavengerPayoutOffline(ApiCallBack<RequestPayoutDTBMResponse> apiCallBack,JsonObject object) {
        ApiClient.current(mContext, true).getRequestPayoutDtbm(object).enqueue(apiCallBack);
    }

    public void userGetDtbmResponse(ApiCallBack<GetDTBMResponse> apiCallBack) {
        ApiClient.current(mContext, true).getDTBM().enqueue(apiCallBack);
    }

    public void getRequestPayoutHistory(ApiCallBack<List<RequestPayoutHistoryResponse>> apiCallBack) {
        ApiClient.current(mContext, true).getRequestPayoutHistory().enqueue(apiCallBack);
    }

    /**
     * Increase and decrease both use the IncreasePickupOrderDetails response type and take orderID
     * before pickUpID.
     */
    public void userIncreasePickupOrderDetails(ApiCallBack<IncreasePickupOrderDetails> apiCallBack,String orderID,String pickUpID) {
        ApiClient.current(mContext, true).getIncreasePickupOrderDetails(orderID,pickUpID).enqueue(apiCallBack);
    }

    public void userDecreasePickupOrderDetails(ApiCallBack<IncreasePickupOrderDetails> apiCallBack,String orderID,String pickUpID) {
        ApiClient.current(mContext, true).getDecreasePickupOrderDetails(orderID,pickUpID).enqueue(apiCallBack);
    }


    public void userTermsAndConditionsResponse(ApiCallBack<TermsAndConditionsResponse> apiCallBack) {
        ApiClient.current(mContext, true).getTermsAndConditions().enqueue(apiCallBack);
    }

    public void userProfileUpdateName(ApiCallBack<UpdateProfileNameResponse> apiCallBack, JsonObject profileName) {
        ApiClient.current(mContext, true).getUpdateProfileName(profileName).enqueue(apiCallBack);
    }

    /**
     * The caller must build the multipart part; it is passed on unchanged.
     */
    public void userProfileUpdateImage(ApiCallBack<UpdateProfileImageResponse> apiCallBack, MultipartBody.Part body) {
        ApiClient.current(mContext, true).getUpdateProfileImage(body).enqueue(apiCallBack);
    }

    public void userCheckDataInCart(ApiCallBack<CheckDataInCart> apiCallBack) {
        ApiClient.current(mContext, true).getCheckDataInCart().enqueue(apiCallBack);
    }

    public void userChatResponse(ApiCallBack<ChatResponse> apiCallBack, JsonObject params) {
        ApiClient.current(mContext, true).getChat(params).enqueue(apiCallBack);
    }

    /**
     * scheduleId is forwarded as a plain string without checks.
     */
    public void userChatList(ApiCallBack<ChatListResponse> apiCallBack, String scheduleId) {
        ApiClient.current(mContext, true).getChatList(scheduleId).enqueue(apiCallBack);
    }

    /**
     * Forwards object unchanged, and the result is delivered through a BankAccountInquiryResponse.
     */
    public void getBankAccountInquiry(ApiCallBack<BankAccountInquiryResponse> apiCallback, JsonObject object) {
        ApiClient.current(mContext, true).getBankAccountInquiry(object).enqueue(apiCallback);
    }

    public void getBankList(ApiCallBack<BankListResponse> apiCallback) {
        ApiClient.current(mContext, true).getBankList().enqueue(apiCallback);
    }

    /**
     * Forwards page, date1, date2 and filterType in that order without checks. page is an int, and
     * the three strings may be null.
     */
    public void getrequestpayoutsummary(ApiCallBack<RequestPayoutResponse> apiCallback, int page, String date1, String date2, String filterType) {
        ApiClient.current(mContext, true).getRequestPayoutSummary(page, date1, date2, filterType).enqueue(apiCallback);
    }


}
