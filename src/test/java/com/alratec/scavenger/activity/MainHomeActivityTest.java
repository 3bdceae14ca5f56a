/*
 * Robolectric tests of the main home screen, run against the test backend with a scavenger logged
 * in before each test. Each test opens the screen through home(), which waits for the toolbar
 * status text that the backend's online state fills in. The tests then drive the toolbar toggle,
 * the bottom bar and back press, or change order state through direct API calls and reopen the
 * screen to see the badge follow. The call helper and Scavenger.call use the logged-in token, so
 * setUp must run before either.
 */
package com.alratec.scavenger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;

import com.alratec.scavenger.Host;
import com.alratec.scavenger.R;
import com.alratec.scavenger.Scavenger;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.fragment.FragmentDTBMSelectPayout;
import com.alratec.scavenger.fragment.FragmentOrder;
import com.alratec.scavenger.fragment.HistoryListFragment;
import com.alratec.scavenger.fragment.HomeFragment;
import com.alratec.scavenger.fragment.ProfileFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainHomeActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.startBackend();
        Scavenger.logIn();
    }

    /** The main screen once the backend's answer to the online state shows. */
    private FragmentActivity home() {
        // The status text starts empty and is set only once the online state arrives, so a
        // non-empty text within 5 s marks the screen as ready.
        FragmentActivity home = (FragmentActivity) Host.launch(new Intent(app, MainHomeActivity.class));
        assertTrue(Host.runUntil(() -> status(home).length() > 0, 5000));
        return home;
    }

    private static String status(FragmentActivity home) {
        return ((TextView) home.findViewById(R.id.maintoolbartext3)).getText().toString();
    }

    private int badge(FragmentActivity home) {
        View badge = home.findViewById(R.id.isOnGoingBadge);
        // Waits up to 1.5 s for the badge to appear but returns its visibility either way, so a
        // GONE answer means it stayed hidden for the whole wait.
        Host.runUntil(() -> badge.getVisibility() == View.VISIBLE, 1500);
        return badge.getVisibility();
    }

    private static String call(String method, String path) {
        // GET requests go without a body and every other method sends an empty JSON object, all
        // under the logged-in token.
        return Scavenger.call(method, "/api/scavanger/" + path, method.equals("GET") ? null : "{}", Scavenger.token());
    }

    @Test
    public void mainScreenShowsProfileAndStatusOpensEachTabAndAsksBeforeExit() {
        FragmentActivity home = home();
        assertTrue(Host.runUntil(() -> ((TextView) home.findViewById(R.id.maintoolbartext1)).getText().toString().equals("Budi Santoso"), 3000));
        assertEquals(app.getString(R.string.not_active), status(home));
        // A checked toggle goes with the not-active status, so checked means offline here.
        assertTrue(((ToggleButton) home.findViewById(R.id.maintoolimage3)).isChecked());
        assertEquals(R.drawable.uploadimage, shadowOf(((ImageView) home.findViewById(R.id.maintoolbarimage)).getDrawable()).getCreatedFromResId());

        // The two arrays are read in pairs: clicking tabs[i] must put screens[i] into the content
        // frame, and the last pair returns to Home.
        int[] tabs = {R.id.llOrders, R.id.llSettle, R.id.llProfile, R.id.llDTBM, R.id.llhome};
        Class<?>[] screens = {FragmentOrder.class, HistoryListFragment.class, ProfileFragment.class, FragmentDTBMSelectPayout.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            Class<?> screen = screens[i];
            assertTrue(screen.getSimpleName(), Host.runUntil(() -> screen.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.content_frame)), 3000));
        }

        // Back press on the main screen asks first, and only the dialog's positive button finishes
        // the activity.
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.exit_app), shadowOf(exit).getMessage());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.runUntil(home::isFinishing, 1000));
    }

    @Test
    public void onlineStateRoundTripsThroughTheToggleAndTheNextStart() {
        ToggleButton toggle = home().findViewById(R.id.maintoolimage3);
        // One tap sends the scavenger online, which both the saved on_status flag and the
        // backend's offer of order 101 confirm.
        toggle.performClick();
        assertTrue(Host.runUntil(() -> SavedPrefManager.getBooleanPreferences2(app, "on_status"), 5000));
        assertTrue("online: the backend offers order 101", call("GET", "getOrder/101").contains("\"order_id\":\"101\""));

        // A fresh launch must read the online state back, showing the active status and an
        // unchecked toggle.
        FragmentActivity again = home();
        assertEquals(app.getString(R.string.active), status(again));
        ToggleButton toggle2 = again.findViewById(R.id.maintoolimage3);
        assertFalse(toggle2.isChecked());
        toggle2.performClick();
        // Tapping again goes offline, which clears the flag and withdraws the backend's offer.
        assertTrue(Host.runUntil(() -> status(again).equals(app.getString(R.string.not_active)), 5000));
        assertFalse(SavedPrefManager.getBooleanPreferences2(app, "on_status"));
        assertTrue("offline: the offer is withdrawn", call("GET", "getOrder/101").contains("no longer available"));
    }

    @Test
    public void badgeShowsWhileAnAcceptedOrderIsNotPickedUp() {
        assertEquals(View.GONE, badge(home()));
        // Going online lets the next GET accept order 101, and that accepted order brings the
        // badge up on the next launch.
        Scavenger.call("POST", "/api/scavanger/active-inactive-status", "{\"is_online\":1}", Scavenger.token());
        call("GET", "pick-up-order/101");
        assertEquals(View.VISIBLE, badge(home()));
        // Confirming arrival and the final pick-up complete the order, after which a new launch
        // hides the badge again.
        call("POST", "pick-up-order-confirm-arrival/101");
        call("POST", "final-pick-up/101");
        assertEquals(View.GONE, badge(home()));
    }
}
