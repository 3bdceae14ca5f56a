/*
 * Keeps a fused-location subscription and, for a logged-in user, turns each fix into a local
 * broadcast, two saved preferences and a server update. Clients bind through LocalBinder and call
 * requestUpdates or removeLocationUpdates on the returned instance. While a client is bound, the
 * service runs without a notification; when the last one unbinds and LocationUtils says updates
 * were requested, it moves to the foreground. mConfigurationChanges is set by a configuration
 * change and cleared on bind or rebind, so onUnbind can tell a passing unbind from a real one. The
 * notification's stop action comes back through onStartCommand, which ends updates and stops the
 * service.
 */
package com.alratec.scavenger.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.alratec.scavenger.R;
import com.alratec.scavenger.activity.MainHomeActivity;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.apiResponse.UpdateLocationResponse;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.ConfigUtils;
import com.alratec.scavenger.constant.LocationUtils;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.constant.SentryUtils;

public class LocationUpdatesService extends Service {

    private static final String PACKAGE_NAME = "com.alratec.scavanger.services.locationupdates";

    private static final String TAG = LocationUpdatesService.class.getSimpleName();

    /**
     * Action of the local broadcast sent by onNewLocation for each fix; EXTRA_LOCATION carries the
     * LatLng as a Parcelable extra.
     */
    public static final String ACTION_BROADCAST = PACKAGE_NAME + ".broadcast";

    public static final String EXTRA_LOCATION = PACKAGE_NAME + ".location";
    /**
     * Only the stop intent built in getNotification sets this flag to true.
     */
    private static final String KEY_START_FROM_NOTIFICATION = PACKAGE_NAME + ".start_from_notification";

    private static final String CHANNEL_ID = "foreground_location_channel";

    /**
     * startForeground and the later notify calls share this id, so each refresh replaces the
     * foreground notification instead of adding one.
     */
    private static final int NOTIFICATION_ID = 717171;
    private NotificationManager mNotificationManager;

    private LocationRequest mLocationRequest;
    private FusedLocationProviderClient mFusedClient;
    private LocationCallback mLocationCallback;
    private Handler mServiceHandler;

    /**
     * Latest fix, written by both getLastLocation and the location callback; onNewLocation and
     * updateLocationapi read it.
     */
    private LatLng latLng;

    private IBinder mBinder = new LocalBinder();

    private boolean mConfigurationChanges = false;

    /**
     * In-process clients cast the binder from onBind to this type and call getService to reach the
     * running instance directly.
     */
    public class LocalBinder extends Binder{
        public LocationUpdatesService getService(){
            return LocationUpdatesService.this;
        }
    }

    public LocationUpdatesService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mFusedClient = LocationServices.getFusedLocationProviderClient(this);

        // A result may carry a batch of fixes; only the last one is kept.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                if(locationResult != null && locationResult.getLastLocation() != null) {
                    latLng = new LatLng(locationResult.getLastLocation().getLatitude(), locationResult.getLastLocation().getLongitude());
                    onNewLocation();
                }
            }
        };

        // Used as both the normal and the fastest interval (milliseconds, as LocationRequest
        // expects), so fixes arrive no faster than this even when other apps ask for more.
        long interval = ConfigUtils.getTimeInterval(this);

        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(interval);
        mLocationRequest.setFastestInterval(interval);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        // Seeds latLng from the cached fix so a location can go out before the first requested
        // update arrives.
        getLastLocation();

        // onDestroy clears pending messages on this handler and ends its thread.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        mServiceHandler = new Handler(handlerThread.getLooper());
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Android O requires a Notification Channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Location Updates";
            // Create the channel for the notification
            NotificationChannel mChannel =
                    new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);

            // Set the Notification Channel for the Notification Manager.
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The plain start from requestUpdates carries no extra and reads false, so it only keeps
        // the service in the started state.
        boolean startFromNotification = intent.getBooleanExtra(KEY_START_FROM_NOTIFICATION, false);
        if(startFromNotification) {
            removeLocationUpdates();
            stopSelf();
        }
        // After the process is killed, the system does not recreate the service on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mConfigurationChanges = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "on bind()");
        // A bound client means the app is visible, so the foreground state and its notification
        // are dropped.
        stopForeground(true);
        mConfigurationChanges = false;
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        Log.i(TAG, "on rebind()");
        stopForeground(true);
        mConfigurationChanges = false;
        super.onRebind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mServiceHandler.removeCallbacksAndMessages(null);
        mServiceHandler.getLooper().quit();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(TAG, "on undbind()");
        // The last client has left: unless a configuration change rebinds it, a service asked for
        // updates stays in the foreground with its notification.
        if (!mConfigurationChanges && LocationUtils.isRequestUpdates(this)) {
            startForeground(NOTIFICATION_ID, getNotification());
        }

        // Returning true makes later binds arrive through onRebind rather than onBind.
        return true;
    }

    /**
     * provide the last knwon location by default
     */
    private void getLastLocation() {
        try {
            mFusedClient.getLastLocation().addOnCompleteListener(task -> {
                // The task yields null when no fix is cached; nothing is sent in that case.
                if (task.isSuccessful() && task.getResult() != null) {
                    latLng = new LatLng(task.getResult().getLatitude(), task.getResult().getLongitude());
                    onNewLocation();
                }
            });
        } catch (SecurityException unlikely) {
            Log.e(TAG, "Can't update location. " + unlikely);
        }
    }

    private Notification getNotification() {
        Intent intent = new Intent(this, LocationUpdatesService.class);
        intent.putExtra(KEY_START_FROM_NOTIFICATION, true);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes its
        // extras on each build.
        PendingIntent cancelIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent appIntent = new Intent(this, MainHomeActivity.class);
        PendingIntent appOpenIntent = PendingIntent.getActivity(this, 0, appIntent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .addAction(R.drawable.ic_launch, "Open App", appOpenIntent)
                .addAction(R.drawable.ic_cancel, "Stop location updates", cancelIntent)
                .setContentText("Retrive location")
                .setContentTitle("Location service")
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setTicker("Retrive location")
                .setWhen(System.currentTimeMillis());

        // Set the Channel ID for Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID); // Channel ID
        }

        return builder.build();
    }

    /**
     * Unsubscribes, clears the persisted request flag that onUnbind checks, then stops; a stopped
     * service stays alive until its last client unbinds.
     */
    public void removeLocationUpdates() {
        Log.i(TAG, "remove location updates");
        try {
            mFusedClient.removeLocationUpdates(mLocationCallback);
            LocationUtils.requestUpdates(this, false);
            stopSelf();
        } catch (SecurityException unlikely) {
            SentryUtils.wtf("LocationServices", unlikely);
            Log.e(TAG, "Can't remove updates. " + unlikely);
        }
    }

    private void onNewLocation()
    {
        if(latLng == null) return;

        Log.i(TAG, "new location");

        // Only a logged-in user's fix is broadcast, saved and uploaded; the notification refresh
        // below happens either way.
        if (SavedPrefManager.getBooleanPreferences(getApplicationContext(), AppConstant.IS_LOGGEDIN)) {

            Intent intent = new Intent(ACTION_BROADCAST);
            intent.putExtra(EXTRA_LOCATION, latLng);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);


            // Stored as text through String.valueOf, so a latitude of 12.5 is saved as "12.5".
            SavedPrefManager.saveStringPreferences(getApplicationContext(),
                    "latitude", String.valueOf(latLng.latitude));
            SavedPrefManager.saveStringPreferences(getApplicationContext(),
                    "longitude", String.valueOf(latLng.longitude));

            updateLocationapi();

        }
        // In the foreground, the notification is posted again with this fix's time.
        if (serviceIsRunningInForeground(this)) {
            mNotificationManager.notify(NOTIFICATION_ID, getNotification());
        }
    }

    /**
     * Sets the persisted flag first so onUnbind will promote the service, starts it so it outlives
     * unbinding, then subscribes; a SecurityException reverts the flag.
     */
    public void requestUpdates() {
        Log.i(TAG, "request location updates");
        LocationUtils.requestUpdates(this, true);

        startService(new Intent(getApplicationContext(), LocationUpdatesService.class));

        try {
            // Callbacks arrive on the looper of the calling thread.
            mFusedClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        } catch (SecurityException unlikely) {
            LocationUtils.requestUpdates(this, false);
            SentryUtils.wtf("LocationServices", unlikely);
            Log.e(TAG, "Can't update location. " + unlikely);
        }
    }

    /**
     * Finds this class among running services and reports whether the system lists it as
     * foreground.
     */
    private boolean serviceIsRunningInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (getClass().getName().equals(service.service.getClassName())) {
                if (service.foreground) {
                    return true;
                }
            }
        }
        return false;
    }

    private void updateLocationapi() {
        // Offline or without a fix, this update is skipped and no retry is queued; the next fix
        // tries again.
        if (CommonUtils.isOnline(this) && latLng != null) {
            ApiManager updateLocationApi = new ApiManager(this);

            // Every outcome is ignored, so a lost update is only replaced by the next fix.
            ApiCallBack<UpdateLocationResponse> apiCallBack = new ApiCallBack<>(new ApiResponseListener<UpdateLocationResponse>() {
                @Override
                public void onApiSuccess(UpdateLocationResponse response, String url) {
                    //do nothing
                }

                @Override
                public void onApiError(String error, String url) {
                    //do nothing
                }
                @Override
                public void onApiFailure(String message, String url) {
                    //do nothing
                }
            }, "scavanger/update-location", this);

            // The request body is a JSON object with numeric latitude and longitude fields.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("latitude", latLng.latitude);
            jsonObject.addProperty("longitude", latLng.longitude);

            updateLocationApi.userLocationUpdate(apiCallBack, jsonObject);
        }
    }
}
