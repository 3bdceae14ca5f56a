/*
 * Robolectric tests of what the splash screen starts when it is launched with a push's fields as
 * extras, as a tapped tray notice would launch it. setUp logs in and goes online both at the
 * backend and in the saved on_status flag. Each test then arranges saved pickup or chat state, and
 * tapNotice() reads the backend's pushes for the saved device token and relaunches splash with the
 * last one. The intents splash starts are checked by class name, and some are launched to see the
 * screen they lead to.
 */
package com.alratec.scavenger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alratec.scavenger.Host;
import com.alratec.scavenger.R;
import com.alratec.scavenger.Scavenger;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.fragment.ChatAppFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The app started from a tray notice: the launcher activity gets the push's fields as extras. */
@RunWith(RobolectricTestRunner.class)
public class SplashFromNoticeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.startBackend();
        Scavenger.logIn();
        Scavenger.call("POST", "/api/scavanger/active-inactive-status", "{\"is_online\":1}", Scavenger.token());
        SavedPrefManager.savePreferenceBoolean(app, "on_status", true);
    }

    /** Taps the notice of the last push the backend holds; answers what splash starts, in order. */
    private List<Intent> tapNotice() {
        List<Map<String, String>> pushes = Host.backend().takePushes(SavedPrefManager.getStringPreferences(app, "device_token"));
        Intent launcher = new Intent(app, SplashActivity.class);
        // Each field of the latest push becomes a string extra under the same key.
        pushes.get(pushes.size() - 1).forEach(launcher::putExtra);
        Host.launch(launcher);
        // Lets 3.5 s pass so the splash delay elapses and its start request is recorded.
        Host.runUntil(() -> false, 3500);
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Inserting each pulled intent at the front reverses the order in which they are
            // pulled.
            started.add(0, i);
        }
        return started;
    }

    private static List<String> names(List<Intent> intents) {
        return intents.stream().map(i -> i.getComponent().getClassName()).toList();
    }

    @Test
    public void anOrderNoticeOpensThePickupRequestWithItsNotice() {
        List<Intent> started = tapNotice();

        assertEquals(List.of(PickupRequestActivity.class.getName()), names(started));
        FragmentActivity request = (FragmentActivity) Host.launch(started.get(0));
        assertTrue(Host.runUntil(() -> Host.describe(request).contains("[Jl. Cikini Raya No. 45, Menteng, Jakarta Pusat]"), 5000));
        // The notice posted for the push must carry the order title and must open the pickup
        // request screen itself.
        Notification notice = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("New pickup order", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(PickupRequestActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void anOrderNoticeDuringAPickupOpensHomeAndKeepsThePickupsOrder() {
        // With a pickup marked in progress for order 77, an order notice must open Home instead
        // and leave the saved order id untouched.
        SavedPrefManager.savePreferenceBoolean(app, "IS_PICKING_UP", true);
        SavedPrefManager.saveStringPreferences(app, "order_id", "77");

        assertEquals(List.of(MainHomeActivity.class.getName()), names(tapNotice()));
        assertEquals("77", SavedPrefManager.getStringPreferences(app, "order_id"));
    }

    @Test
    public void aChatNoticeOpensHomeAndThenTheChat() {
        // Accepting order 101 and saving its chat ids lets the customer's stub message produce a
        // chat push for this device.
        Scavenger.call("GET", "/api/scavanger/pick-up-order/101", null, Scavenger.token());
        SavedPrefManager.saveStringPreferences(app, "order_id", "101");
        SavedPrefManager.saveStringPreferences(app, "sender_id", "1");
        SavedPrefManager.saveStringPreferences(app, "receiver_id", "201");
        Scavenger.call("POST", "/stub/customer-chat", "{\"order_id\":\"101\",\"message\":\"Saya di depan\"}", null);

        List<Intent> started = tapNotice();

        assertEquals(List.of(MainHomeActivity.class.getName()), names(started));
        Host.launch(started.get(0));
        // Home is expected to start the chat screen in turn, and follow() picks that screen up.
        FragmentActivity chat = (FragmentActivity) Host.follow();
        assertTrue(chat.getSupportFragmentManager().findFragmentById(R.id.relativelayout) instanceof ChatAppFragment);
        assertTrue(Host.runUntil(() -> Host.describe(chat).contains("[Saya di depan]"), 5000));
    }
}
