/*
 * Checks when LocationUpdatesService broadcasts, saves and posts a GPS fix to the backend, and how
 * its foreground notice follows binding. setUp grants location, sets a 20-second interval, records
 * every broadcast fix in heard, launches home so updates are requested, and binds to obtain the
 * service instance. Tests feed fixes through fixAfter and read three results: heard for
 * broadcasts, saved() for the stored preferences, and nearestBank() for the position the backend
 * holds. The binding test calls the lifecycle methods directly in the order the system would.
 */
package com.alratec.scavenger.services;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alratec.scavenger.Host;
import com.alratec.scavenger.Scavenger;
import com.alratec.scavenger.activity.MainHomeActivity;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.ConfigUtils;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationUpdatesServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same intent is used to bind and is passed to onUnbind and onRebind in the tests.
     */
    private final Intent bind = new Intent(app, LocationUpdatesService.class);
    private final List<LatLng> heard = new ArrayList<>();
    private LocationUpdatesService service;

    @Before
    public void setUp() {
        Host.startBackend();
        Scavenger.logIn();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        ConfigUtils.timeInterval(app, 20); // as SplashActivity saves app-config's refresh-location
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getParcelableExtra(LocationUpdatesService.EXTRA_LOCATION));
            }
        }, new IntentFilter(LocationUpdatesService.ACTION_BROADCAST));
        Host.launch(new Intent(app, MainHomeActivity.class)); // its HomeFragment binds the service and asks for updates
        app.bindService(bind, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = ((LocationUpdatesService.LocalBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        // The service is only usable after onServiceConnected has stored it.
        assertTrue(Host.runUntil(() -> service != null, 3000));
    }

    private void fixAfter(int seconds, double lat, double lng) {
        Host.gpsFixAfter(seconds, lat, lng);
        // The result is ignored; this just runs the loop for 300 ms so the fix can be handled and
        // posted.
        Host.runUntil(() -> false, 300);
    }

    /** Where the backend holds the scavenger: the nearest waste bank to its stored position and the distance. */
    private static String nearestBank() {
        // Takes the first bank in the reply and joins its name and distance, so "0.0" means the
        // stored position is the bank's own.
        JsonObject bank = JsonParser.parseString(Scavenger.call("POST", "/api/scavanger/v2/get-nerest-waste-bank", "{}", Scavenger.token()))
                .getAsJsonArray().get(0).getAsJsonObject();
        return bank.get("bank_name").getAsString() + " " + bank.get("distance").getAsString();
    }

    private String saved() {
        return SavedPrefManager.getStringPreferences(app, "latitude") + "," + SavedPrefManager.getStringPreferences(app, "longitude");
    }

    @Test
    public void eachFixWhileLoggedInIsBroadcastSavedAndPostedAtTheConfigInterval() {
        fixAfter(0, -6.193, 106.841);
        assertTrue(Host.runUntil(() -> nearestBank().equals("Bank Sampah Melati Bersih 0.0"), 3000));
        assertEquals(List.of(new LatLng(-6.193, 106.841)), heard);
        assertEquals("-6.193,106.841", saved());

        // Only 10 seconds after the first fix, which is under the 20-second interval, so this fix
        // is neither broadcast nor saved.
        fixAfter(10, -6.185, 106.827);
        assertEquals("sooner than the interval", 1, heard.size());
        // Another 10 seconds makes 20 since the first accepted fix, equal to the interval, so this
        // one goes through.
        fixAfter(10, -6.185, 106.827);
        assertTrue(Host.runUntil(() -> nearestBank().equals("Bank Sampah Hijau Lestari 0.0"), 3000));
        assertEquals(2, heard.size());
        assertEquals("-6.185,106.827", saved());

        // Once logged out, a fix is dropped entirely even when the interval has passed.
        SavedPrefManager.savePreferenceBoolean(app, AppConstant.IS_LOGGEDIN, false);
        fixAfter(20, -6.204, 106.844);
        assertEquals(2, heard.size());
        assertEquals("-6.185,106.827", saved());
        assertEquals("Bank Sampah Hijau Lestari 0.0", nearestBank());
    }

    @Test
    public void lastClientLeavingKeepsUpdatesInTheForegroundUntilStop() {
        // Called directly as the system would call it when the last client unbinds; the service
        // then moves to the foreground with a notice that has two actions.
        service.onUnbind(bind); // the system, when the last client unbinds
        Notification notice = shadowOf(service).getLastForegroundNotification();
        assertFalse(shadowOf(service).isForegroundStopped());
        assertEquals("Open App", notice.actions[0].title.toString());
        assertEquals("Stop location updates", notice.actions[1].title.toString());

        // Rebinding takes the service out of the foreground again.
        service.onRebind(bind);
        assertTrue(shadowOf(service).isForegroundStopped());
        // A configuration change marks the next unbind as part of a rebind, so the service stays
        // out of the foreground. The following rebind and unbind pair then brings the foreground
        // back.
        service.onConfigurationChanged(new Configuration());
        service.onUnbind(bind);
        assertTrue("a configuration change is rebinding", shadowOf(service).isForegroundStopped());
        service.onRebind(bind);
        service.onUnbind(bind);
        assertFalse(shadowOf(service).isForegroundStopped());

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, LocationUpdatesService.class);
        running.foreground = true;
        // ActivityManager is made to report the service as running in the foreground, the state in
        // which each fix posts the notice again.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notice's posting time before the fix, used to see that the fix posts it anew.
        long shown = shadowOf(notices).getNotification(717171).when;
        fixAfter(20, -6.193, 106.841);
        assertEquals(1, heard.size());
        assertTrue("the notice is posted again with the fix", shadowOf(notices).getNotification(717171).when > shown);

        // Delivers the Stop action's saved intent straight to onStartCommand, with flags 0 and
        // start id 1.
        service.onStartCommand(shadowOf(notice.actions[1].actionIntent).getSavedIntent(), 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
        fixAfter(20, -6.185, 106.827);
        assertEquals("no fixes after Stop", 1, heard.size());
        // The fix after Stop was never posted, so the backend still holds the position sent before
        // it.
        assertEquals("Bank Sampah Melati Bersih 0.0", nearestBank());
    }
}
