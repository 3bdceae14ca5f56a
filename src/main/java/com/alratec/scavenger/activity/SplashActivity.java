/*
 * Shows the splash layout, sets the app's locale and fetches server config values into
 * preferences. Three seconds later it routes the user by login state and by the launching intent's
 * "type" extra. A "chat" type opens MainHomeActivity in chat mode. An "order" type, when no pickup
 * is running, stores the order's id, type and deadline, opens PickupRequestActivity and posts a
 * notification that leads to it. Every other logged-in launch, including one whose order data
 * fails to parse, lands on MainHomeActivity, and a launch that is not logged in goes to
 * LoginActivity. The deadline uses whatever countdown value getAppConfigs has stored by the time
 * the delayed task runs.
 */
package com.alratec.scavenger.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.alratec.scavenger.R;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.ConfigUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.model.AppConfig;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class SplashActivity extends AppCompatActivity {

    /**
     * Access token read from preferences in onCreate.
     */
    String access;
    Context context;
    /** Holds the delayed launch, which onDestroy drops when the user leaves the splash first. */
    private final Handler handler = new Handler();
    /**
     * Maps a language's display name to the locale code that checkLocale applies when the device's
     * default language name contains that key.
     */
    private static HashMap<String, String> languages = new HashMap<>();

    static {
        languages.put("English", "en");
        languages.put("Indonesian", "in");
    }

    /**
     * A fixed id, so each new pickup notification replaces one that is still showing.
     */
    int notificationId = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        context = this;
        access = SavedPrefManager.getStringPreferences(this, "access_token");

        Resources res;
        // Sets the "in" locale first; checkLocale may then replace it with the matching code when
        // the device language is one of the keys in languages.
        Locale myLocale = new Locale("in"); //Set Selected Locale
        res = getResources(); //get Resources
        DisplayMetrics dm = res.getDisplayMetrics(); //get DisplayMetrics
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale; //set selected Locale
        res.updateConfiguration(conf, dm);

        checkLocale();

        // Config Value
        getAppConfigs();

        String type = null;
        final String typeM;
        Bundle bData = getIntent().getExtras();
        // type stays null without extras. It becomes an empty string when extras exist but hold no
        // "type", because requireNonNull throws into the catch.
        if (bData != null) {
            try {
                type = Objects.requireNonNull(bData.get("type")).toString();
            } catch (Exception e) {
                type = "";
            }
        }
        // Copied into a final local so the delayed lambda can capture it.
        typeM = type;
        //for Displaying the Splash
        handler.postDelayed(() -> {
            // Runs 3000 ms after posting unless onDestroy removed it first; a user not marked as
            // logged in always goes to LoginActivity.
            if (!SavedPrefManager.getBooleanPreferences(getApplicationContext(), AppConstant.IS_LOGGEDIN)) {
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(intent);
            } else {
                if (typeM != null) {
                    // The chat branch returns early so the fallback MainHomeActivity start below
                    // is skipped.
                    if (typeM.equals("chat")) {
                        Intent mainActivity = new Intent(SplashActivity.this, MainHomeActivity.class);
                        mainActivity.putExtra("CHAT", true);
                        startActivity(mainActivity);
                        return;
                    } else if (typeM.equals("order")) {
                        // The deadline is now plus the stored countdown in seconds. For example, a
                        // countdown of 90 adds 90 000 ms, which moves end_time one and a half
                        // minutes ahead.
                        Date date = new Date();
                        int count = SavedPrefManager.getIntPreferences(this, "countdown");
                        long seconds = date.getTime() + (count * 1000);
                        date.setTime(seconds);
                        try {
                            String end_time = CommonUtils.formatDate(date, "yyyy-MM-dd'T'HH:mm:ss");
                            // A missing order_id, message or title throws here; the catch only
                            // logs it, and control falls through to the MainHomeActivity start.
                            String order_id = Objects.requireNonNull(bData.get("order_id")).toString();
                            String msg = Objects.requireNonNull(bData.get("message")).toString();
                            String title = Objects.requireNonNull(bData.get("title")).toString();

                            // While a pickup is in progress (flag set by PickupRequestActivity),
                            // nothing is saved over its order and no second pickup screen or
                            // notification is raised.
                            boolean isPicking = SavedPrefManager.getBooleanPreferences(this, "IS_PICKING_UP");

                            if (!isPicking) {
                                SavedPrefManager.saveStringPreferences(this, "order_id", order_id);
                                SavedPrefManager.saveStringPreferences(this, "Type", typeM);
                                SavedPrefManager.saveStringPreferences(this, "end_date", end_time);
                                Intent pickupRequest = new Intent(this, PickupRequestActivity.class);
                                pickupRequest.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The same intent becomes the notification's tap action. Request
                                // code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                                // refreshes its extras for each order.
                                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, pickupRequest, PendingIntent.FLAG_UPDATE_CURRENT);
                                startActivity(pickupRequest);

                                setUpNotification(msg, pendingIntent, notificationId, title);

                                // Returning skips the fallback MainHomeActivity start. When a
                                // pickup is already running, this block is skipped and that
                                // fallback runs instead.
                                return;
                            }
                        } catch (Exception ex) {
                            Log.d("b_Data", "Failed to get background data!");
                        }
                    }
                }

                // Runs for a logged-in launch that opened neither the chat nor a pickup request.
                Intent intent = new Intent(SplashActivity.this, MainHomeActivity.class);
                startActivity(intent);
            }
        }, 3000); // 3000 is the delayed time in milliseconds.

    }

    @Override
    protected void onDestroy() {
        // Drops the pending routing task so no activity starts after the splash has been
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Uses contains rather than equality, so a key matches any display name that includes it. When
     * no key matches, the locale set in onCreate stays in place.
     */
    private void checkLocale() {
        String defLang = Locale.getDefault().getDisplayLanguage();

        for (Map.Entry<String, String> entry : languages.entrySet()) {
            String language = entry.getKey();
            String langCode = entry.getValue();

            if (defLang.contains(language)) {
                Locale myLocale = new Locale(langCode); //Set Selected Locale
                Resources res = getResources(); //get Resources
                DisplayMetrics dm = res.getDisplayMetrics(); //get DisplayMetrics
                Configuration conf = res.getConfiguration();
                conf.locale = myLocale; //set selected Locale
                res.updateConfiguration(conf, dm);
            }

        }
    }

    /**
     * Runs only when online; offline, a toast is shown and the preferences keep their earlier
     * values. On success each entry is matched by key. The pickup-time value becomes "countdown",
     * in the seconds the order deadline uses. "scav-enable-route" is stored under its own name,
     * and "refresh-location" goes to ConfigUtils.timeInterval. Every matched value is parsed as an
     * int, and other keys are ignored.
     */
    private void getAppConfigs() {
        if (CommonUtils.isOnline(context)) {
            ApiManager manager = new ApiManager(context);
            manager.getAppConfig(new ApiCallBack<>(new ApiResponseListener<List<AppConfig>>() {
                @Override
                public void onApiSuccess(List<AppConfig> data, String url) {
                    // Success, error and failure each dismiss the ProgressDialogUtils dialog
                    // first.
                    ProgressDialogUtils.dismiss();
                    if (data != null) {
                        for (AppConfig config : data) {
                            if (config.getConfigKey().equals(AppConstant.PICKUP_TIME)) {
                                int count = Integer.parseInt(config.getConfigValue());
                                SavedPrefManager.saveIntPreferences(SplashActivity.this.context, "countdown", count);
                            }
                            if (config.getConfigKey().equals("scav-enable-route")) {
                                int route = Integer.parseInt(config.getConfigValue());
                                SavedPrefManager.saveIntPreferences(SplashActivity.this.context, "scav-enable-route", route);
                            }
                            if (config.getConfigKey().equals("refresh-location")) {
                                int timeInterval = Integer.parseInt(config.getConfigValue());
                                ConfigUtils.timeInterval(SplashActivity.this.context, timeInterval);
                            }
                        }
                    }
                }

                @Override
                public void onApiError(String error, String url) {
                    ProgressDialogUtils.dismiss();
                    // Concatenating with "" turns a null error into the text "null" for the toast.
                    Toast.makeText(SplashActivity.this.context, "" + error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onApiFailure(String message, String url) {
                    ProgressDialogUtils.dismiss();
                    Toast.makeText(SplashActivity.this.context, "" + message, Toast.LENGTH_SHORT).show();
                }
            }, "app-config", context));
        } else {
            Toast.makeText(context, "Cant retrieve app config, check internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds an auto-cancelling notification with default sound, vibration and lights that opens
     * pendingIntent when tapped. On Android O and newer it goes through the "scav_default"
     * channel. That channel is created on the first call, with that call's title as its name and
     * msg as its description, and reused on later calls.
     */
    private void setUpNotification(String msg, PendingIntent pendingIntent, int notifId, String title) {
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channel_id = "scav_default";

        Notification notification;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel androidChannel = mNotificationManager != null ? mNotificationManager.getNotificationChannel(channel_id) : null;
            // A channel that already exists keeps its original name and importance; only a missing
            // one is created with IMPORTANCE_HIGH.
            if (androidChannel == null) {
                int importance = android.app.NotificationManager.IMPORTANCE_HIGH;
                androidChannel = new NotificationChannel(channel_id, title, importance);
                androidChannel.setDescription(msg);
                androidChannel.enableVibration(true);
                if (mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(androidChannel);
                }
            }
            NotificationCompat.Builder builder;
            builder = new NotificationCompat.Builder(this, androidChannel.getId());

            // DEFAULT_ALL means the default sound, vibration and lights.
            builder.setContentTitle(title)
                    .setSmallIcon(R.drawable.ic_icon_notifications_octopus)
                    .setContentText(msg)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(pendingIntent)
                    .setSound(alarmSound);
            notification = builder.build();

        } else {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.ic_icon_notifications_octopus)
                    .setContentText(msg)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(pendingIntent)
                    .setSound(alarmSound);

            // This branch runs only below O, so PRIORITY_HIGH is set only on N and N_MR1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

            notification = notificationBuilder.build();
        }
        // With no NotificationManager available, nothing is posted.
        if (mNotificationManager != null) {
            mNotificationManager.notify(notifId, notification);
        }
    }
}
