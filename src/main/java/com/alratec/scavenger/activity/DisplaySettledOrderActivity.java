/*
 * Shows one settled order, passed in as the serializable "order" extra: its bank name, address,
 * total and image, a dial button and a map route from the device to the order. onCreate reads the
 * order, asks for fine location on API 23 and up, and requests the map. onMapReady runs again
 * after a grant and fetches the last known fix once. That fix starts a directions request through
 * MapsRepository, and an "OK" reply is drawn as two markers and a polyline. While started, the
 * activity binds to LocationUpdatesService and asks it for updates.
 */
package com.alratec.scavenger.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.ButtCap;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;
import com.alratec.scavenger.R;
import com.alratec.scavenger.api.apiResponse.SettledOrderResponse;
import com.alratec.scavenger.api.apiResponse.google.Directions;
import com.alratec.scavenger.api.apiResponse.google.LegsItem;
import com.alratec.scavenger.api.apiResponse.google.RoutesItem;
import com.alratec.scavenger.api.maps.MapsRepository;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.databinding.ActivityDisplaySettledOrderBinding;
import com.alratec.scavenger.services.LocationUpdatesService;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DisplaySettledOrderActivity extends AppCompatActivity implements OnMapReadyCallback {
    ActivityDisplaySettledOrderBinding binding;
    Context context;
    private GoogleMap mMap;
    /**
     * Null until the first last-known fix arrives. It is never cleared after that, so later
     * onMapReady calls do not fetch again.
     */
    private LatLng mCurrentLatLng;
    /**
     * Null when the order lacks either coordinate, and then getMapsDirections never sends a
     * request.
     */
    private LatLng mOrderLatLng;
    private MapsRepository mMapsRepository;
    /**
     * True from onServiceConnected until a disconnect or onStop, and it decides whether onStop
     * unbinds.
     */
    private boolean mServiceBound = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_display_settled_order);
        context = this;

        // Throws NullPointerException if the activity is started without extras; the "order" extra
        // must hold a SettledOrderResponse.
        Bundle b = Objects.requireNonNull(getIntent().getExtras());
        SettledOrderResponse orderResponse = (SettledOrderResponse) b.getSerializable("order");
        /*Get Order lat/lng*/
        if (Objects.requireNonNull(orderResponse).getLatitude() != null && orderResponse.getLongitude() != null) {
            this.mOrderLatLng = new LatLng(Objects.requireNonNull(orderResponse).getLatitude(), orderResponse.getLongitude());
        } else {
            this.mOrderLatLng = null;
        }

        mMapsRepository = MapsRepository.getInstance(context);
        // Runtime permission requests exist only from API 23, so older devices skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkLocationPermission();
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map4);
        // Without a map4 fragment, onMapReady is never called and no route is drawn.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        String bankName = orderResponse.getBankName();
        String address = orderResponse.getAddress();
        int total = orderResponse.getTotal();
        String image = orderResponse.getImage();
        binding.tvbanknamedisplaypickup.setText(bankName);
        binding.tvaddressdisplaypickup.setText(address);
        // The total is joined to a string resource, so a total of 5000 shows as "5000" followed by
        // that resource text.
        binding.tvtotaldisplaypickup.setText(total + getString(R.string.dddd));
        Glide.with(context).load(image).into(binding.ivqrcodedisplaypickup);
        String phone = orderResponse.getPhone();
        // An empty or null phone disables the button, but the listener still checks so a click can
        // never dial an empty number.
        if (TextUtils.isEmpty(phone)) {
            binding.btncall.setEnabled(false);
        }
        binding.btncall.setOnClickListener(v -> {
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(context, "Tidak ada nomor telepon", Toast.LENGTH_SHORT).show();
            }else{
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + phone));
                startActivity(callIntent);
            }
        });
        binding.ivcross.setOnClickListener(v -> finish());
        
    }
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast holds only when LocationUpdatesService returns its LocalBinder, as a
            // service bound in the same process does.
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            LocationUpdatesService mLocationUpdatesService= binder.getService();
            mServiceBound = true;
            // Updates are requested on every connect, and a connect follows each onStart bind.
            mLocationUpdatesService.requestUpdates();
        }
        public void onServiceDisconnected(ComponentName className) {
            mServiceBound = false;
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unbind in onStop. BIND_AUTO_CREATE starts the service if it is not
        // already running.
        context.bindService(new Intent(context, LocationUpdatesService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        // unbindService throws IllegalArgumentException for a connection that is not bound, so the
        // flag guards the call.
        if (mServiceBound) {
            context.unbindService(mServiceConnection);
            mServiceBound = false;
        }
        super.onStop();
    }
    /**
     * This request code ties checkLocationPermission's request to the matching case in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // An empty grantResults array means the request was cancelled, and it is handled
                // like a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The map may not have arrived yet; onMapReady then sets it up itself.
                    if (mMap != null) {
                        onMapReady(mMap);
                    }
                } else {
                    Toast.makeText(getBaseContext(), R.string.permi, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private void getMapsDirections() {
        // If either point is missing, the method returns without a request or a log.
        if (mCurrentLatLng != null && mOrderLatLng != null) {
            // Points are sent as "lat,lng" strings built by double concatenation, for example
            // "-6.2,106.8".
            String origin = mCurrentLatLng.latitude+","+mCurrentLatLng.longitude;
            String destination =  mOrderLatLng.latitude+","+mOrderLatLng.longitude;
            mMapsRepository.getDirections(origin, destination, new Callback<Directions>() {
                @Override
                public void onResponse(Call<Directions> call, Response<Directions> response) {
                    // A route is drawn only for HTTP 200 with a body whose status is "OK". Every
                    // other result is just logged under the tag MapsRoute.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            Directions directions = response.body();
                            if (TextUtils.equals(directions.getStatus(), "OK")) {
                                setMarkerAndRoutes(directions);
                            } else {
                                Log.e("MapsRoute", "Fails : "+directions.getStatus());
                            }
                        } else {
                            Log.e("MapsRoute", "Fails : body null");
                        }
                    } else {
                        Log.e("MapsRoute", "Fails : "+response.code());
                    }

                }

                @Override
                public void onFailure(Call<Directions> call, Throwable t) {
                    Log.e("MapsRoute", String.valueOf(t.getMessage()));
                }
            });
        }
    }

    private void setMarkerAndRoutes(Directions directions) {
        // Clearing removes the current-location marker from initFirsLocation and any earlier route
        // before the new one is drawn.
        mMap.clear();
        // Only the first route and its first leg are used, so an "OK" reply must hold at least one
        // of each.
        LegsItem leg = directions.getRoutes().get(0).getLegs().get(0);

        String startAddress = leg.getStartAddress();
        // The marker positions come from the leg in the reply, not from mCurrentLatLng or
        // mOrderLatLng.
        LatLng pickUpLocation = new LatLng(leg.getStartLocation().getLat(), leg.getStartLocation().getLng());

        String endAddress = leg.getEndAddress();
        LatLng dropLocation = new LatLng(leg.getEndLocation().getLat(), leg.getEndLocation().getLng());

        String encodedPolyLines = directions.getRoutes().get(0).getOverviewPolyline().getPoints();

        //add markers to the map
        MarkerOptions options = new MarkerOptions().position(pickUpLocation).title(startAddress).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
        MarkerOptions destinationOption = new MarkerOptions().position(dropLocation).title(endAddress).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
        mMap.addMarker(options);
        mMap.addMarker(destinationOption);

        //add polylines to the map
        PolylineOptions polylineOptions = polylineRoute();
        // The overview polyline arrives encoded, and PolyUtil.decode turns it into the points in
        // route order.
        List<LatLng> latLngs =  PolyUtil.decode(encodedPolyLines);
        for (LatLng route : latLngs) {
            polylineOptions.add(route);
        }
        mMap.addPolyline(polylineOptions);

        //show both locations in the map screen
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // The bounds cover only the two leg endpoints, so parts of the polyline may fall outside
        // the view.
        builder.include(pickUpLocation);
        builder.include(dropLocation);

        try {
            // This overload throws IllegalStateException if the map view has not been laid out
            // yet. The fallback passes the screen width, a height of 200 and zero padding instead.
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
        }catch (IllegalStateException e) {
            e.printStackTrace();
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), getResources().getDisplayMetrics().widthPixels, 200, 0));
        }
    }

    private PolylineOptions polylineRoute() {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.width(CommonUtils.px2dip(context, AppConstant.ROUTE_POLYLINE_THICKNESS));
        // Geodesic segments are drawn as great-circle arcs rather than straight lines on the
        // projection.
        polylineOptions.geodesic(true);
        polylineOptions.startCap(new ButtCap());
        polylineOptions.endCap(new ButtCap());
        polylineOptions.jointType(JointType.ROUND);
        // getColor with a Theme exists only from API 23, so older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            polylineOptions.color(getResources().getColor(R.color.colorPrimaryDark, context.getTheme()));
        } else {
            polylineOptions.color(getResources().getColor(R.color.colorPrimaryDark));
        }
        return polylineOptions;
    }

    /**
     * The only caller is onMapReady, which returns early unless fine location is granted.
     */
    @SuppressLint("MissingPermission")
    private void initFirsLocation() {
        FusedLocationProviderClient locationProviderClient = LocationServices.getFusedLocationProviderClient(getBaseContext());
        locationProviderClient.getLastLocation().addOnSuccessListener(location -> {
            // A null last location, with no cached fix, adds no marker and requests no route. A
            // later onMapReady call tries again because mCurrentLatLng is still null.
            if (location != null && mMap != null) {
                mCurrentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                MarkerOptions options = new MarkerOptions();
                options.position(mCurrentLatLng);
                options.icon(BitmapDescriptorFactory.defaultMarker( BitmapDescriptorFactory.HUE_BLUE ));
                mMap.addMarker(options);
                mMap.moveCamera(CameraUpdateFactory.newLatLng(mCurrentLatLng));
                // Centering happens at once and the zoom to level 15 is animated, but a drawn
                // route moves the camera again to fit both ends.
                mMap.animateCamera(CameraUpdateFactory.zoomTo(15));

                // The route is requested only after a fix is stored, and drawing it clears the
                // marker added just above.
                getMapsDirections();
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before the permission check so a later grant can call onMapReady with
        // it.
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);
        // Without the location permission, my-location and the first fix wait for the grant,
        // which calls this again.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // setMyLocationEnabled needs the location permission, which is why the check above returns
        // first.
        mMap.setMyLocationEnabled(true);

        // The first fix is fetched once; repeat calls, such as the one after a grant, reuse the
        // stored point.
        if (mCurrentLatLng == null) {
            initFirsLocation();
        }
    }
    @Override
    public void onBackPressed() {
        finish();
    }
}
