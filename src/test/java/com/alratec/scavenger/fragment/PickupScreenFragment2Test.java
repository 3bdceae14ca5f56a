/*
 * Drives the pickup screen for one accepted order inside a Robolectric activity, talking to the
 * started test backend. setUp logs in, saves the countdown and route preferences, grants fine
 * location, opens the request screen, accepts the order and waits for the customer's name. Each
 * test then works on views of that same activity. It checks the views together with the backend's
 * picked-up-orders list, read through picked(), and with the map or Firebase data. Order matters:
 * arrive() must run before any item row exists, and picking up is what leads to
 * PickupScreenFragment3 and then the waste bank list.
 */
package com.alratec.scavenger.fragment;

import static com.alratec.scavenger.fragment.PickupRequestFragmentTest.chooseReason;
import static com.alratec.scavenger.fragment.PickupRequestFragmentTest.confirm;
import static com.alratec.scavenger.fragment.PickupRequestFragmentTest.notices;
import static com.alratec.scavenger.fragment.PickupRequestFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alratec.scavenger.Host;
import com.alratec.scavenger.R;
import com.alratec.scavenger.Scavenger;
import com.alratec.scavenger.activity.MainHomeActivity;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.services.LocationUpdatesService;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PickupScreenFragment2Test {

    private final Application app = RuntimeEnvironment.getApplication();
    private FragmentActivity pickup;

    @Before
    public void setUp() {
        Host.startBackend();
        Scavenger.logIn();
        SavedPrefManager.saveIntPreferences(app, "countdown", 60);
        SavedPrefManager.saveIntPreferences(app, "scav-enable-route", 1);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        pickup = (FragmentActivity) PickupRequestFragmentTest.requestScreen();
        pickup.findViewById(R.id.btnpickuporder).performClick();
        confirm();
        // setUp returns only once the order's customer name has loaded, so every test starts on
        // the pickup screen with its order data in place.
        assertTrue(Host.runUntil(() -> text(pickup, R.id.janename).equals("Siti Rahayu"), 5000));
    }

    /**
     * Each pickup step replaces the fragment in R.id.relativelayout, so tests check which step is
     * showing by the type this returns.
     */
    private Fragment screen() {
        return pickup.getSupportFragmentManager().findFragmentById(R.id.relativelayout);
    }

    /**
     * Returns the raw JSON body, fetched with the logged-in scavenger's token; tests match
     * substrings such as "\"is_arrived\":true" instead of parsing it.
     */
    private String picked() {
        return Scavenger.call("GET", "/api/scavanger/picked-up-orders", null, Scavenger.token());
    }

    /**
     * The picking-up button only shows after the arrival step has finished, so waiting for it
     * makes later row lookups safe.
     */
    private void arrive() {
        pickup.findViewById(R.id.arrivingBtn).performClick();
        assertTrue(Host.runUntil(() -> pickup.findViewById(R.id.pickingUpBtn).isShown(), 5000));
    }

    /**
     * Depth-first walk that adds a view before its children and takes children in index order.
     * Every item row reuses the same ids, so findViewById would only ever return the first match.
     */
    private List<View> all(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), id, found);
        return found;
    }

    /**
     * index counts matches in tree order under the items list, so index 1 is the second row
     * holding that id. Too few rows throws IndexOutOfBoundsException.
     */
    private View row(int id, int index) {
        return all(pickup.findViewById(R.id.recyclerviewPlastics), id, new ArrayList<>()).get(index);
    }

    @Test
    public void pickupScreenShowsTheOrderTracksAndDrawsTheRoute() {
        assertEquals("101", text(pickup, R.id.tvorderidpickuprequest));
        assertEquals("Jl. Cikini Raya No. 45, Menteng, Jakarta Pusat", text(pickup, R.id.tvaddresspickuprequest));
        GoogleMap map = Scavenger.map(screen().getChildFragmentManager(), R.id.map2);

        // Sends the same broadcast the location service would send, with the fix as a LatLng
        // extra, so no real location source is needed.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(LocationUpdatesService.ACTION_BROADCAST)
                .putExtra(LocationUpdatesService.EXTRA_LOCATION, new LatLng(-6.195, 106.83)));

        // The route polyline is drawn only after a fix arrives; after that the map carries exactly
        // two markers.
        assertTrue(Host.runUntil(() -> map.getPolylines().size() == 1, 5000));
        assertEquals(2, map.getMarkers().size());
        // Reads the first record under "scavengers"; only the one scavenger from setUp is logged
        // in here.
        Map<?, ?> fix = (Map<?, ?>) ((Map<?, ?>) FirebaseDatabase.getValue("scavengers")).values().iterator().next();
        assertEquals("101", fix.get("orderId"));
        assertEquals(-6.195, fix.get("latitude"));

        View call = pickup.findViewById(R.id.callBt);
        // Checks that the call button is laid out inside its parent's width and is not pushed off
        // the edge of the row.
        assertTrue("Call lies within its row", call.isShown() && call.getLeft() > 0 && call.getRight() <= ((View) call.getParent()).getWidth());
        pickup.findViewById(R.id.btncall).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in, unlike ACTION_CALL, which would
        // need the CALL_PHONE permission.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:081311112222", dial.getDataString());
    }

    @Test
    public void arrivalShowsTheItemsToWeigh() {
        // The items to weigh stay hidden until arrival is reported.
        assertFalse(pickup.findViewById(R.id.recyclerviewPlastics).isShown());

        arrive();

        assertEquals("35 items", text(pickup, R.id.totalQuantity));
        assertEquals("(8500 DTBM)", text(pickup, R.id.tvtotalpickuprequest));
        // The arrival must also be stored by the backend, not only shown on screen.
        assertTrue(picked().contains("\"is_arrived\":true"));

        // The item rows sit in a nested RecyclerView inside the first parent row.
        RecyclerView items = (RecyclerView) row(R.id.recyclerviewPlasticsParent, 0);
        assertTrue(items.getAdapter().getItemCount() > 1);
        // A scroll hands the first row's holder to the second item.
        items.getAdapter().bindViewHolder(items.findViewHolderForAdapterPosition(0), 1);
        // Rebinding a recycled holder must leave the cart totals unchanged, so totals cannot be
        // added again on each bind.
        assertEquals("35 items", text(pickup, R.id.totalQuantity));
        assertEquals("(8500 DTBM)", text(pickup, R.id.tvtotalpickuprequest));
    }

    @Test
    public void weighedItemsArePickedUpAndSummed() {
        arrive();
        // One press of plus on the first row moves the total from 8500 to 8800, so that item is
        // worth 300 DTBM.
        row(R.id.plusbutton, 0).performClick();

        pickup.findViewById(R.id.pickingUpBtn).performClick();
        confirm();

        assertTrue(Host.runUntil(() -> screen() instanceof PickupScreenFragment3 && text(pickup, R.id.tvtotalcheck).startsWith("8800 "), 5000));
        // The backend must store the new total as the string "8800" along with the picked flag.
        assertTrue(picked().contains("\"total\":\"8800\",\"is_picked\":true"));
        pickup.findViewById(R.id.btnpickup3wastebank).performClick();
        assertTrue(Host.runUntil(() -> screen() instanceof ChoosePickupOrderFragment
                && ((ViewGroup) pickup.findViewById(R.id.pickuprecyclerview2)).getChildCount() > 0, 5000));
        // Back from the waste bank list returns to step 3 rather than leaving the activity.
        pickup.onBackPressed();
        assertTrue(Host.runUntil(() -> screen() instanceof PickupScreenFragment3, 5000));
        pickup.findViewById(R.id.tvpickupanotherorder).performClick();
        // Picking another order opens MainHomeActivity and finishes the pickup activity.
        assertEquals(MainHomeActivity.class, Host.follow().getClass());
        assertTrue(pickup.isFinishing());
    }

    @Test
    public void cartTotalsFollowEachItemsQuantity() {
        arrive();

        // Minus on row 1 plus row 2 set to 8 turns 35 items into 37. Row 0 later drops from 37 to
        // 27, so it held 10 items, and 9850 − 6850 = 3000 is 10 × 300.
        row(R.id.minusbutton, 1).performClick();
        ((EditText) row(R.id.itemQuantityET, 2)).setText("8");
        assertEquals("37 items", text(pickup, R.id.totalQuantity));
        assertEquals("(9850 DTBM)", text(pickup, R.id.tvtotalpickuprequest));
        ((EditText) row(R.id.itemQuantityET, 0)).setText("");
        // Minus on a zero quantity must stay at "0" and never go negative.
        row(R.id.minusbutton, 0).performClick();
        assertEquals("0", ((EditText) row(R.id.itemQuantityET, 0)).getText().toString());
        assertEquals("27 items", text(pickup, R.id.totalQuantity));
        assertEquals("(6850 DTBM)", text(pickup, R.id.tvtotalpickuprequest));
    }

    @Test
    public void cancelWithAReasonGoesHome() {
        pickup.findViewById(R.id.btncancel).performClick();
        confirm();
        chooseReason(pickup, 0);

        // A lambda can only write through an effectively final reference, so the one-element array
        // keeps the activity the poll found.
        Activity[] home = new Activity[1];
        assertTrue(Host.runUntil(() -> (home[0] = Host.follow()) != null, 5000));
        assertEquals(MainHomeActivity.class, home[0].getClass());
        assertTrue(notices().contains("Order cancelled"));
        // After cancelling, the scavenger has no picked-up orders left.
        assertEquals("[]", picked());
    }
}
