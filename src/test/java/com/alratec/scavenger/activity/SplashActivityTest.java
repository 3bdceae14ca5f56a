/*
 * Robolectric tests of where the splash screen hands off, for a logged-out and a logged-in start.
 * nextScreen() launches the splash and checks that nothing starts within the first 2.5 s. It then
 * waits up to 3 s more for the started activity, so the hand-off must fall between those two
 * marks.
 */
package com.alratec.scavenger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alratec.scavenger.Host;
import com.alratec.scavenger.R;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.ConfigUtils;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.fragment.LoginFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Host.startBackend();
    }

    private Activity nextScreen() {
        Host.launch(new Intent(context, SplashActivity.class));
        Host.runUntil(() -> false, 2500);
        assertNull("nothing opens before 3 s", Host.follow());
        // A one-element array holds the result because the lambda can only capture effectively
        // final variables.
        Activity[] started = new Activity[1];
        assertTrue(Host.runUntil(() -> (started[0] = Host.follow()) != null, 3000));
        return started[0];
    }

    @Test
    public void loggedOutStartRestsOnTheLoginScreen() {
        Activity next = nextScreen();

        assertEquals(LoginActivity.class, next.getClass());
        assertTrue(((FragmentActivity) next).getSupportFragmentManager().findFragmentById(R.id.placeholder) instanceof LoginFragment);
    }

    @Test
    public void loggedInStartOpensHomeWithTheConfigSaved() {
        SavedPrefManager.savePreferenceBoolean(context, AppConstant.IS_LOGGEDIN, true);
        // The interval is set to 1 first, so the 10000 read afterwards can only come from the
        // splash saving the fetched config.
        ConfigUtils.timeInterval(context, 1);

        assertEquals(MainHomeActivity.class, nextScreen().getClass());
        assertEquals(60, SavedPrefManager.getIntPreferences(context, "countdown"));
        assertEquals(1, SavedPrefManager.getIntPreferences(context, "scav-enable-route"));
        assertEquals(10000, ConfigUtils.getTimeInterval(context));
    }
}
