/*
 * Drives the orders, waste-bank and settlement screens of MainHomeActivity against the test
 * backend. Most tests first set up orders through api and take, which call the backend directly
 * with the logged-in token, and only then open the screens, so what the app loads reflects that
 * state. Checks either poll the screen through see, which waits for whole shown texts, or read the
 * backend back, as assertSettlement does. setUp must finish before any api call, since logIn
 * supplies the token that api sends. take, api and see are package-visible so other test classes
 * reuse them.
 */
package com.alratec.scavenger.fragment;

import static com.alratec.scavenger.fragment.HomeFragmentTest.answerPermissionDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alratec.scavenger.Host;
import com.alratec.scavenger.R;
import com.alratec.scavenger.Scavenger;
import com.alratec.scavenger.activity.DisplaySettledOrderActivity;
import com.alratec.scavenger.activity.MainHomeActivity;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FragmentOrderTest {

    /**
     * Bank names checked both on screen and, through assertSettlement, against the bank_name the
     * backend stores.
     */
    private static final String MELATI = "Bank Sampah Melati Bersih", HIJAU = "Bank Sampah Hijau Lestari";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.startBackend();
        Scavenger.logIn();
        // Granted before any screen starts, so screens find location already allowed;
        // qrScreensWaitForTheLocationPermissionThenDrawTheRoute denies it again itself.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.195);
        fix.setLongitude(106.83);
        // The device fix goes to the shadowed LocationManager, and the next line posts the same
        // coordinates to the backend, so the app's own position and the backend's record of it
        // agree.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        api("POST", "update-location", "{\"latitude\":-6.195,\"longitude\":106.83}");
    }

    /** Takes the order offered next through the backend: accepted, arrived, and picked up if asked. */
    static void take(int order, boolean pick) {
        // The calls must come in this order: going online makes the backend offer the next order,
        // and each later call acts on the state the one before left. With pick false the order
        // stays ongoing, which nearestBanksFromTheFinishedPickup relies on.
        api("POST", "active-inactive-status", "{\"is_online\":1}");
        api("GET", "pick-up-order/" + order, null);
        api("POST", "pick-up-order-confirm-arrival/" + order, "{}");
        if (pick) api("POST", "final-pick-up/" + order, "{\"item\":[]}");
    }

    /**
     * Prefixes the scavenger API path and sends the logged-in token; returns the reply body, which
     * callers compare as text or parse as JSON. json is null for GET calls.
     */
    static String api(String method, String path, String json) {
        return Scavenger.call(method, "/api/scavanger/" + path, json, Scavenger.token());
    }

    private FragmentActivity orders() {
        FragmentActivity a = (FragmentActivity) Host.launch(new Intent(app, MainHomeActivity.class));
        click(a, R.id.llOrders);
        return a;
    }

    /**
     * Waits for both bank names before returning, so chooseBank can pick rows by position right
     * away.
     */
    private FragmentActivity banks() {
        FragmentActivity a = orders();
        see(a, "Go to waste bank");
        click(a, R.id.btngotowastebank);
        see(a, HIJAU, MELATI);
        return a;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * row is a child index of the list as laid out, not an adapter position; row 0 is the HIJAU
     * bank and row 1 the MELATI one, the order nearestBanksFromTheFinishedPickup sees them in.
     */
    private static void chooseBank(Activity a, int row) {
        ((RecyclerView) a.findViewById(R.id.pickuprecyclerview2)).getChildAt(row).findViewById(R.id.btnselectpickuporder).performClick();
    }

    private static void answer(int button) {
        // Only an AlertDialog qualifies, so a dialog of another kind is not taken for the one to
        // answer.
        Host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 3000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    /** Waits until the screen shows every text, failing with what it shows. */
    static void see(Activity a, String... texts) {
        // Each text is looked for in brackets, so it must match a whole entry: "[8500]" is not
        // found inside "[8500 DTBM]". Polls for up to 8000 ms; on failure the message is the
        // screen's description.
        assertTrue(Host.describe(a), Host.runUntil(() -> Arrays.stream(texts).allMatch(t -> Host.describe(a).contains("[" + t + "]")), 8000));
    }

    private void seeToast(String text) {
        assertTrue(Host.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    /**
     * Counts a screen as shown when it is the fragment in either container, so the same check
     * works for MainHomeActivity and for the pickup activity that Host.follow returns.
     */
    private static boolean shows(Activity a, Class<?> screen) {
        return screen.isInstance(((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.content_frame))
                || screen.isInstance(((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.relativelayout));
    }

    private static void seeQr(Activity a) {
        // The QR image counts as shown once the view holds any drawable.
        assertTrue(Host.runUntil(() -> ((ImageView) a.findViewById(R.id.ivqrcodedisplaypickup)).getDrawable() != null, 5000));
    }

    private void seeDial(Activity a, String phone) {
        click(a, R.id.btncall);
        // getNextStartedActivity takes the started intent off the queue, so each call of seeDial
        // checks the intent its own tap started.
        assertEquals("tel:" + phone, shadowOf(app).getNextStartedActivity().getDataString());
    }

    /** The backend holds one settlement under way, 5001, with this total at this bank. */
    private static void assertSettlement(int total, String bank) {
        // Checks the backend's record, which the screens alone cannot show: the id, the total and
        // the bank of the one settlement together.
        JsonArray list = JsonParser.parseString(api("GET", "display-settled-order", null)).getAsJsonArray();
        assertEquals(1, list.size());
        JsonObject st = list.get(0).getAsJsonObject();
        assertEquals(5001, st.get("id").getAsInt());
        assertEquals(total, st.get("total").getAsInt());
        assertEquals(bank, st.get("bank_name").getAsString());
    }

    /**
     * Returns the row of settlement 5001 in the second tab, found as the parent of its cancel
     * button, so callers reach the row's other buttons from it. Waiting for "Not settled yet"
     * first makes sure the tabs exist before tab 1 is selected.
     */
    private static View settlementRow(Activity a) {
        see(a, "Not settled yet");
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        see(a, "5001", "Show QR code");
        return (View) a.findViewById(R.id.btnCancelSettlement).getParent();
    }

    /**
     * Tapping the picked-up row opens the pickup flow at its third screen and stores the order's
     * id in preferences.
     */
    @Test
    public void pickedUpOrderIsListedAndReopens() {
        take(101, true);
        FragmentActivity a = orders();
        see(a, "Picked up orders", "101", "Done", "Jl. Cikini Raya No. 45, Menteng, Jakarta Pusat", "8500");

        ((RecyclerView) a.findViewById(R.id.pickuporderrecyclerview)).getChildAt(0).performClick();

        assertTrue(shows(Host.follow(), PickupScreenFragment3.class));
        assertEquals("101", SavedPrefManager.getStringPreferences(app, "order_id"));
    }

    /**
     * Starts with both lists empty, then creates orders while the screen stays open; the new rows
     * must appear after the screen is paused and resumed, and again after leaving for Home and
     * coming back.
     */
    @Test
    public void emptyListsShowWhatTheNextVisitBrings() {
        FragmentActivity a = orders();
        see(a, "Picked up orders", "No records found");
        take(101, true);
        // This call turns the picked-up order 101 into settlement 5001, which the later checks
        // look for; 102 is then picked up on its own.
        api("GET", "confirm-place-order/21", null);
        take(102, true);

        Host.pauseAndResume(a);
        see(a, "102", "5001", "Show QR code");
        // The empty notice must be gone after the reload, not only joined by rows.
        assertFalse(Host.describe(a).contains("[No records found]"));

        click(a, R.id.llhome);
        click(a, R.id.llOrders);
        see(a, "102", "Not settled yet");
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        see(a, "5001", "Show QR code");
    }

    /**
     * take without pick leaves the order ongoing, so the pickup is finished through the app's own
     * buttons before the bank list opens from the pickup activity.
     */
    @Test
    public void nearestBanksFromTheFinishedPickup() {
        take(101, false);
        FragmentActivity a = orders();
        see(a, "Ongoing");
        ((RecyclerView) a.findViewById(R.id.pickuporderrecyclerview)).getChildAt(0).performClick();
        Activity pickup = Host.follow();
        see(pickup, "Siti Rahayu");
        click(pickup, R.id.btnpickup1);
        // The pickup confirmation is a custom dialog with confirmBT, not an AlertDialog, so answer
        // cannot be used.
        Host.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.confirmBT) != null, 3000);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBT).performClick();
        see(pickup, "Go to waste bank");

        click(pickup, R.id.btnpickup3wastebank);
        // The list shows distances without a space, such as "1.16km"; the chosen bank's screen
        // shows "1.24 km" with one.
        see(pickup, "Choose waste bank", HIJAU, "Jl. Kebon Sirih No. 60, Menteng, Jakarta Pusat", "1.16km", "Online", MELATI, "1.24km");
        chooseBank(pickup, 1);

        see(pickup, MELATI, "1.24 km", "Deliver to this bank");
        assertTrue(shows(pickup, ChooseWasteBankFragmentt.class));
    }

    /**
     * Delivering to the first bank lists the cart, creates the settlement and shows its QR code;
     * closing the QR screen returns to Home.
     */
    @Test
    public void deliveringToABankShowsItsQrCode() {
        take(101, true);
        FragmentActivity a = banks();
        chooseBank(a, 0);
        see(a, HIJAU, "1.16 km", "Jl. Kebon Sirih No. 60, Menteng, Jakarta Pusat", "Plastik", "Botol PET", "(3000 DTBM)",
                "10 Item", "Kertas", "8500");
        seeDial(a, "02131900122");

        // The QR screen must show the same 8500 total, and the backend must now hold settlement
        // 5001 for it.
        click(a, R.id.btnpickup1);
        see(a, HIJAU, "8500 DTBM");
        seeQr(a);
        assertSettlement(8500, HIJAU);

        click(a, R.id.ivcross);
        assertTrue(shows(Host.follow(), HomeFragment.class));
    }

    /**
     * stepUntilShown halts the looper as soon as the QR screen is shown, so the order's reply is
     * still queued; the real-time sleep lets it come in before the map has a fix, and the route
     * must still be drawn once everything runs.
     */
    @Test
    public void qrScreenDrawsTheRouteWhenTheOrderAnswersBeforeTheFirstFix() throws InterruptedException {
        take(101, true);
        FragmentActivity a = banks();
        chooseBank(a, 0);
        see(a, "1.16 km", "Deliver to this bank");
        click(a, R.id.btnpickup1);
        stepUntilShown(a, PickupScreenFragment4.class);
        // The map is ready but has not yet handed over the device's fix when the order's answer comes in.
        Thread.sleep(1000);
        // The QR screen's map sits in the child fragments of the fragment in content_frame, under
        // map4.
        GoogleMap map = Scavenger.map(a.getSupportFragmentManager().findFragmentById(R.id.content_frame).getChildFragmentManager(), R.id.map4);
        assertTrue(Host.runUntil(() -> map.getPolylines().size() == 1, 5000));
        assertEquals(-6.185, map.getMarkers().get(1).getPosition().latitude, 1e-9);
    }

    /** Runs the main looper one task at a time until the screen is shown, so that answers posted after it wait. */
    private static void stepUntilShown(FragmentActivity a, Class<?> screen) throws InterruptedException {
        // runOneTask runs a single queued task, so the loop stops right after the task that shows
        // the screen and leaves later ones queued. While the queue is empty it sleeps 10 ms of
        // real time so background replies can post; the limit is 8000 ms of wall-clock time.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 8000;
        while (!shows(a, screen) && System.currentTimeMillis() < end) {
            if (main.isIdle()) Thread.sleep(10);
            else main.runOneTask();
        }
        assertTrue(Host.describe(a), shows(a, screen));
    }

    /** The screen is left at once by the back step given; the answers still on their way come in after. */
    private static void leaveBefore(FragmentActivity a, Runnable back, Class<?> previous) {
        // Pending transactions run before the back step so the screen is really attached, and
        // after it so the back step takes effect at once. The never-true condition makes runUntil
        // spend the whole second, letting late replies arrive; the previous screen must still be
        // shown afterwards.
        a.getSupportFragmentManager().executePendingTransactions();
        back.run();
        a.getSupportFragmentManager().executePendingTransactions();
        Host.runUntil(() -> false, 1000);
        assertTrue(Host.describe(a), shows(a, previous));
    }

    /**
     * Two screens are left before their replies arrive: the bank list by the system back step, and
     * the chosen bank's screen by the toolbar image.
     */
    @Test
    public void bankScreensLeftBeforeTheirAnswerStayLeft() throws InterruptedException {
        take(101, true);
        FragmentActivity a = orders();
        see(a, "Go to waste bank");
        click(a, R.id.btngotowastebank);
        leaveBefore(a, a::onBackPressed, PickupOrderFragment1.class);

        see(a, "Go to waste bank");
        click(a, R.id.btngotowastebank);
        see(a, HIJAU, MELATI);
        chooseBank(a, 0);
        // Stepping stops right when the chosen bank's screen is shown, so its reply is still
        // pending when it is left.
        stepUntilShown(a, ChooseWasteBankFragmentt.class);
        leaveBefore(a, () -> click(a, R.id.maintoolbarimage2), ChoosePickupOrderFragment.class);
    }

    /**
     * Location is denied at every ask until the QR screen; granting there must enable the
     * my-location layer and then draw the route. The second half does the same on
     * DisplaySettledOrderActivity, opened from the settlement tab.
     */
    @Test
    public void qrScreensWaitForTheLocationPermissionThenDrawTheRoute() {
        take(101, true);
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FragmentActivity a = (FragmentActivity) Host.launch(new Intent(app, MainHomeActivity.class));
        answerPermissionDialog(a, PackageManager.PERMISSION_DENIED); // the app's ask at start, then Home's
        answerPermissionDialog(a, PackageManager.PERMISSION_DENIED);
        click(a, R.id.llOrders);
        see(a, "Go to waste bank");
        click(a, R.id.btngotowastebank);
        see(a, HIJAU, MELATI);
        chooseBank(a, 0);
        see(a, "1.16 km", "Deliver to this bank");
        // The chosen bank's screen asks as well, and is denied too.
        answerPermissionDialog(a, PackageManager.PERMISSION_DENIED);
        click(a, R.id.btnpickup1);
        see(a, HIJAU, "8500 DTBM");
        GoogleMap map = Scavenger.map(a.getSupportFragmentManager().findFragmentById(R.id.content_frame).getChildFragmentManager(), R.id.map4);
        assertFalse(map.isMyLocationEnabled());
        // answerPermissionDialog grants in the shadow before sending the result, so the screen's
        // check after it finds the permission.
        answerPermissionDialog(a, PackageManager.PERMISSION_GRANTED);
        assertTrue(map.isMyLocationEnabled());
        assertTrue(Host.runUntil(() -> map.getPolylines().size() == 1, 5000));

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        settlementRow(orders()).findViewById(R.id.btnpickup3wastebank).performClick();
        Activity qr = Host.follow();
        GoogleMap qrMap = Scavenger.map(((FragmentActivity) qr).getSupportFragmentManager(), R.id.map4);
        assertFalse(qrMap.isMyLocationEnabled());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission result is handed to the activity directly, with the permission already
        // granted in the shadow on the line above.
        qr.onRequestPermissionsResult(99, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(qrMap.isMyLocationEnabled());
        assertTrue(Host.runUntil(() -> qrMap.getPolylines().size() == 1, 5000));
    }

    @Test
    public void settlementTabOpensTheQrScreen() {
        take(101, true);
        api("GET", "confirm-place-order/21", null);
        FragmentActivity a = orders();
        View row = settlementRow(a);
        // Counted before the tap, so the later check sees exactly the one binding the QR screen
        // adds.
        int bound = shadowOf(app).getBoundServiceConnections().size();

        row.findViewById(R.id.btnpickup3wastebank).performClick();

        Activity qr = Host.follow();
        assertTrue(qr instanceof DisplaySettledOrderActivity);
        see(qr, MELATI, "Jl. Cikini IV No. 3, Menteng, Jakarta Pusat", "8500 DTBM");
        seeQr(qr);
        GoogleMap map = Scavenger.map(((FragmentActivity) qr).getSupportFragmentManager(), R.id.map4);
        assertTrue(Host.runUntil(() -> map.getPolylines().size() == 1, 5000));
        assertEquals(-6.193, map.getMarkers().get(1).getPosition().latitude, 1e-9);
        assertEquals("the location service is bound", bound + 1, shadowOf(app).getBoundServiceConnections().size());
        seeDial(qr, "02131900121");
        click(qr, R.id.ivcross);
        assertTrue(qr.isFinishing());
    }

    /**
     * The filter starts on Online with 3 banks; tapping it shows All with 5, among them an offline
     * bank whose select button is disabled; tapping again goes back to 3.
     */
    @Test
    public void bankFilterSwitchesBetweenOpenOnlineBanksAndAll() {
        take(101, true);
        FragmentActivity a = banks();
        RecyclerView list = a.findViewById(R.id.pickuprecyclerview2);
        View filter = a.findViewById(R.id.toolbarmain).findViewById(R.id.isOnlineSwitch);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Online", ((TextView) filter).getText().toString());

        filter.performClick();
        see(a, "All");
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 5, 5000));
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the list is
        // scrolled to position 2 and the offline row waited for first.
        list.scrollToPosition(2);
        see(a, "Bank Sampah Mawar", "Offline");
        assertFalse(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btnselectpickuporder).isEnabled());

        filter.performClick();
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 3, 5000));
    }

    /**
     * Order 101 is already in settlement 5001 when 102 is delivered. Declining the merge stays on
     * the bank list; accepting shows 102's own 12300 and, once delivered, the total becomes 8500 +
     * 12300 = 20800, still as the single settlement 5001.
     */
    @Test
    public void secondDeliveryMergesIntoTheSettlementUnderWay() {
        take(101, true);
        api("GET", "confirm-place-order/21", null);
        take(102, true);
        FragmentActivity a = banks();

        chooseBank(a, 0);
        see(a, "You have an ongoing settlement. Add these items to it?");
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Nothing signals that no navigation happened, so the test waits half a second before
        // checking the list is still shown.
        Host.runUntil(() -> false, 500);
        assertTrue(shows(a, ChoosePickupOrderFragment.class));

        chooseBank(a, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        see(a, "Deliver to this bank", "12300");
        click(a, R.id.btnpickup1);

        see(a, HIJAU, "20800 DTBM");
        assertSettlement(20800, HIJAU);
    }

    /**
     * With no order picked up, choosing a bank only shows a toast and stays on the list.
     */
    @Test
    public void emptyCartIsRefused() {
        FragmentActivity a = banks();

        chooseBank(a, 0);

        seeToast("There are no picked-up orders to deliver.");
        assertTrue(shows(a, ChoosePickupOrderFragment.class));
    }

    /**
     * Declining the cancel question keeps 5001 in the backend; confirming removes it, and order
     * 101 returns to the picked-up list as Done while the settlement tab shows its empty notice.
     */
    @Test
    public void cancelledSettlementReturnsItsOrdersToTheList() {
        take(101, true);
        api("GET", "confirm-place-order/21", null);
        FragmentActivity a = orders();
        View cancel = settlementRow(a).findViewById(R.id.btnCancelSettlement);

        cancel.performClick();
        see(a, "Are you sure you want to cancel this order?");
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(api("GET", "display-settled-order", null).contains("5001"));

        cancel.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);

        see(a, "101", "Done", "No records found");
        assertEquals("[]", api("GET", "display-settled-order", null));
    }
}
