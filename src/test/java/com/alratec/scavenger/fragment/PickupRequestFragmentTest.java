/*
 * Tests the pickup request flow that an order push starts. goOnline makes the backend offer order
 * 101 and record a push; requestScreen delivers it and follows the PickupRequestActivity the app
 * opens, waiting until the order is loaded. From there tests accept, reject, let the countdown run
 * out on the main looper's virtual clock, or withdraw the order through the stub first. Results
 * are checked on screen, in posted notification titles, in toasts and in the backend.
 */
package com.alratec.scavenger.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alratec.scavenger.Host;
import com.alratec.scavenger.R;
import com.alratec.scavenger.Scavenger;
import com.alratec.scavenger.activity.MainHomeActivity;
import com.alratec.scavenger.activity.PickupRequestActivity;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.services.FCMService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PickupRequestFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.startBackend();
        Scavenger.logIn();
        SavedPrefManager.saveIntPreferences(app, "countdown", 60); // as the splash saves app-config's pickup-time
    }

    /** Budi goes online at his seeded position; the backend offers him order 101 and records the push. */
    static void goOnline() {
        // The position is posted before going online, the same order FragmentOrderTest's setUp and
        // take use.
        Scavenger.call("POST", "/api/scavanger/update-location", "{\"latitude\":-6.195,\"longitude\":106.83}", Scavenger.token());
        Scavenger.call("POST", "/api/scavanger/active-inactive-status", "{\"is_online\":1}", Scavenger.token());
    }

    /** The order push delivered, and the request screen the app opens for it, loaded. */
    static Activity requestScreen() {
        goOnline();
        // Exactly one push must be waiting; Host.follow then returns the screen it opened.
        assertEquals(1, Host.deliverPushes());
        Activity request = Host.follow();
        assertTrue(Host.runUntil(() -> text(request, R.id.tvorderid).equals("101"), 10000));
        return request;
    }

    /** The text shown under the id, or "" while no such view is shown. */
    static String text(Activity activity, int id) {
        // findViewById gives null while the view is not in the layout, so polling callers get ""
        // instead of failing.
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    static List<String> notices() {
        // Collects the title of each notification the shadow NotificationManager holds.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().stream().map(n -> n.extras.getString(Notification.EXTRA_TITLE)).collect(Collectors.toList());
    }

    static void confirm() {
        // Clicks confirmBT in the latest dialog; the caller must have just opened that dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBT).performClick();
    }

    /** Taps the reason at the position in the reason dialog the fragment shows, once the list is loaded. */
    static DialogFragment chooseReason(FragmentActivity activity, int position) {
        // Idling runs the pending transaction that adds the dialog fragment, so it can be found by
        // its tag among the child fragments of the screen in relativelayout. The wait for 5 rows
        // makes sure the reasons have loaded before a row is tapped; the dialog is returned so
        // callers can check it is dismissed.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment reasons = (DialogFragment) activity.getSupportFragmentManager().findFragmentById(R.id.relativelayout)
                .getChildFragmentManager().findFragmentByTag("ReasonDialog");
        RecyclerView list = reasons.requireView().findViewById(R.id.recyclerView);
        assertTrue(Host.runUntil(() -> list.getChildCount() == 5, 5000));
        list.getChildAt(position).performClick();
        return reasons;
    }

    /**
     * setUp sets the countdown to 60, so the shown value must lie between 1 and 60.
     */
    @Test
    public void orderPushOpensTheRequestWithItsCountdown() {
        Activity request = requestScreen();

        assertEquals(PickupRequestActivity.class, request.getClass());
        assertEquals("Siti Rahayu", text(request, R.id.tvcustomerName));
        assertEquals("Jl. Cikini Raya No. 45, Menteng, Jakarta Pusat", text(request, R.id.tvaddresspickup));
        assertEquals("Rumah pagar hijau, sebelah warung", text(request, R.id.tvlocationdetails));
        assertEquals(List.of("New pickup order"), notices());
        int seconds = Integer.parseInt(text(request, R.id.tv));
        assertTrue(seconds > 0 && seconds <= 60);
        assertTrue(request.findViewById(R.id.btnpickuporder).isEnabled());
    }

    @Test
    public void countdownTicksAndRunsOutIntoAMissedOrder() {
        Activity request = requestScreen();
        int seconds = Integer.parseInt(text(request, R.id.tv));

        // idleFor advances the looper's virtual clock: 5 seconds later the shown value must have
        // dropped by 5, within 1, for example from 60 to 55; advancing by the remaining seconds
        // then brings it to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(seconds - 5, Integer.parseInt(text(request, R.id.tv)), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));

        assertEquals("0", text(request, R.id.tv));
        assertFalse(request.findViewById(R.id.btnpickuporder).isEnabled());
        assertFalse(request.findViewById(R.id.btnreject).isEnabled());
        assertEquals(List.of("New pickup order", "Order missed"), notices());
    }

    /**
     * The push is taken from the backend and handed to FCMService by hand, so its end_date can
     * first be set to a past time; the screen must then open already at 0 with both buttons
     * disabled.
     */
    @Test
    public void passedDeadlineShowsZeroAndTakesNoAnswer() {
        goOnline();
        Map<String, String> push = Host.backend().takePushes(SavedPrefManager.getStringPreferences(app, "device_token")).get(0);
        push.put("end_date", "2024-05-02T01:10:00");
        Robolectric.setupService(FCMService.class).onMessageReceived(new RemoteMessage(push));
        Activity request = Host.follow();
        assertTrue(Host.runUntil(() -> text(request, R.id.tvorderid).equals("101"), 10000));

        assertEquals("0", text(request, R.id.tv));
        assertFalse(request.findViewById(R.id.btnpickuporder).isEnabled());
        assertFalse(request.findViewById(R.id.btnreject).isEnabled());
    }

    /**
     * While a pickup is under way, the order push opens no screen, posts no notice and leaves the
     * saved order_id at 77.
     */
    @Test
    public void orderPushDuringAPickupOpensNothingAndKeepsThePickupsOrder() {
        SavedPrefManager.savePreferenceBoolean(app, "IS_PICKING_UP", true);
        SavedPrefManager.saveStringPreferences(app, "order_id", "77");
        goOnline();

        assertEquals(1, Host.deliverPushes());
        // A null here means no activity was started for the push.
        assertNull(Host.follow());
        assertTrue(notices().isEmpty());
        assertEquals("77", SavedPrefManager.getStringPreferences(app, "order_id"));
    }

    /**
     * Accepting shows PickupScreenFragment2 and puts order 101 among the backend's picked-up
     * orders; advancing 61 seconds, past the 60-second countdown, must not end the pickup.
     */
    @Test
    public void acceptOpensThePickupScreen() {
        FragmentActivity request = (FragmentActivity) requestScreen();

        request.findViewById(R.id.btnpickuporder).performClick();
        confirm();

        assertTrue(Host.runUntil(() -> request.getSupportFragmentManager().findFragmentById(R.id.relativelayout) instanceof PickupScreenFragment2, 5000));
        assertTrue(Scavenger.call("GET", "/api/scavanger/picked-up-orders", null, Scavenger.token()).contains("\"order_id\":\"101\""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue("the offer's deadline leaves the pickup under way", SavedPrefManager.getBooleanPreferences(app, "IS_PICKING_UP"));
    }

    @Test
    public void acceptOfAWithdrawnOrderIsRefused() {
        FragmentActivity request = (FragmentActivity) requestScreen();
        // The stub withdraws the order after the screen has loaded it, so the screen still offers
        // it.
        Scavenger.call("POST", "/stub/cancel-order/101", "{}", null);

        request.findViewById(R.id.btnpickuporder).performClick();
        confirm();

        assertTrue(Host.runUntil(() -> "Error: This order is no longer available.".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The request screen stays in place after the refusal.
        assertTrue(request.getSupportFragmentManager().findFragmentById(R.id.relativelayout) instanceof PickupRequestFragment);
    }

    /**
     * The order is withdrawn before the rejection; the backend refuses it, no screen opens, and
     * the countdown still runs out into Order missed after 61 seconds.
     */
    @Test
    public void rejectOfAWithdrawnOrderIsRefusedAndTheOrderCanStillBeMissed() {
        FragmentActivity request = (FragmentActivity) requestScreen();
        Scavenger.call("POST", "/stub/cancel-order/101", "{}", null);

        request.findViewById(R.id.btnreject).performClick();
        confirm();
        chooseReason(request, 1);

        assertTrue(Host.runUntil(() -> "Error: This order is not offered to you.".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(Host.follow());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(List.of("New pickup order", "Order missed"), notices());
    }

    @Test
    public void rejectWithAReasonGoesHome() {
        FragmentActivity request = (FragmentActivity) requestScreen();

        request.findViewById(R.id.btnreject).performClick();
        confirm();
        DialogFragment reasons = chooseReason(request, 1);

        // A one-element array lets the polling lambda keep the activity it got, since Host.follow
        // is called anew on each poll.
        Activity[] home = new Activity[1];
        assertTrue(Host.runUntil(() -> (home[0] = Host.follow()) != null, 5000));
        assertEquals(MainHomeActivity.class, home[0].getClass());
        assertFalse(reasons.isAdded());
        assertTrue(notices().contains("Order rejected"));
        // The backend reports the rejected order as no longer available.
        assertTrue(Scavenger.call("GET", "/api/scavanger/getOrder/101", null, Scavenger.token()).contains("no longer available"));
    }
}
