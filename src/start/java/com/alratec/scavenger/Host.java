package com.alratec.scavenger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alratec.scavenger.api.AppUrlConstant;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.services.FCMService;
import com.alratec.scavenger.services.LocationUpdatesService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * The host's part, which the device and Google's services play for the real app: the stand-in
 * backend the app is pointed at, the activities it starts brought up, the pushes the backend sends
 * to its device token handed to FCMService, and the main looper run in step with the clock.
 */
public final class Host {

    private static int port;
    private static Backend backend;
    private static Application servicesOf;
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new WeakHashMap<>();

    private Host() {
    }

    public static Backend backend() {
        return backend;
    }

    /**
     * A fresh stand-in backend, on the same port each time, with the app pointed at it. Each call
     * begins a new run of the app, as a new process would: the LocalBroadcastManager made for an
     * earlier application is dropped.
     */
    public static Backend startBackend() {
        try {
            Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (backend != null) {
            backend.stop();
        }
        backend = Backend.start(port);
        port = backend.port();
        AppUrlConstant.BASE_URL = "http://127.0.0.1:" + port + "/api/";
        AppUrlConstant.MAPS_BASE_URL = "http://127.0.0.1:" + port + "/maps/api/";
        return backend;
    }

    /** Runs the main looper in step with the clock until done holds; false once timeoutMs pass. */
    public static boolean runUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Brings up the app's activities started since the last call, in order; answers the newest, or null. */
    public static Activity follow() {
        List<Intent> started = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(0, intent); // handed back newest first
        }
        Activity top = null;
        for (Intent next : started) {
            if (next.getComponent() != null) { // else for another app: the dialer, the camera, a permission dialog
                top = launch(next);
            }
        }
        return top;
    }

    /** Brings up the activity the intent names, with the app's bound service at hand as the system would. */
    public static Activity launch(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        if (servicesOf != app) {
            servicesOf = app;
            Intent service = new Intent(app, LocationUpdatesService.class);
            shadowOf(app).setComponentNameAndServiceForBindService(service.getComponent(),
                    Robolectric.setupService(LocationUpdatesService.class).onBind(service));
        }
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user leaves the app while the activity is on top, and comes back to it. */
    public static void pauseAndResume(Activity activity) {
        controllers.get(activity).pause().resume();
    }

    /** The device's GPS: after the given seconds on the main looper's clock, a fix at lat, lng. */
    public static void gpsFixAfter(int seconds, double lat, double lng) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    /** Hands FCMService each push the backend holds for the app's device token, as FCM would. */
    public static int deliverPushes() {
        Context context = RuntimeEnvironment.getApplication();
        List<Map<String, String>> pushes = backend.takePushes(SavedPrefManager.getStringPreferences(context, "device_token"));
        for (Map<String, String> data : pushes) {
            Robolectric.setupService(FCMService.class).onMessageReceived(new RemoteMessage(data));
        }
        return pushes.size();
    }

    /** The activity, its shown fragments and the texts on screen, with those of a dialog over it. */
    public static String describe(Activity activity) {
        StringBuilder screen = new StringBuilder(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    screen.append(" > ").append(fragment.getClass().getSimpleName());
                }
            }
        }
        texts(activity.getWindow().getDecorView(), screen.append(':'));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts(dialog.getWindow().getDecorView(), screen.append(" | dialog:"));
        }
        return screen.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
