/*
 * Checks that the history screen, opened from the settle tab, lists a settlement only once the
 * backend confirms it. Settlement 5001 is created through FragmentOrderTest's helpers; the screen
 * first shows its empty notice, and after the stub confirms the settlement and the screen is
 * paused and resumed, it shows the settlement's id, total and address.
 */
package com.alratec.scavenger.fragment;

import static com.alratec.scavenger.fragment.FragmentOrderTest.api;
import static com.alratec.scavenger.fragment.FragmentOrderTest.see;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.alratec.scavenger.Host;
import com.alratec.scavenger.R;
import com.alratec.scavenger.Scavenger;
import com.alratec.scavenger.activity.MainHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryListFragmentTest {

    @Test
    public void historyListsWhatTheBankConfirmed() {
        Host.startBackend();
        Scavenger.logIn();
        api("POST", "update-location", "{\"latitude\":-6.195,\"longitude\":106.83}");
        FragmentOrderTest.take(101, true);
        api("GET", "confirm-place-order/21", null);
        Activity a = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainHomeActivity.class));
        a.findViewById(R.id.llSettle).performClick();
        see(a, "History", "No records found");

        Scavenger.call("POST", "/stub/confirm-settlement/5001", "{}", null);
        Host.pauseAndResume(a);

        see(a, "History", "5001", "8500", "Jl. Cikini IV No. 3, Menteng, Jakarta Pusat");
        assertFalse(Host.describe(a).contains("[No records found]"));
        // The balance is compared as the exact JSON reply text.
        assertEquals("the settlement's total is credited", "{\"amount\":33500}", api("GET", "get-DTBM", null));
    }
}
