/*
 * Robolectric tests of the chat with the customer of order 101, reached either from the pickup
 * screen or from a chat notice. setUp logs in, goes online, accepts order 101 and takes this
 * device's pending pushes, so later pushes come only from customerSays(). Customer messages are
 * posted to a stub endpoint and delivered as pushes, and the tests read the chat rows, the unread
 * badge and the posted notice. Messages sent from the screen are checked against the pushes queued
 * for the customer's device.
 */
package com.alratec.scavenger.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alratec.scavenger.Host;
import com.alratec.scavenger.R;
import com.alratec.scavenger.Scavenger;
import com.alratec.scavenger.activity.PickupRequestActivity;
import com.alratec.scavenger.constant.SavedPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatAppFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.startBackend();
        Scavenger.logIn();
        Scavenger.call("POST", "/api/scavanger/active-inactive-status", "{\"is_online\":1}", Scavenger.token());
        Scavenger.call("GET", "/api/scavanger/pick-up-order/101", null, Scavenger.token());
        // The pushes from accepting the order are taken and dropped here, so customerSays() can
        // expect exactly one.
        Host.backend().takePushes(SavedPrefManager.getStringPreferences(context, "device_token"));
    }

    private static void customerSays(String text) {
        Scavenger.call("POST", "/stub/customer-chat", "{\"order_id\":\"101\",\"message\":\"" + text + "\"}", null);
        // Exactly one push must be delivered per customer message; none or more fails the test.
        assertEquals(1, Host.deliverPushes());
    }

    /** The chat's rows, each as L: (the customer's, left) or R: (own, right) and its text. */
    private static String rows(FragmentActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerChat);
        StringBuilder out = new StringBuilder();
        // A missing list reads as no rows, so the helper can be polled before the chat screen
        // exists.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only the customer's row layout has the circler view, which is how left rows are told
            // from right ones.
            out.append(row.findViewById(R.id.circler) != null ? " L:" : " R:")
                    .append(((TextView) row.findViewById(R.id.txt_msg)).getText());
        }
        return out.toString().trim();
    }

    private Notification lastNotice() {
        List<Notification> all = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        return all.get(all.size() - 1);
    }

    /** Types and sends a message; answers what the customer's device is pushed. */
    private static String send(FragmentActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.msgType)).setText(text);
        activity.findViewById(R.id.btnChatSend).performClick();
        assertTrue(Host.runUntil(() -> rows(activity).endsWith("R:" + text), 5000));
        // The first push queued for the customer's device carries the sent text under the key
        // message.
        return Host.backend().takePushes("customer-201").get(0).get("message");
    }

    /** How many receivers listen for the local broadcast's action. */
    @SuppressWarnings("unchecked")
    private int listeners(String action) throws ReflectiveOperationException {
        // Reads the private mActions map, which maps each action to its registered receivers,
        // through reflection; an action with no entry counts as zero.
        Field actions = LocalBroadcastManager.class.getDeclaredField("mActions");
        actions.setAccessible(true);
        List<?> registered = ((Map<String, List<?>>) actions.get(LocalBroadcastManager.getInstance(context))).get(action);
        return registered == null ? 0 : registered.size();
    }

    @Test
    public void chatWithTheCustomerFromThePickupScreen() throws ReflectiveOperationException {
        SavedPrefManager.saveStringPreferences(context, "order_id", "101");
        FragmentActivity activity = (FragmentActivity) Host.launch(new Intent(context, PickupRequestActivity.class)
                .putExtra(PickupRequestActivity.KEY_FROM_LIST, true));
        // The pickup screen saves sender_id once the order's chat ids load, and the chat cannot be
        // addressed before that.
        assertTrue(Host.runUntil(() -> !SavedPrefManager.getStringPreferences(context, "sender_id").isEmpty(), 5000));

        customerSays("Sudah dekat?");
        TextView badge = activity.findViewById(R.id.chat_count_badge);
        // One unread message lifts the badge with a count of 1 and posts a notice titled with the
        // customer's name.
        assertTrue(Host.runUntil(() -> badge.getVisibility() == View.VISIBLE, 2000));
        assertEquals("1", badge.getText().toString());
        assertEquals("Siti Rahayu", lastNotice().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Sudah dekat?", lastNotice().extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        activity.findViewById(R.id.btnchat).performClick();
        assertTrue(Host.runUntil(() -> rows(activity).equals("L:Sudah dekat?"), 5000));
        assertEquals("Lima menit lagi", send(activity, "Lima menit lagi"));
        assertEquals("L:Sudah dekat? R:Lima menit lagi", rows(activity));

        activity.findViewById(R.id.ivtoobarback2).performClick();
        assertTrue(Host.runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.relativelayout) instanceof PickupScreenFragment2, 2000));
        // After going back, the chat screen must have dropped its receiver, leaving only the
        // pickup screen's listener.
        assertEquals("only the screen shown listens for chat pushes", 1, listeners("chat"));
    }

    @Test
    public void aChatNoticeOpensTheChatAndAPushWhileItIsOpenReloadsIt() {
        customerSays("Halo");
        // The notice's content intent is launched as it is, the way a tap would open it.
        FragmentActivity chat = (FragmentActivity) Host.launch(shadowOf(lastNotice().contentIntent).getSavedIntent());
        assertTrue(Host.runUntil(() -> rows(chat).equals("L:Halo"), 5000));

        customerSays("Di mana?");
        // A push arriving while the chat is open must reload the list with both messages.
        assertTrue(Host.runUntil(() -> rows(chat).equals("L:Halo L:Di mana?"), 5000));

        assertEquals("Sebentar", send(chat, "Sebentar"));
    }
}
