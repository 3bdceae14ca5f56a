/*
 * Hosts one pickup-flow fragment, chosen in onCreate from the launching intent's boolean extras,
 * and shows it over the lock screen. Creating the activity also sets the shared IS_PICKING_UP
 * preference. SplashActivity reads that preference and raises no second pickup request while it is
 * set. replaceFragment installs the chosen fragment. onBackPressed sends the user to
 * MainHomeActivity only when the fragment on show is PickupScreenFragment3.
 */
package com.alratec.scavenger.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alratec.scavenger.R;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.fragment.ChatAppFragment;
import com.alratec.scavenger.fragment.PickupRequestFragment;
import com.alratec.scavenger.fragment.PickupScreenFragment2;
import com.alratec.scavenger.fragment.PickupScreenFragment3;

public class PickupRequestActivity extends AppCompatActivity {

    /**
     * Extra keys read from the launching intent and reused as keys in the fragment arguments built
     * below.
     */
    public static final String KEY_FROM_LIST = "referer.list";
    public static final String KEY_IS_ARRIVED = "referer.list.status";
    public static final String KEY_IS_PICKED = "referer.list.picked";

    /**
     * Set in onCreate before replaceFragment runs, since replaceFragment puts exactly this
     * instance into the container.
     */
    private Fragment mCurrentFragment;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_request);

        context = this;
        Window window = getWindow();
        // Together these flags let the pickup screen wake the device and appear over the lock
        // screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Read by SplashActivity, which then neither saves a new order nor opens another pickup
        // screen.
        SavedPrefManager.savePreferenceBoolean(context, "IS_PICKING_UP", true);

        // When launched from a list, a picked order opens PickupScreenFragment3, flagged as coming
        // from the list. Any other listed order opens PickupScreenFragment2 with the arrived flag.
        // Every other launch opens PickupRequestFragment.
        if (getIntent().getBooleanExtra(KEY_FROM_LIST, false)) {
            boolean isArrived = getIntent().getBooleanExtra(KEY_IS_ARRIVED, false);
            boolean isPicked = getIntent().getBooleanExtra(KEY_IS_PICKED, false);

            if (isPicked) {
                mCurrentFragment = new PickupScreenFragment3();
                Bundle bundle = new Bundle();
                bundle.putBoolean(KEY_FROM_LIST, true);
                mCurrentFragment.setArguments(bundle);
            } else {
                mCurrentFragment = new PickupScreenFragment2();
                Bundle bundle = new Bundle();
                bundle.putBoolean(KEY_IS_ARRIVED, isArrived);
                mCurrentFragment.setArguments(bundle);
            }
        } else {
            mCurrentFragment = new PickupRequestFragment();
        }

        // The CHAT extra overrides whichever fragment was chosen above and hides the toolbar's
        // reject button.
        if (getIntent().getBooleanExtra("CHAT", false)) {
            mCurrentFragment = new ChatAppFragment();
            View toolbar = findViewById(R.id.toolbar);
            View view = toolbar.findViewById(R.id.btnreject);
            view.setVisibility(View.GONE);
        }
        replaceFragment();
    }

    /**
     * Replaces whatever the container holds with mCurrentFragment; the transaction is not added to
     * the back stack.
     */
    private void replaceFragment() {
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction()
                .replace(R.id.relativelayout, mCurrentFragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.relativelayout);
        // From PickupScreenFragment3, back clears the activities above MainHomeActivity and
        // returns to it, instead of the default back behaviour.
        if (fragment instanceof PickupScreenFragment3) {
            startActivity(new Intent(this, MainHomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else {
            super.onBackPressed();
        }
    }

}
