/*
 * Robolectric tests of ApiManager against the test backend, where each call is made with an
 * ApiCallBack that reports to an Answer. Answer records whichever callback fired, and await()
 * waits on the url field that all three callbacks set. A test can therefore block until any
 * outcome arrives and then read the body or the error. The sign-in test walks through phone, code
 * and token in turn, showing that an authorised call succeeds only once the token is saved under
 * access_token.
 */
package com.alratec.scavenger.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alratec.scavenger.Host;
import com.alratec.scavenger.Scavenger;
import com.alratec.scavenger.api.apiResponse.GetNerestWasteBankResponse;
import com.alratec.scavenger.api.apiResponse.LoginResponse;
import com.alratec.scavenger.api.apiResponse.ProfileResponse;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.model.AppConfig;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Keeps what one call answered: its body, or the text of an error or a failure. */
    static class Answer<T> implements ApiResponseListener<T> {
        /**
         * body is set only on success, and error only on an error or a failure, so one Answer
         * serves one call.
         */
        T body;
        String error;
        String url;

        @Override
        public void onApiSuccess(T response, String url) {
            body = response;
            this.url = url;
        }

        @Override
        public void onApiError(String error, String url) {
            this.error = error;
            this.url = url;
        }

        @Override
        public void onApiFailure(String error, String url) {
            // The prefix tells a transport failure apart from a server error message when a test
            // compares error text.
            this.error = "failure: " + error;
            this.url = url;
        }

        Answer<T> await() {
            // url is the one field every callback sets, so it serves as the done flag, waited on
            // for up to 10 s.
            assertTrue(Host.runUntil(() -> url != null, 10000));
            return this;
        }
    }

    @Before
    public void setUp() {
        Host.startBackend();
    }

    @Test
    public void appConfigHandsTheSeedsEntriesToTheListener() {
        Answer<List<AppConfig>> answer = new Answer<>();
        new ApiManager(context).getAppConfig(new ApiCallBack<>(answer, "app-config", context));

        assertEquals("app-config", answer.await().url);
        String pickupTime = null;
        // If the key appeared more than once the last value would win; the seed is expected to
        // give 60.
        for (AppConfig config : answer.body) {
            if (config.getConfigKey().equals("pickup-time")) {
                pickupTime = config.getConfigValue();
            }
        }
        assertEquals("60", pickupTime);
    }

    @Test
    public void authorisedCallsCarryTheSavedAccessToken() {
        Answer<ProfileResponse> refused = new Answer<>();
        new ApiManager(context).userProfileResponse(new ApiCallBack<>(refused, "scavanger/get-profile", context));
        // Without a saved token the profile call reaches onApiError with the server's refusal
        // text.
        assertEquals("Unauthenticated.", refused.await().error);

        String phone = "081234567890";
        JsonObject signIn = new JsonObject();
        signIn.addProperty("phone", phone);
        new ApiManager(context).userLogin(new ApiCallBack<>(new Answer<LoginResponse>(), "scavanger/signin", context), signIn);
        // The sign-in answer itself is not checked; the test only waits until the backend has
        // issued a code for the phone.
        assertTrue(Host.runUntil(() -> Host.backend().lastCode(phone) != null, 10000));
        Answer<com.alratec.scavenger.api.apiResponse.OTPResponse> verified = new Answer<>();
        JsonObject otp = new JsonObject();
        otp.addProperty("phone", phone);
        otp.addProperty("otp", Host.backend().lastCode(phone));
        otp.addProperty("device_token", "device-1");
        new ApiManager(context).userOTP(new ApiCallBack<>(verified, "scavanger/otp-verification", context), otp);
        // await() yields the OTP response, and its token is what later calls send.
        SavedPrefManager.saveStringPreferences(context, "access_token", verified.await().body.getToken());

        Answer<ProfileResponse> profile = new Answer<>();
        new ApiManager(context).userProfileResponse(new ApiCallBack<>(profile, "scavanger/get-profile", context));
        assertNull(profile.await().error);
        assertEquals("Budi Santoso", profile.body.getName());
    }

    @Test
    public void nearestBanksCanBeAskedWithTheSpotAndFilterInTheQuery() {
        Scavenger.logIn();
        JsonObject filter = new JsonObject();
        filter.addProperty("is_online", "true");
        filter.addProperty("is_open_for_settlement", "true");
        Answer<ArrayList<GetNerestWasteBankResponse>> banks = new Answer<>();
        // Latitude and longitude are passed as strings alongside the filter object.
        new ApiManager(context).filterNearestWasteBankResponse(new ApiCallBack<>(banks, "scavanger/v2/get-nerest-waste-bank", context),
                "-6.195", "106.83", filter);

        assertNull(banks.await().error);
        assertEquals(3, banks.body.size());
        assertEquals("Bank Sampah Hijau Lestari", banks.body.get(0).getBankName());
        // The first bank listed is the nearest, at 1.16, compared with zero tolerance.
        assertEquals(1.16, banks.body.get(0).getDistance(), 0);
    }

    @Test
    public void anErrorAnswerReachesOnApiErrorWithTheServersMessage() {
        Answer<LoginResponse> answer = new Answer<>();
        JsonObject signIn = new JsonObject();
        signIn.addProperty("phone", "089999999999");
        new ApiManager(context).userLogin(new ApiCallBack<>(answer, "scavanger/signin", context), signIn);

        // An unregistered phone leaves the body null and delivers the server's message on the
        // error path.
        assertNull(answer.await().body);
        assertEquals("Phone number is not registered", answer.error);
    }
}
