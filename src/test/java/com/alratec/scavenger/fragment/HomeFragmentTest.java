/*
 * Tests the Home screen's map and permission handling and the minimum-version check. setUp
 * launches MainHomeActivity, which opens permission requests at start, so tests that use the map
 * first answer those through answerPermissionDialog; FragmentOrderTest reuses that helper. The map
 * is read from the fragment in content_frame.
 */
package com.alratec.scavenger.fragment;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alratec.scavenger.Host;
import com.alratec.scavenger.R;
import com.alratec.scavenger.Scavenger;
import com.alratec.scavenger.activity.MainHomeActivity;
import com.alratec.scavenger.services.VersionChecker;
import com.alratec.scavenger.util.ConverterUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Launched anew by setUp for each test.
     */
    private FragmentActivity home;

    @Before
    public void setUp() {
        Host.startBackend();
        Scavenger.logIn();
        home = (FragmentActivity) Host.launch(new Intent(app, MainHomeActivity.class));
    }

    /** The user answers the permission dialog the activity has open; answers which permissions it asked for. */
    static List<String> answerPermissionDialog(Activity activity, int result) {
        // Robolectric records a permission request as an activity started for result whose intent
        // carries the names asked; the result array is built to the same length, so every asked
        // permission gets the same answer.
        Intent dialog = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] asked = dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[asked.length];
        Arrays.fill(results, result);
        // Granting happens in the shadow before the result is delivered, so code that checks the
        // permission inside the callback sees it granted; a denial changes nothing in the shadow.
        if (result == PERMISSION_GRANTED) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // The never-true condition makes runUntil wait the full 300 ms so the callbacks run before
        // the caller checks.
        Host.runUntil(() -> false, 300);
        return Arrays.asList(asked);
    }

    private GoogleMap map() {
        return Scavenger.map(home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getChildFragmentManager(), R.id.map);
    }

    /**
     * After granting, a fix places one own marker with the tracker icon; the next fix replaces it
     * with a new marker at the new position, moves the camera there and keeps zoom 15.
     */
    @Test
    public void grantedLocationLoadsTheMapAndTheOwnMarkerFollowsEachFix() {
        assertTrue(answerPermissionDialog(home, PERMISSION_GRANTED).containsAll(List.of(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)));
        GoogleMap map = map();
        assertTrue(map.isMyLocationEnabled());

        Host.gpsFixAfter(0, -6.195, 106.83);
        assertTrue(Host.runUntil(() -> map.getMarkers().size() == 1, 3000));
        Marker own = map.getMarkers().get(0);
        assertEquals(new LatLng(-6.195, 106.83), own.getPosition());
        assertTrue(own.getIcon().getBitmap().sameAs(ConverterUtils.bitmapDescriptorFromVector(app, R.drawable.ic_tracker_scavenger).getBitmap()));

        Host.gpsFixAfter(10, -6.193, 106.834);
        // Compares identity: the marker is replaced, not moved, while the count stays at one.
        assertTrue(Host.runUntil(() -> map.getMarkers().get(0) != own, 3000));
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(-6.193, 106.834), map.getMarkers().get(0).getPosition());
        assertEquals(new LatLng(-6.193, 106.834), map.getCameraPosition().target);
        assertEquals(15f, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void deniedLocationLeavesTheMapUnloadedWithANotice() {
        answerPermissionDialog(home, PERMISSION_DENIED); // MainHomeActivity's PermissionManager asks first
        // Toasts are counted after the first dialog, so only the one from Home's denial is
        // counted.
        int toasts = ShadowToast.shownToastCount();
        assertEquals(List.of(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), answerPermissionDialog(home, PERMISSION_DENIED));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("permission denied", ShadowToast.getTextOfLatestToast());
        assertFalse(map().isMyLocationEnabled());
    }

    /**
     * getVersionStatus returns 0 for "1.7.6", above 0 for a lower version and below 0 for a higher
     * one. "1.7.10" giving below 0 shows the parts compare as numbers: as text, "1.7.10" would
     * sort before "1.7.6".
     */
    @Test
    public void updateIsForcedOnlyWhenTheMinimumIsNewerThanTheApp() {
        VersionChecker checker = new VersionChecker();
        assertTrue(checker.getVersionStatus("1.7.5") > 0);
        assertEquals(0, checker.getVersionStatus("1.7.6"));
        assertTrue(checker.getVersionStatus("1.7.10") < 0);

        // The seed's minimum for "scavenger" is the app's own version: no update dialog.
        Host.runUntil(() -> false, 1500);
        // Every dialog shown since launch is checked, not only the latest.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertNull(dialog.findViewById(R.id.updateBT));
        }
    }

    @Test
    public void aNewerMinimumVersionOffersOnlyTheUpdate() {
        // The stub raises the minimum to 1.7.7, above the version the earlier test found equal;
        // the update dialog is then expected after the home tab is tapped.
        Scavenger.call("POST", "/stub/app-version", "{\"app_name\":\"scavenger\",\"minimum_version\":\"1.7.7\"}", null);
        home.findViewById(R.id.llhome).performClick();

        assertTrue(Host.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.updateBT) != null, 5000));
        Dialog update = ShadowDialog.getLatestDialog();
        // The dialog cannot be dismissed, so the update is the only way on; its button opens the
        // store page for the app's package.
        assertFalse(shadowOf(update).isCancelable());
        update.findViewById(R.id.updateBT).performClick();
        assertEquals("market://details?id=com.alratec.scavenger", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
