/*
 * Robolectric tests that drive LoginActivity's login, sign-up, code and terms screens against a
 * local backend. setUp starts that backend fresh before launching the activity, so each test
 * begins on a new run. The helpers find the fragment in R.id.placeholder, type into and click
 * views, and wait through Host.runUntil, which steps the main looper for up to ten seconds. A
 * click idles the looper, so fragment changes show at once, while server replies need until. The
 * backend's lastCode reveals the code it sent, which lets tests type a right or wrong code.
 */
package com.alratec.scavenger.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alratec.scavenger.Host;
import com.alratec.scavenger.R;
import com.alratec.scavenger.Scavenger;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.fragment.LoginFragment;
import com.alratec.scavenger.fragment.PhoneVerificationFragment;
import com.alratec.scavenger.fragment.SignupFragment;
import com.alratec.scavenger.fragment.TermsConditionsFragment;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private LoginActivity activity;

    @Before
    public void setUp() {
        // The backend starts first because startBackend repoints AppUrlConstant at it; launching
        // first could send the screen's requests elsewhere.
        Host.startBackend();
        activity = (LoginActivity) Host.launch(new Intent(context, LoginActivity.class));
    }

    private void until(BooleanSupplier done) {
        // Fails the test if the condition still does not hold after 10000 ms of looper steps.
        assertTrue(Host.runUntil(done, 10000));
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.placeholder);
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return view(id).getText().toString();
    }

    private void type(int id, String text) {
        view(id).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted, such as fragment transactions, before the next assertion
        // reads the screen.
        shadowOf(getMainLooper()).idle();
    }

    private void toast(String text) {
        // Matches only the latest toast, and only its exact text.
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The error labels on screen, as the user reads them. */
    private String errors(int... ids) {
        // Joins the visible labels in the order given, with no separator. When no label is visible
        // the result is empty. Comparing the result with a single message therefore also proves
        // that no other label shows.
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            if (view(id).getVisibility() == View.VISIBLE) shown.append(text(id));
        }
        return shown.toString();
    }

    private void logIn(String phone) {
        type(R.id.etlphone, phone);
        click(R.id.tvlogin);
    }

    private void openCodeScreen() {
        logIn(Scavenger.PHONE);
        until(() -> shown() instanceof PhoneVerificationFragment);
    }

    private void openSignup() {
        click(R.id.tvjoinnow);
        assertTrue(shown() instanceof SignupFragment);
    }

    /** Fills one sign-up field, sends the form and answers the error labels then shown. */
    private String signUp(int field, String value) {
        // Field 0 sends the form unchanged, which checks the empty form.
        if (field != 0) type(field, value);
        click(R.id.tvsjoinnow);
        return errors(R.id.tvfullname, R.id.tvphonenumber, R.id.tvemail, R.id.tvaccept);
    }

    private void signUpAs(String name, String phone, String email) {
        openSignup();
        type(R.id.etfullname, name);
        type(R.id.etphone, phone);
        type(R.id.etemail, email);
        ((CheckBox) activity.findViewById(R.id.cbaccept)).setChecked(true);
        click(R.id.tvsjoinnow);
    }

    @Test
    public void logInByPhoneAsksPermissionsKeepsTheDeviceTokenAndTextsACode() {
        // At launch the activity has already asked for permissions including fine location and
        // saved the Firebase token under device_token.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), SavedPrefManager.getStringPreferences(context, "device_token"));

        openCodeScreen();

        // The code the backend sent for the phone has four characters.
        assertEquals(4, Host.backend().lastCode(Scavenger.PHONE).length());
    }

    @Test
    public void codeCountsDownThenResendsAndTheRightCodeOpensHomeInTheServersState() {
        openCodeScreen();
        // The countdown runs about two minutes. After 60 seconds it reads 01:00 or 00:59 (either
        // side of a tick), after 120 seconds it reads 00:00, and only then is resend enabled.
        assertFalse(view(R.id.resend).isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(text(R.id.tvcount).matches("01:00|00:59"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("00:00", text(R.id.tvcount));
        assertTrue(view(R.id.resend).isEnabled());

        click(R.id.resend);
        toast("A new verification code has been sent to " + Scavenger.PHONE);
        assertFalse(view(R.id.resend).isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second after a resend the text starts with 01:5, so the countdown restarted from two
        // minutes.
        assertTrue(text(R.id.tvcount).startsWith("01:5"));

        type(R.id.editTextCode, Host.backend().lastCode(Scavenger.PHONE));
        click(R.id.tvsend);
        MainHomeActivity[] home = new MainHomeActivity[1];
        // follow answers null until an activity is started, so this loops until home opens. The
        // cast fails if any other activity starts first.
        until(() -> (home[0] = (MainHomeActivity) Host.follow()) != null);
        assertTrue(activity.isFinishing());
        assertTrue(SavedPrefManager.getBooleanPreferences(context, AppConstant.IS_LOGGEDIN));
        assertFalse(SavedPrefManager.getStringPreferences(context, "access_token").isEmpty());
        TextView status = home[0].findViewById(R.id.maintoolbartext3);
        until(() -> status.getText().length() > 0);
        // The status is read from the server, and the account is not yet active there.
        assertEquals(context.getString(R.string.not_active), status.getText().toString());
    }

    @Test
    public void signUpSendsTheNewScavengerWithTheDeviceTokenAndOpensTheCodeScreen() {
        signUpAs("Siti Aminah", "081311112222", "siti.aminah@example.com");
        until(() -> shown() instanceof PhoneVerificationFragment);

        // Verifying through the backend answers the stored user, proving the app sent the name and
        // the device token at sign-up.
        JsonObject user = JsonParser.parseString(Scavenger.call("POST", "/api/scavanger/otp-verification",
                "{\"phone\":\"081311112222\",\"otp\":\"" + Host.backend().lastCode("081311112222") + "\"}", null))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals("Siti Aminah", user.get("name").getAsString());
        assertEquals(FirebaseInstanceId.getInstance().getToken(), user.get("device_token").getAsString());
    }

    @Test
    public void termsShowTheServersTextAndArrowOrBackReturnToSignupWithTheHeader() {
        openSignup();
        // Pass 0 leaves by the arrow and pass 1 by the back key. Both must bring back
        // SignupFragment with the oct1 and oct2 header visible, after oct1 was hidden on the terms
        // screen.
        for (int way = 0; way < 2; way++) {
            click(R.id.tvtermcondition);
            assertTrue(shown() instanceof TermsConditionsFragment);
            assertEquals(View.GONE, activity.findViewById(R.id.oct1).getVisibility());
            until(() -> text(R.id.tvtermscondition).equals("Syarat dan Ketentuan"));
            // Html.fromHtml renders the heading to its plain text, and trim drops the newlines it
            // adds, so only the first line of the introduction is compared.
            assertEquals(Html.fromHtml("<h3>Kemitraan Pemulung Octopus</h3>").toString().trim(), text(R.id.tvintroduction).split("\n")[0]);
            if (way == 0) click(R.id.ivarrowleft);
            else activity.onBackPressed();
            shadowOf(getMainLooper()).idle();
            assertTrue(shown() instanceof SignupFragment);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.oct1).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.oct2).getVisibility());
        }
    }

    @Test
    public void phoneAndSignupFieldsAreCheckedInOrderBeforeAnythingIsSent() {
        // Each step fixes exactly one fault and expects the next message, which pins the check
        // order. On login, an empty phone fails before a nine-digit one. On sign-up, the order is
        // name missing, then name rejected, phone, email missing, email format and terms.
        logIn("");
        assertEquals(context.getString(R.string.entername), errors(R.id.tvlphone));
        logIn("081234567");
        assertEquals(context.getString(R.string.enterphone), errors(R.id.tvlphone));
        assertTrue(shown() instanceof LoginFragment);

        openSignup();
        assertEquals(context.getString(R.string.enterfullname), signUp(0, null));
        assertEquals(context.getString(R.string.entername), signUp(R.id.etfullname, "Siti"));
        assertEquals(context.getString(R.string.enterphone), signUp(R.id.etphone, "0813111"));
        assertEquals(context.getString(R.string.enteremail), signUp(R.id.etphone, "081311112222"));
        assertEquals(context.getString(R.string.emailvalid), signUp(R.id.etemail, "siti@example"));
        assertEquals(context.getString(R.string.termmmm), signUp(R.id.etemail, "siti@example.com"));
        // No code was issued for the new phone, so the invalid forms never reached the server.
        assertNull(Host.backend().lastCode("081311112222"));
    }

    @Test
    public void refusalsShowTheServersMessageAndStay() {
        logIn("089999999999");
        // The app prefixes the server's refusal text with its own login error text.
        toast("Terjadi kesalahan saat login: Phone number is not registered");
        assertTrue(shown() instanceof LoginFragment);

        signUpAs("Budi", Scavenger.PHONE, "budi@example.com");
        toast("Phone number is already registered");
        assertTrue(shown() instanceof SignupFragment);
    }

    @Test
    public void aRecreatedScreenStaysWhereItWasAndOutlivesAPendingLogin() throws ReflectiveOperationException {
        // Built directly rather than through Host.launch so the controller can recreate the
        // activity.
        ActivityController<LoginActivity> rotated = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = rotated.get();
        openSignup();
        type(R.id.etfullname, "Siti Aminah");
        activity = rotated.recreate().get();
        assertTrue(shown() instanceof SignupFragment);
        assertEquals("Siti Aminah", text(R.id.etfullname));

        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        type(R.id.etlphone, Scavenger.PHONE);
        // Holding the backend's state lock keeps the login reply from being sent until the old
        // activity has been recreated. The reply therefore arrives after the screen it was meant
        // for is gone.
        Field state = Backend.class.getDeclaredField("state");
        state.setAccessible(true);
        synchronized (state.get(Host.backend())) { // the backend answers once the screen is rotated
            activity.findViewById(R.id.tvlogin).performClick();
            activity = rotated.recreate().get();
        }
        // The results are ignored. The first wait lets the backend issue the code, and the next
        // 300 ms let any reply handling run before the new screen is checked.
        Host.runUntil(() -> Host.backend().lastCode(Scavenger.PHONE) != null, 5000);
        Host.runUntil(() -> false, 300);
        assertTrue(shown() instanceof LoginFragment);
    }

    @Test
    public void aMissingShortOrWrongCodeStaysOnTheCodeScreen() {
        openCodeScreen();
        click(R.id.tvsend);
        assertEquals(context.getString(R.string.enterotp), errors(R.id.tvotpvalid));
        type(R.id.editTextCode, "123");
        click(R.id.tvsend);
        assertEquals(context.getString(R.string.entervotp), errors(R.id.tvotpvalid));

        // Gives the last code plus one, wrapped at 10000 and padded to four digits, so it always
        // differs from the real one. For example, 9999 becomes 0000 and 0042 becomes 0043.
        type(R.id.editTextCode, String.format("%04d", (Integer.parseInt(Host.backend().lastCode(Scavenger.PHONE)) + 1) % 10000));
        click(R.id.tvsend);
        toast("Invalid OTP");
        assertTrue(shown() instanceof PhoneVerificationFragment);
        // A refused code neither logs the user in nor starts another activity.
        assertFalse(SavedPrefManager.getBooleanPreferences(context, AppConstant.IS_LOGGEDIN));
        assertNull(Host.follow());
    }
}
