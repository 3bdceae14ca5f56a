/*
 * Checks what FCMService does with each kind of push while a scavenger is logged in to the test
 * backend. Pushes come either from backend stub endpoints, delivered through deliver(), or from a
 * RemoteMessage passed straight to onMessageReceived. Each test looks at two effects: the screen
 * opened at once, read through Host.follow(), and the last notification posted, read through
 * lastNotice(). acceptOrder sets up an accepted order 101 and drops its offer push, so the next
 * push delivered is the only one.
 */
package com.alratec.scavenger.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alratec.scavenger.Host;
import com.alratec.scavenger.Scavenger;
import com.alratec.scavenger.activity.MainHomeActivity;
import com.alratec.scavenger.activity.PickupRequestActivity;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.startBackend();
        Scavenger.logIn();
    }

    private Notification lastNotice() {
        List<Notification> all = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        // Takes the most recently posted notification; this fails if none has been posted.
        return all.get(all.size() - 1);
    }

    private static String api(String method, String path, String json) {
        return Scavenger.call(method, "/api/scavanger/" + path, json, Scavenger.token());
    }

    /** Delivers the backend's one push; answers the screen it opens at once, or null. */
    private static Activity deliver() {
        // Asserts that exactly one push was queued, so a stray or missing push fails here before
        // the screen is checked.
        assertEquals(1, Host.deliverPushes());
        return Host.follow();
    }

    private void assertNotice(String title, String text) {
        assertEquals(title, lastNotice().extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text, lastNotice().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** Order 101 offered to the scavenger and accepted, its offer's push dropped. */
    private void acceptOrder() {
        // Going online and then fetching order 101 sets up the accepted order. Taking the pushes
        // for the saved device token removes the offer's push from the queue.
        api("POST", "active-inactive-status", "{\"is_online\":1}");
        api("GET", "pick-up-order/101", null);
        Host.backend().takePushes(SavedPrefManager.getStringPreferences(context, "device_token"));
    }

    @Test
    public void anAdminNoticeShowsAndItsTapOpensHome() {
        // The stub call needs no token; it queues an admin notice for the scavenger's phone.
        Scavenger.call("POST", "/stub/notice", "{\"title\":\"Info\",\"message\":\"Bank sampah tutup besok\",\"phone\":\"" + Scavenger.PHONE + "\"}", null);

        assertNull(deliver());
        assertNotice("Info", "Bank sampah tutup besok");
        // Launching the intent saved in the notice's PendingIntent opens what a tap would open.
        assertEquals(MainHomeActivity.class, Host.launch(shadowOf(lastNotice().contentIntent).getSavedIntent()).getClass());
    }

    @Test
    public void aCancelledOrderAndATransferredPayoutOpenHomeWithANotice() {
        acceptOrder();
        Scavenger.call("POST", "/stub/cancel-order/101", "{}", null);

        assertEquals(MainHomeActivity.class, deliver().getClass());
        assertNotice("Octopus Notification", "Order 101 was cancelled by the customer");

        // The payout id from the request is needed to tell the stub which payout to mark as
        // transferred.
        String payout = JsonParser.parseString(api("POST", "v2/request-payout", "{\"dtbm\":5000,\"payout_type\":\"Offline\"}"))
                .getAsJsonObject().get("payout_id").getAsString();
        Scavenger.call("POST", "/stub/transfer-payout/" + payout, "{}", null);

        assertEquals(MainHomeActivity.class, deliver().getClass());
        assertNotice("Octopus Notification", "Your payout of 5000 DTBM has been transferred");
    }

    @Test
    public void anyOtherPushIsOnlyANotice() {
        // The service is created directly and fed a data map with an unhandled type; it opens no
        // screen and posts a notice with the default title.
        Robolectric.setupService(FCMService.class).onMessageReceived(new RemoteMessage(Map.of("type", "promo", "message", "Poin ganda minggu ini")));

        assertNull(Host.follow());
        assertNotice("Octopus Notification", "Poin ganda minggu ini");
    }

    @Test
    public void anOrderPushWhileAPickupIsUnderWayOpensNoSecondRequestScreen() {
        acceptOrder();
        // Marks order 101 as the order under way before the request screen opens from the list.
        SavedPrefManager.saveStringPreferences(context, "order_id", "101");
        Host.launch(new Intent(context, PickupRequestActivity.class).putExtra(PickupRequestActivity.KEY_FROM_LIST, true));
        // Notices are counted before the push, so the test can show that none is added.
        int notices = shadowOf(context.getSystemService(NotificationManager.class)).size();

        // A full order payload for a different order, 102, with an end date well ahead.
        Robolectric.setupService(FCMService.class).onMessageReceived(new RemoteMessage(Map.of("type", "order", "order_id", "102",
                "end_date", "2030-01-01T00:00:00", "title", "New pickup order", "message", "Pickup at Jl. Sabang")));

        assertNull(Host.follow());
        assertEquals(notices, shadowOf(context.getSystemService(NotificationManager.class)).size());
    }
}
