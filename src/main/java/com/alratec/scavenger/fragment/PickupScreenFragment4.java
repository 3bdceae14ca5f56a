/*
 * Loads one order's details from the server, fills the layout with them, and draws a driving route
 * on a map from the device's last known position to the order's coordinates. Two asynchronous
 * results feed the route: the order response sets mOrderLatLng, and the fused-location fix sets
 * mCurrentLatLng. Each of them calls getMapsDirections, which only sends a request once both are
 * set. onMapReady configures the map and, only while fine location is granted, enables my-location
 * and asks for the first fix; a later grant re-enters onMapReady. The host activity's toolbar and
 * bottom navigation are hidden on create and restored on detach, depending on which container
 * holds a fragment.
 */
package com.alratec.scavenger.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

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
import com.alratec.scavenger.activity.MainHomeActivity;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.apiResponse.DisplayConfirmPlacedOrderResponse;
import com.alratec.scavenger.api.apiResponse.google.Directions;
import com.alratec.scavenger.api.apiResponse.google.LegsItem;
import com.alratec.scavenger.api.apiResponse.google.RoutesItem;
import com.alratec.scavenger.api.maps.MapsRepository;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.databinding.FragmentPickupScreenFragment4Binding;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PickupScreenFragment4 extends Fragment implements OnMapReadyCallback {

    private Context context;
    private FragmentPickupScreenFragment4Binding binding;
    /**
     * Read from saved preferences in onCreateView before the order request, which sends them as
     * the bank and order identifiers.
     */
    private String order_id2;
    private String bank_id2;


    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult to recognise
     * this request.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;



    /**
     * Null until onMapReady runs; every drawing path checks it and quietly does nothing while it
     * is null.
     */
    private GoogleMap mMap;
    private MapsRepository mMapsRepository;
    /**
     * Route origin, set only by initFirsLocation from the last known location.
     */
    private LatLng mCurrentLatLng;
    /**
     * Route destination, built from orderLat/orderLong when the order response arrives.
     */
    private LatLng mOrderLatLng;
    private Double orderLat;
    private Double orderLong;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_screen_fragment4, container, false);

        // Set first because setData, the preference reads, the API call and the maps repository
        // all use it.
        context=getActivity();
        setData();

        bank_id2  = SavedPrefManager.getStringPreferences(context, "bank_id");

        order_id2  = SavedPrefManager.getStringPreferences(context, "order_id");

        // Runs after both ids are read, since the request is built from them.
        displayConfirmPlacedOrderApi();


        mMapsRepository = MapsRepository.getInstance(context);
        // Runtime permission requests exist only from API 23, so older devices skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            checkLocationPermission();
        }

        // The map is a nested fragment, so it is looked up in the child fragment manager;
        // getMapAsync later delivers onMapReady on this fragment.
        SupportMapFragment mapFragment = ((SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.map4));
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }





        // The close icon leaves by starting the home activity.
        binding.ivcross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), MainHomeActivity.class));

            }
        });




        return binding.getRoot();
    }



    /**
     * Both branches make the same request, so the rationale check does not change behaviour; the
     * fragment's own requestPermissions routes the answer back to this fragment's
     * onRequestPermissionsResult.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(Objects.requireNonNull(getActivity()),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            } else {

                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
        }
    }



    /**
     * Chooses the host layout by which container holds a fragment: content_frame hides the main
     * toolbar and the bottom navigation, otherwise relativelayout hides the other toolbar. If
     * neither container holds one, nothing is hidden; onDetach uses the same test to undo this.
     */
    private void setData() {

        if (getFragmentManager().findFragmentById(R.id.content_frame) != null) {
            setToolbar();
            setBottomNavigation();
        }


        else if(getFragmentManager().findFragmentById(R.id.relativelayout)!=null) {

            setToolbar2();
        }


    }



    /**
     * Each of these three helpers hides one view in the host activity; requireNonNull throws if
     * the fragment is not attached.
     */
    private  void setToolbar()
    {
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).setVisibility(View.GONE);
    }

    private  void setToolbar2()
    {
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar).setVisibility(View.GONE);
    }
    private  void setBottomNavigation()
    {
        Objects.requireNonNull(getActivity()).findViewById(R.id.bottomNav).setVisibility(View.GONE);
    }





    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Rechecked so setMyLocationEnabled is only called while the permission is
                    // actually held. A map not yet ready sets itself up in onMapReady.
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED && mMap != null) {

                        onMapReady(mMap);
                    }

                }
                else
                {
                    // On denial the map stays without my-location, and since mCurrentLatLng is
                    // never set the route is never requested.
                    Toast.makeText(getActivity(),R.string.permi,Toast.LENGTH_LONG).show();
                }

            }

        }
    }


    /**
     * Reverses setData with the same container test, and also resets the individual icons and
     * texts inside the toolbar to the states the host screen expects.
     */
    @Override
    public void onDetach()
    {

        super.onDetach();
        if (getFragmentManager().findFragmentById(R.id.content_frame) != null)
        {

            Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setVisibility(View.GONE);
            getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage3).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext1).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext2).setVisibility(View.GONE);
            getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext3).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.bottomNav).setVisibility(View.VISIBLE);
        }


        else if(getFragmentManager().findFragmentById(R.id.relativelayout)!=null)
        {


            Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.toolbar).findViewById(R.id.ivcan).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.toolbar).findViewById(R.id.ivtoobarback2).setVisibility(View.GONE);
            getActivity().findViewById(R.id.toolbar).findViewById(R.id.tvpickuprequest).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.toolbar).findViewById(R.id.tvchattoolbar).setVisibility(View.GONE);
            getActivity().findViewById(R.id.toolbar).findViewById(R.id.btnreject).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.toolbar).findViewById(R.id.isOnlineSwitch).setVisibility(View.GONE);
            getActivity().findViewById(R.id.toolbar).findViewById(R.id.isOnlineTV).setVisibility(View.GONE);

        }







    }



    /**
     * Offline, nothing is requested and nothing is shown. Online, a progress dialog is shown and
     * dismissed in each of the three callbacks, whether success, error or failure.
     */
    private  void displayConfirmPlacedOrderApi()
    {

        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiCallBack<DisplayConfirmPlacedOrderResponse> call = new ApiCallBack<>(new ApiResponseListener<DisplayConfirmPlacedOrderResponse>() {
                @Override
                public void onApiSuccess(DisplayConfirmPlacedOrderResponse response, String url) {
                    ProgressDialogUtils.dismiss();


                    // Kept as boxed Doubles and turned into mOrderLatLng further down.
                    orderLat=response.getData().getLatitude();

                    orderLong=response.getData().getLongitude();






                    String bankName = response.getData().getBankName();

                    String address = response.getData().getAddress();

                    Integer total = response.getTotal();

                    String image = response.getImage();

                    String phone = response.getData().getPhone();
                    // An empty phone disables the button; the click handler repeats the check and
                    // shows a toast if it is ever clicked anyway.
                    if(TextUtils.isEmpty(phone)) binding.btncall.setEnabled(false);

                    binding.btncall.setOnClickListener(v -> {

                        if(TextUtils.isEmpty(phone)) {
                            Toast.makeText(context, "Tidak ada nomor telepon", Toast.LENGTH_SHORT).show();
                        }

                        else{
                            // ACTION_DIAL only opens the dialer with the number filled in, so no
                            // call permission is needed; for example a phone of 0812 gives the URI
                            // tel:0812.
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + phone));
                            startActivity(callIntent);
                        }
                    });


                    // The Doubles go through text and back, so -6.2 becomes "-6.2" and then -6.2
                    // again, giving the same value.
                    mOrderLatLng = new LatLng(Double.parseDouble(orderLat.toString()), Double.parseDouble(orderLong.toString()));




                    binding.tvbanknamedisplaypickup.setText(bankName);
                    binding.tvaddressdisplaypickup.setText(address);
                    // The total is joined to a string resource as a suffix, so a total of 5000
                    // shows 5000 followed by that resource's text.
                    binding.tvtotaldisplaypickup.setText(total + getString(R.string.dddd));

                    // Glide loads the image from the response asynchronously into the QR image
                    // view.
                    Glide.with(context)
                            .load(image)

                            .into(binding.ivqrcodedisplaypickup)
                    ;


                    // Called only after mOrderLatLng is set. If the location fix has not arrived
                    // yet this call returns early, and the location callback retries it later.
                    getMapsDirections();


                }

                @Override
                public void onApiError(String errorCode, String url) {
                    ProgressDialogUtils.dismiss();

                }

                @Override
                public void onApiFailure(String failureCode, String url) {
                    ProgressDialogUtils.dismiss();

                }
            }, "scavanger/display-confirm-placeed-order", context);
            // The endpoint path above is only a label passed to ApiCallBack; the request itself is
            // made by userDisplayConfirmPlacedOrder with the two ids.
            new ApiManager(context).userDisplayConfirmPlacedOrder(call, bank_id2,order_id2);
        }

    }







    private void getMapsDirections(){
        if(getView() == null) return;

        // A route needs both ends. Both the order response and the location listener call this,
        // so the route is requested once whichever of the two arrives last.
        if(mCurrentLatLng == null || mOrderLatLng == null) return;

        // Origin and destination are sent as "lat,lng" text, for example "-6.2,106.8".
        String currentLatLngText = mCurrentLatLng.latitude + "," + mCurrentLatLng.longitude;
        String destinationLatLngText = mOrderLatLng.latitude + "," + mOrderLatLng.longitude;

        mMapsRepository.getDirections(currentLatLngText, destinationLatLngText,
                new Callback<Directions>() {
                    @Override
                    public void onResponse(Call<Directions> call, Response<Directions> response) {
                        // Any HTTP code other than 200 is logged and the map is left unchanged.
                        if(response.code() != 200)
                        { Log.e("MapsRoute","Fails : " + response.code());
                            return;
                        }
                        if(response.body() == null){
                            Log.e("MapsRoute","Fails : " + "body null");
                            return;
                        }

                        Directions localDirection = response.body();


                        // A body whose status is not exactly "OK" is logged and ignored, so routes
                        // are drawn only from successful Directions results.
                        if(!TextUtils.equals(localDirection.getStatus(),"OK")){
                            Log.e("MapsRoute","Fails : " + localDirection.getStatus());

                            return;
                        }

                        setMarkerAndRoutes(localDirection);

                    }

                    @Override
                    public void onFailure(Call<Directions> call, Throwable t) {

                        Log.e("MapsRoute",String.valueOf(t.getMessage()));

                    }
                });

    }



    /**
     * Draws only the first route's first leg: a blue marker at its start, a red marker at its end,
     * and the overview polyline between them.
     */
    private void setMarkerAndRoutes(Directions localDirection) {
        if(getView() == null) return;

        if(mMap == null) return;

        // Clearing first removes the current-location marker from initFirsLocation and any earlier
        // route, so calling this again does not stack markers or lines.
        mMap.clear();

        //from : start location / to : end location
        String startAddress = localDirection.getRoutes().get(0).getLegs().get(0).getStartAddress();
        LatLng startLatLng = new LatLng(localDirection.getRoutes().get(0).getLegs().get(0).getStartLocation().getLat(), localDirection.getRoutes().get(0).getLegs().get(0).getStartLocation().getLng());


        String endAddress = localDirection.getRoutes().get(0).getLegs().get(0).getEndAddress();
        LatLng endLatLng = new LatLng(localDirection.getRoutes().get(0).getLegs().get(0).getEndLocation().getLat(), localDirection.getRoutes().get(0).getLegs().get(0).getEndLocation().getLng());


        // An encoded polyline string; PolyUtil.decode turns it into the list of LatLng points
        // added to the line below.
        String encodePoly = localDirection.getRoutes().get(0).getOverviewPolyline().getPoints();


        MarkerOptions marketFrom = new MarkerOptions().position(startLatLng).title(startAddress)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
        MarkerOptions marketTo = new MarkerOptions().position(endLatLng).title(endAddress)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));


        mMap.addMarker(marketFrom);
        mMap.addMarker(marketTo);

        PolylineOptions lineOptions = polylineRoute();
        List<LatLng> directionList = PolyUtil.decode(encodePoly);
        for (LatLng direction : directionList) {
            lineOptions.add(direction);
        }
        mMap.addPolyline(lineOptions);


        // The bounds include only the two endpoints, not the decoded points, so a winding route
        // can run outside the view.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(startLatLng);
        builder.include(endLatLng);

        try {

            // The two-argument newLatLngBounds throws IllegalStateException before the map has
            // been laid out.
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
        }
        catch (IllegalStateException ex){
            ex.printStackTrace();


            // The fallback gives an explicit area instead: the screen width in pixels, a height of
            // 200 px and no padding.
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),getResources().getDisplayMetrics().widthPixels,
                    200,0));
        }

    }
    /**
     * Builds the line style: a width from px2dip of the thickness constant, geodesic segments,
     * butt caps, round joints and the theme's colorPrimaryDark.
     */
    private PolylineOptions polylineRoute() {

        PolylineOptions polylineOptions = new PolylineOptions();

        polylineOptions.width(CommonUtils.px2dip(context,AppConstant.ROUTE_POLYLINE_THICKNESS));

        polylineOptions.geodesic(true);

        polylineOptions.startCap(new ButtCap());
        polylineOptions.endCap(new ButtCap());
        polylineOptions.jointType(JointType.ROUND);

        // The two-argument getColor that takes a theme exists only from API 23; older devices use
        // the deprecated single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            polylineOptions.color(getResources().getColor(R.color.colorPrimaryDark,
                    Objects.requireNonNull(getContext()).getTheme()));
        }
        else
        {
            polylineOptions.color(getResources().getColor(R.color.colorPrimaryDark));
        }




        return  polylineOptions;

    }
    private void initFirsLocation() {
        if(getView() == null) return;
        FusedLocationProviderClient fuseLocationClient = LocationServices.getFusedLocationProviderClient(getView().getContext());
        // getLastLocation can return null when no fix is cached. In that case, or when the map is
        // not ready, nothing is set and the route is not requested from this side.
        fuseLocationClient.getLastLocation().addOnSuccessListener(location -> {

            if(location == null) return;

            if(mMap == null) return;

            mCurrentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(mCurrentLatLng);
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
            mMap.addMarker(markerOptions);
            mMap.moveCamera(CameraUpdateFactory.newLatLng(mCurrentLatLng));
            // moveCamera centres on the device at once, and the zoom to level 15 is then animated.
            mMap.animateCamera(CameraUpdateFactory.zoomTo(15f));
            // If the order response arrived first, this is the call that finally requests the
            // route.
            getMapsDirections();


        });

    }
    /**
     * Also called from onRequestPermissionsResult with the existing map after a grant, so the UI
     * settings are simply applied again.
     */
    @Override

    public void onMapReady(GoogleMap googleMap) {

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
        // Reached only with fine location granted, which setMyLocationEnabled requires.
        mMap.setMyLocationEnabled(true);

        // Skipped once a fix is known, so a second call does not add another location marker or
        // recentre the camera.
        if (mCurrentLatLng == null) {
            initFirsLocation();
        }



    }
}
