package com.alratec.scavenger;

import android.app.Activity;
import android.content.Intent;

import com.alratec.scavenger.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: the stand-in backend, then SplashActivity under Robolectric, pointed at it.
 * Prints each screen the app reaches until nothing has changed for a few seconds. Run it with
 * {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static final long REST_MS = 5000;

    @Test
    public void start() {
        System.out.println("stand-in backend: " + Host.startBackend().port());
        Activity top = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        String shown = "";
        long changed = System.currentTimeMillis();
        while (System.currentTimeMillis() - changed < REST_MS) {
            Host.runUntil(() -> false, 250);
            Host.deliverPushes();
            Activity started = Host.follow();
            top = started != null ? started : top;
            String screen = Host.describe(top);
            if (!screen.equals(shown)) {
                System.out.println(screen);
                shown = screen;
                changed = System.currentTimeMillis();
            }
        }
    }
}
