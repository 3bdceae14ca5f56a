/*
 * Shows the user's current location on a map and checks whether the installed app is below the
 * server's minimum version. Location arrives from LocationUpdatesService: the fragment binds to it
 * in onStart and unbinds in onStop. The service's position broadcasts are received only between
 * onResume and onPause, and each one moves a single marker and the camera. The map itself is
 * loaded only once location permission is held, either at view creation or after the runtime
 * request is granted. Both creation and resume reset the saved IS_PICKING_UP flag to false.
 */
package com.alratec.scavenger.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.alratec.scavenger.R;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.util.ConverterUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.model.AppVersion;
import com.alratec.scavenger.services.LocationUpdatesService;
import com.alratec.scavenger.services.VersionChecker;

import java.util.List;
import java.util.Objects;

/**
 * Map screen that listens for location broadcasts while resumed and keeps the location service
 * bound while started.
 */
public class HomeFragment extends Fragment implements OnMapReadyCallback {
private GoogleMap mMap;
private Context context;
private LocationUpdatesService mService;
private boolean mServiceBound = false;
private Marker mCurrLocationMarker;
/**
 * Request code that onRequestPermissionsResult matches to recognise the answer to this fragment's
 * location request.
 */
private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

/**
 * On connect, the binder is cast to LocationUpdatesService.LocalBinder, so the service must run in
 * this process. The service is stored, marked bound and asked to start updates, so updates restart
 * each time the fragment starts and binding completes.
 */
private ServiceConnection mServiceConnection = new ServiceConnection() {

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
        mService = binder.getService();
        mServiceBound = true;
        mService.requestUpdates();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the flag is cleared here, and mService keeps its last reference.
        mServiceBound = false;
    }
};

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_home, container, false);
    // The hosting activity serves as the context for preferences, binding, toasts and dialogs
    // throughout the fragment.
    context = getActivity();
    // The version check runs every time the view is created, so recreating the view can request it
    // again.
    checkAppVersion();
    SavedPrefManager.savePreferenceBoolean(context, "IS_PICKING_UP", false);
    return view;
}

private void setToolbar() {
    // requireNonNull throws if the fragment is not attached. The activity's shared toolbar is
    // switched to the home layout.
    Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).setVisibility(View.VISIBLE);
    getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage).setVisibility(View.VISIBLE);
    getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setVisibility(View.GONE);
    getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage3).setVisibility(View.VISIBLE);
    getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext3).setVisibility(View.VISIBLE);
    getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage4).setVisibility(View.GONE);
    getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext1).setVisibility(View.VISIBLE);
    getActivity().findViewById(R.id.maintoolbartext2).setVisibility(View.GONE);
}

@Override
public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setToolbar();
    // Below Android M, location permissions are granted at install time, so the map can load at
    // once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (CommonUtils.havePermissions(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            asyncMap();
        } else {
            // The fragment's own requestPermissions is used so that the result is delivered to
            // this fragment's onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
        }
    } else {
        asyncMap();
    }
}

private void asyncMap() {
    // The map is a child fragment in this fragment's layout. If it is not found, no map is loaded
    // and mMap stays null.
    SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
    if (mapFragment != null) {
        mapFragment.getMapAsync(this);
    }
}

@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
        // Both results must be granted. With fine denied and coarse granted, the else branch only
        // shows a toast.
        case MY_PERMISSIONS_REQUEST_LOCATION: {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted
                if (mMap == null) {
                    // If the map was never requested, it is loaded now and onMapReady enables the
                    // location layer. Otherwise the layer is enabled on the existing map.
                    asyncMap();
                } else {
                    mMap.setMyLocationEnabled(true);
                }
                // Asks the service again for updates now that the permission exists.
                mService.requestUpdates();
            } else {
                Toast.makeText(getActivity(), "permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }
}

@Override
public void onStart() {
    super.onStart();
    // BIND_AUTO_CREATE creates the service if it is not already running. This call is paired with
    // the unbind in onStop.
    context.bindService(new Intent(context, LocationUpdatesService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
}

// Listen for location changes and update marker position and camera
private BroadcastReceiver mReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without a location under this key are ignored.
        if (intent.getParcelableExtra("com.alratec.scavanger.services.locationupdates.location") != null) {
            LatLng latLng = intent.getParcelableExtra("com.alratec.scavanger.services.locationupdates.location");
            //Place current location marker
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(Objects.requireNonNull(latLng));
            // The marker icon is built from a vector drawable, because markers need a bitmap
            // descriptor.
            markerOptions.icon(ConverterUtils.bitmapDescriptorFromVector(context, R.drawable.ic_tracker_scavenger));

            //move map camera
            if (mMap != null) {
                // The old marker is removed before the new one is added, so only one
                // current-location marker is ever on the map.
                if (mCurrLocationMarker != null) {
                    mCurrLocationMarker.remove();
                }
                // Positions that arrive before onMapReady are dropped rather than queued.
                mCurrLocationMarker = mMap.addMarker(markerOptions);
                // The camera is first centred on the new point, then zoom 15 is animated, which
                // falls inside the 12 to 20 range set in onMapReady.
                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                mMap.animateCamera(CameraUpdateFactory.zoomTo(15));
            }
        }
    }
};

@Override
public void onResume() {
    super.onResume();
    SavedPrefManager.savePreferenceBoolean(context, "IS_PICKING_UP", false);
    // The receiver is registered only while the fragment is resumed. This must stay paired with
    // the unregister in onPause, or broadcasts reach a paused fragment.
    LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver, new IntentFilter("com.alratec.scavanger.services.locationupdates.broadcast"));
}

@Override
public void onPause() {
    super.onPause();
    LocalBroadcastManager.getInstance(context).unregisterReceiver(mReceiver);
}

@Override
public void onStop() {
    // The flag guards against unbinding a connection that never completed, which would throw, and
    // it is reset for the next onStart.
    if (mServiceBound) {
        context.unbindService(mServiceConnection);
        mServiceBound = false;
    }
    super.onStop();
}

/**
 * MissingPermission is suppressed because onMapReady is reached only through asyncMap. That call
 * is made only when the permissions are already held, after they are granted, or below Android M.
 */
@SuppressLint({"MissingPermission", "PotentialBehaviorOverride"})
@Override
public void onMapReady(GoogleMap googleMap) {
    mMap = googleMap;
    mMap.getUiSettings().setZoomControlsEnabled(false);
    mMap.getUiSettings().setZoomGesturesEnabled(true);
    mMap.getUiSettings().setCompassEnabled(true);
    mMap.setMyLocationEnabled(true);
    // Zoom is clamped between 12 and 20, both from gestures and from camera updates.
    mMap.setMinZoomPreference(12.0F);
    mMap.setMaxZoomPreference(20.0F);
    //Disable manual marker click
    mMap.setOnMarkerClickListener(marker -> {
        // Returning true consumes the click, so the map's default marker behaviour does not run.
        return true;
    });
}

/**
 * Builds a dialog that cannot be cancelled, so it can be left only through the update button. The
 * button opens the store listing through the market scheme and falls back to the web page when no
 * app handles that intent.
 */
private void showUpdateDialog() {
    @SuppressLint("InflateParams") View v = LayoutInflater.from(context).inflate(R.layout.layout_update_dialog, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    Button updateButton = v.findViewById(R.id.updateBT);
    updateButton.setOnClickListener(view -> {
        // The progress dialog is dismissed right after startActivity returns, in either branch.
        ProgressDialogUtils.show(context);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.alratec.scavenger")));
            ProgressDialogUtils.dismiss();
        } catch (ActivityNotFoundException anf) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.alratec.scavenger")));
            ProgressDialogUtils.dismiss();
        }
    });
    builder.setView(v);
    builder.setCancelable(false);
    AlertDialog dialog = builder.create();
    dialog.show();
}

private void compareVersion(String minimumVersion) {
    VersionChecker versionChecker = new VersionChecker();
    // Only a negative status opens the update dialog. Zero or a positive value leaves the screen
    // as it is.
    int status = versionChecker.getVersionStatus(minimumVersion);
    if (status < 0) {
        showUpdateDialog();
    }
}

private void checkAppVersion() {
    // When offline, the version check is skipped and a toast is shown instead.
    if (CommonUtils.isOnline(context)) {
        ApiManager apiManager = new ApiManager(context);
        ApiCallBack<List<AppVersion>> apiCallBack = new ApiCallBack<>(new ApiResponseListener<List<AppVersion>>() {
            @Override
            public void onApiSuccess(List<AppVersion> response, String url) {
                ProgressDialogUtils.dismiss();
                if (response != null) {
                    // Every entry named "scavenger" is compared, so duplicate entries could open
                    // more than one dialog. A null list does nothing.
                    for (AppVersion appVersion : response) {
                        if (appVersion.getAppName().equals("scavenger")) {
                            compareVersion(appVersion.getMinimumVersion());
                        }
                    }
                }
            }

            @Override
            public void onApiError(String responseMessage, String url) {
                ProgressDialogUtils.dismiss();
                // Concatenating with "" turns a null message into the text "null" for the toast.
                Toast.makeText(context, "" + responseMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onApiFailure(String failureMessage, String url) {
                ProgressDialogUtils.dismiss();
                Toast.makeText(context, "" + failureMessage, Toast.LENGTH_SHORT).show();
            }

        }, "app-version", context);
        apiManager.getAppVersion(apiCallBack);
    } else {
        Toast.makeText(context, "Cant retrieve app version!", Toast.LENGTH_SHORT).show();
    }
}
}
