/*
 * Shows the waste bank the server picks for the current user, with its name, address, distance,
 * item list and total, plus a map route from the device to that address, and lets the user confirm
 * the pickup. onViewCreated reads the saved uuid, sets up the toolbar for whichever host container
 * holds this fragment, starts the selection request and loads the map once location permission is
 * granted. The selection response and the device's last location arrive independently, and each
 * calls getMapsDirections, which only proceeds once both mOrderLatLng and mCurrentLatLng are set.
 * Confirming sends bank_id with the stored order id, saves the returned ids to preferences and
 * replaces this screen with PickupScreenFragment4 in the same container.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.alratec.scavenger.adapter.Plastic2AnotherParentAdapter;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.apiResponse.ConfirmPlacedOrderResponse;
import com.alratec.scavenger.api.apiResponse.SelectWasteBank.PaperCarton;
import com.alratec.scavenger.api.apiResponse.SelectWasteBank.SelectWasteBankResponse;
import com.alratec.scavenger.api.apiResponse.google.Directions;
import com.alratec.scavenger.api.apiResponse.google.LegsItem;
import com.alratec.scavenger.api.apiResponse.google.RoutesItem;
import com.alratec.scavenger.api.maps.MapsRepository;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.databinding.FragmentChooseWasteBankFragmenttBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own map callback, so getMapAsync(this) and the method reference both end in
 * onMapReady.
 */
public class ChooseWasteBankFragmentt extends Fragment implements OnMapReadyCallback {
    /**
     * Assigned in onCreateView; every view access after that goes through it.
     */
    private FragmentChooseWasteBankFragmenttBinding binding;
    /**
     * Only has to match the check in onRequestPermissionsResult; results carrying other codes are
     * ignored.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * The host activity, captured in onCreateView and used for preferences, dialogs, toasts and
     * API calls.
     */
    private Context context;
    /**
     * Set only by initFirsLocation from the last known location; while it is null no route is
     * requested.
     */
    private LatLng mCurrentLatLng;
    private MapsRepository mMapsRepository;
    private GoogleMap mMap;
    /**
     * Route destination, built from the selection response's address coordinates.
     */
    private LatLng mOrderLatLng;
    /**
     * bank_id comes from the selection response and is sent on confirm; phone feeds the dial
     * button; uuid is read from preferences.
     */
    private String bank_id,uuid,phone;
    private double orderLat,orderLong;
    /**
     * Ids returned by the confirm call, copied into preferences before navigating on.
     */
    private String bank_id2,order_id2;

    public ChooseWasteBankFragmentt() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_choose_waste_bank_fragmentt,
                container, false);
        context=getActivity();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Directions requests in getMapsDirections go through this repository.
        mMapsRepository = MapsRepository.getInstance(view.getContext());
        // Read before initializeControl because selectApi sends it with the request.
        uuid= SavedPrefManager.getStringPreferences(context,"uuid");

        // Starts the selection request before the map is requested, so the response may land
        // before mMap exists; that is why the marker code checks mMap.
        initializeControl ();
        // The map is a nested fragment, so it is looked up through the child fragment manager.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map3);
        // Before API 23 location permission is granted at install time, so the map can be
        // requested straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (mapFragment != null) {
                    mapFragment.getMapAsync(this::onMapReady);
                }
            } else {
                // Requested through the fragment so the result comes back to this fragment's
                // onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
            }
        } else if (mapFragment != null) {
            mapFragment.getMapAsync(this::onMapReady);
        }
        // Keep the scroll view from intercepting gestures made on the map
       binding. touchMap.  setOnTouchListener(( v,  event) -> {
            // Returning false on down and move leaves the event unconsumed so the touched view's
            // own handling still runs; up and cancel give interception back to the scroll view.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_POINTER_DOWN: {
                    binding.nestedScrollView.requestDisallowInterceptTouchEvent(true);
                    return false;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:{
                    binding.nestedScrollView.requestDisallowInterceptTouchEvent(false);
                    return true;
                }
            }
            // Any other action is consumed here.
            return true;
        });

        binding. btncall. setOnClickListener(v-> {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);

        });

    }

    @Override
    public void onRequestPermissionsResult( int requestCode,  String[] permissions,  int[] grantResults) {
        if (requestCode == ChooseWasteBankFragmentt.MY_PERMISSIONS_REQUEST_LOCATION) {
            // An empty result array means the request was interrupted, which is treated like a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map3);
                if (mapFragment != null) {
                    // The map was not requested in onViewCreated when permission was missing, so
                    // it is requested now; onMapReady then finds the device location.
                    mapFragment.getMapAsync(this);
                }
                if (mMap != null) {
                    mMap.setMyLocationEnabled(true);
                    return;
                }
                return;
            }
            // On denial the map is never loaded, so neither markers nor a route appear.
            Toast.makeText(getActivity(), R.string.permi, Toast.LENGTH_LONG).show();
        }
    }
    private void initializeControl ()
    {
        // Which container holds the fragment decides both the toolbar to adjust and the container
        // that back and confirm navigation replace; content_frame is checked first.
        if (getFragmentManager().findFragmentById(R.id.content_frame) != null) {
            setToolbar1();
            // The back icon returns to ChoosePickupOrderFragment in the same container.
            Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setOnClickListener(view -> {
                Objects.requireNonNull(getActivity()).getSupportFragmentManager().
                        beginTransaction().replace(R.id.content_frame, new ChoosePickupOrderFragment()).commit();

            });
            binding.btnpickup1.setOnClickListener(view -> {
                confirmPlacedOrderApi();
            });
        }
        else if (getFragmentManager().findFragmentById(R.id.relativelayout) != null)
        {
            setToolbar2();

            Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar).findViewById(R.id.ivtoobarback2).setOnClickListener(view -> {
                getActivity().getSupportFragmentManager().
                        beginTransaction().replace(R.id.relativelayout, new ChoosePickupOrderFragment()).commit();

            });
            binding.btnpickup1.setOnClickListener(view -> {
                confirmPlacedOrderApi();
            });

        }

        // Runs in either branch, and even when neither container matches.
        selectApi();
    }
    private void setToolbar2()
    {
        // Hides the other toolbar controls and shows the back icon and the choosebank title;
        // onDetach undoes this for the relativelayout case.
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.ivcan).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.ivtoobarback2).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.tvpickuprequest).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.tvchattoolbar).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.btnreject).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.isOnlineSwitch).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.isOnlineTV).setVisibility(View.GONE);
        getActivity().findViewById(R.id.tvchattoolbar).setVisibility(View.VISIBLE);
        ((TextView)getActivity().findViewById(R.id.tvchattoolbar)).setText(R.string.choosebank);

    }

    private void setToolbar1()
    {
        // Same idea for the main toolbar: only the second image and second text stay visible,
        // titled with choosebank.
        Objects.requireNonNull(getActivity()). findViewById(R.id.toolbarmain).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage3).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext1).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext2).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext3).setVisibility(View.GONE);
        getActivity().findViewById(R.id.maintoolbartext2).setVisibility(View.VISIBLE);
        ((TextView)getActivity().findViewById(R.id.maintoolbartext2)).setText(R.string.choosebank);
    }

    /**
     * A new adapter is built on every call from the grouped lists of the response.
     */
    private void setRecycleViewPlastic(Map<String, ArrayList<PaperCarton>> arrayListMap)
    {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding. recyclerviewPlasticschoosebank.setLayoutManager(linearLayoutManager);
        Plastic2AnotherParentAdapter plastic2AnotherParentAdapter= new Plastic2AnotherParentAdapter( context,arrayListMap);
        binding.recyclerviewPlasticschoosebank.setAdapter(plastic2AnotherParentAdapter);

    }

    @Override
    public void onDetach() {
        // Reverses the toolbar changes from setToolbar1 or setToolbar2, using the same container
        // check to pick which toolbar to restore.
        super.onDetach();

        if (getFragmentManager().findFragmentById(R.id.content_frame) != null)
        {
            Objects.requireNonNull(getActivity()).   findViewById(R.id.toolbarmain).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setVisibility(View.GONE);
            getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage3).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext1).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext2).setVisibility(View.GONE);
            getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext3).setVisibility(View.VISIBLE);
        }
        else if (getFragmentManager().findFragmentById(R.id.relativelayout) != null)
        {
            Objects.requireNonNull(getActivity()).   findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.toolbar).findViewById(R.id.ivcan).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.toolbar).findViewById(R.id.ivtoobarback2).setVisibility(View.GONE);
            getActivity().findViewById(R.id.toolbar).findViewById(R.id.tvpickuprequest).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.toolbar).findViewById(R.id.tvchattoolbar).setVisibility(View.GONE);
            getActivity().findViewById(R.id.toolbar).findViewById(R.id.btnreject).setVisibility(View.VISIBLE);

        }

    }
    private void selectApi()
    {
        // When offline no request is made and no message is shown.
        if ( CommonUtils.isOnline(context))
        { ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack  apiCallBack=   new ApiCallBack<>(new ApiResponseListener<SelectWasteBankResponse>() {
                @Override
                public void onApiSuccess(  SelectWasteBankResponse response, String url) {
                    ProgressDialogUtils.dismiss();
                    // A screen left before the answer has nothing left to show it on.
                    if (response!= null && isAdded()) {
                        Double distance = response.getDistance();
                        String name = response.getName();
                        String address = response.getWasteUserAddress().getAddress();
                        Integer total = response.getTotal();
                        phone = response.getPhone();
                        // The call button is revealed only for a non-empty number; otherwise it
                        // keeps its layout visibility.
                        if (phone != null && ! phone.equals(""))
                        {
                            binding.callBt.setVisibility(View.VISIBLE);

                        }
                        bank_id = response.getBank_id();
                        orderLat = response.getWasteUserAddress().getLatitude();
                        orderLong = response.getWasteUserAddress().getLongitude();
                        // Setting this before the route check below lets a later location fix find
                        // the destination.
                        mOrderLatLng = new LatLng(orderLat, orderLong);
                        // Also saved to preferences, but confirmPlacedOrderApi sends the field,
                        // not the saved value.
                        SavedPrefManager.saveStringPreferences(context, "bank_id", bank_id);
                        binding.wastebankaddress1.setText(name);
                        binding.wastebankaddress2.setText(address);
                        // The distance is concatenated as-is, so 2.5 shows as "2.5" followed by
                        // the unit string.
                        binding.wastebankdistance.setText(distance + getString(R.string.kmmmm));
                        binding.tvtotalchoosewastebank.setText(String.valueOf(total));

                        // Without grouped items the list stays empty and a no-record message is
                        // shown instead.
                        if (response.getArrayListMap() != null)
                        {
                            setRecycleViewPlastic(response.getArrayListMap());
                        }
                        else
                        {
                            binding.tvnorecordChooseWasteBank.setVisibility(View.VISIBLE);
                            binding.tvnorecordChooseWasteBank.setText(R.string.re);
                        }

                        // A red marker at the order location, drawn only if the map is already
                        // ready; setMarkerAndRoutes later clears it and redraws an end marker from
                        // the route.
                        LatLng mylocation = new LatLng(orderLat, orderLong);
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(mylocation);
                        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
                        if (mMap != null) {
                            mMap.addMarker(markerOptions);
                        }
                        // The location listener asks for the route too, so it is drawn whichever
                        // of the device location and this response arrives last.
                        if (mCurrentLatLng != null) {
                            getMapsDirections();
                        }

                    }
                }
                @Override
                public void onApiError( String errorMessage, String url) {
                    ProgressDialogUtils.dismiss();
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onApiFailure(String errorMessage, String url) {
                    ProgressDialogUtils.dismiss();
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }, "scavanger/select-waste-bank", context);
            // The user's uuid identifies whose waste bank selection is fetched.
            apiManager.selectWasteBank(apiCallBack,uuid);
        }
    }
    private void confirmPlacedOrderApi()
    {
        if (CommonUtils.isOnline(context))
        {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack apiCallBack =   new ApiCallBack<>(new ApiResponseListener<ConfirmPlacedOrderResponse>() {
                @Override
                public void onApiSuccess(  ConfirmPlacedOrderResponse response, String url) {
                    ProgressDialogUtils.dismiss();

                    // The returned ids overwrite the bank_id and order_id preferences.
                    bank_id2=response.getBankId();
                    order_id2=response.getOrderId();
                    SavedPrefManager.saveStringPreferences(context,"bank_id",bank_id2);
                    SavedPrefManager.saveStringPreferences(context,"order_id",order_id2);

                    // Navigation uses the same container check as initializeControl, so the next
                    // screen replaces this one in place.
                    if (getFragmentManager().findFragmentById(R.id.content_frame) != null)
                    {
                        Objects.requireNonNull(getActivity()).getSupportFragmentManager()
                                .beginTransaction().replace(R.id.content_frame,new PickupScreenFragment4()).commit();
                    }
                    else if (getFragmentManager().findFragmentById(R.id.relativelayout) != null)
                    {
                        Objects.requireNonNull(getActivity()).getSupportFragmentManager()
                                .beginTransaction().replace(R.id.relativelayout,new PickupScreenFragment4()).commit();
                    }
                }
                @Override
                public void onApiError( String errorMessage, String url) {
                    ProgressDialogUtils.dismiss();
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onApiFailure(String errorMessage, String url) {
                    ProgressDialogUtils.dismiss();
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }, "scavanger/confirm-place-order", context);

            // Read before the request is sent, so it is whatever order id was saved earlier; the
            // success callback then replaces it.
            String order_id=SavedPrefManager.getStringPreferences(context,"order_id");
            // bank_id is set only when selectApi succeeds, so a tap before that sends null.
            apiManager.userConfirmPlaceOrderResponse( apiCallBack,bank_id ,order_id);

        }
    }
    /**
     * Called from both the selection response and the location fix; returns early until the view
     * exists and both points are known, so the route is requested once the second of them arrives.
     */
    private void getMapsDirections() {

        if (getView() == null) return;

        if (mCurrentLatLng == null || mOrderLatLng == null) return;

        // Coordinates are joined as "lat,lng", e.g. latitude 3.1 and longitude 101.6 give
        // "3.1,101.6".
        String origin = mCurrentLatLng.latitude + "," + mCurrentLatLng.longitude;
        String destination =mOrderLatLng.latitude + "," + mOrderLatLng.longitude;

        mMapsRepository.getDirections(origin, destination, new Callback<Directions>() {
            @Override
            public void onResponse(Call<Directions> call, Response<Directions> response) {

                // A route is drawn only for HTTP 200 with a body whose status is "OK"; every other
                // case is just logged.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Directions directions = response.body();

                        // TextUtils.equals also copes with a null status, which simply counts as a
                        // failure.
                        if (TextUtils.equals(directions.getStatus(), "OK")) {

                            setMarkerAndRoutes(directions);

                        } else {
                            Log.e("MapsRoute", "Fails : " + directions.getStatus());
                        }
                    } else {
                        Log.e("MapsRoute", "Fails : body null");
                    }
                } else {
                    Log.e("MapsRoute", "Fails : " + response.code());
                }
            }

            @Override
            public void onFailure(Call<Directions> call, Throwable t) {
                Log.e("MapsRoute", String.valueOf(t.getMessage()));
            }
        });
    }
    /**
     * Redraws the map from the first leg of the first route; returns if the view is gone or the
     * map is not ready.
     */
    private void setMarkerAndRoutes(Directions directions) {

        if (getView() == null) return;

        if (mMap != null) {

            // Clearing removes the earlier device and order markers so they are not drawn twice.
            mMap.clear();

            // An "OK" status is what allows reading route 0 and leg 0 without a size check.
            LegsItem leg = directions.getRoutes().get(0).getLegs().get(0);

            String startTitle = leg.getStartAddress();
            LatLng startLatLng = new LatLng(leg.getStartLocation().getLat(), leg.getStartLocation().getLng());

            String endTitle = leg.getEndAddress();
            LatLng endLatLng = new LatLng(leg.getEndLocation().getLat(), leg.getEndLocation().getLng());

            String polylineEncoded = directions.getRoutes().get(0).getOverviewPolyline().getPoints();

            MarkerOptions startPointMarker = new MarkerOptions().position(startLatLng)
                    .title(startTitle).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));

            MarkerOptions endPointMarker = new MarkerOptions().position(endLatLng)
                    .title(endTitle).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));

            mMap.addMarker(startPointMarker);
            mMap.addMarker(endPointMarker);

            PolylineOptions polylineOptions = polylineRoute();
            // Decodes the route's encoded overview polyline into the list of points the line is
            // drawn through.
            List<LatLng> polylineLatLngList = PolyUtil.decode(polylineEncoded);
            for (LatLng latLng : polylineLatLngList) {
                polylineOptions.add(latLng);
            }

            mMap.addPolyline(polylineOptions);

            // The bounds cover only the leg's two end points, not the route points between them.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(startLatLng);
            builder.include(endLatLng);

            try {
                // This overload throws IllegalStateException if the map has not been laid out yet;
                // the fallback passes explicit size values instead (screen width, 200 high, no
                // padding).
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
            } catch (IllegalStateException illegalStateException) {
                illegalStateException.printStackTrace();
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), getResources().getDisplayMetrics().widthPixels, 200, 0));
            }

        }
    }
    /**
     * Styles a route line with rounded joints, flat caps and the primary dark color; points are
     * added by the caller.
     */
    private PolylineOptions polylineRoute() {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.width(CommonUtils.px2dip(context, AppConstant.ROUTE_POLYLINE_THICKNESS));
        polylineOptions.geodesic(true);
        polylineOptions.startCap(new ButtCap());
        polylineOptions.endCap(new ButtCap());
        polylineOptions.jointType(JointType.ROUND);

        // getColor with a theme argument exists only from API 23, so older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            polylineOptions.color(getResources().getColor(R.color.colorPrimaryDark, Objects.requireNonNull(getContext()).getTheme()));
        else
            polylineOptions.color(getResources().getColor(R.color.colorPrimaryDark));

        return polylineOptions;
    }
    /**
     * Uses the fused provider's last known location only; if that is null, for example with no
     * recent fix, no marker or route is drawn.
     */
    private void initFirsLocation() {

        if (getView() == null) return;

        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getView().getContext());

        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(location -> {
            // Both the location and the map are needed; the map is normally set, since this runs
            // only from onMapReady.
            if (location != null && mMap != null) {
                mCurrentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

                MarkerOptions startPointMarker = new MarkerOptions().position(mCurrentLatLng);
                startPointMarker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
                mMap.addMarker(startPointMarker);

                // Centers on the device and then zooms to street level.
                mMap.moveCamera(CameraUpdateFactory.newLatLng(mCurrentLatLng));
                mMap.animateCamera(CameraUpdateFactory.zoomTo(15));
                // If the selection response has not arrived, this returns early and the response
                // handler asks for the route later.
                getMapsDirections();
            }
        });
    }
    @Override
    public void onMapReady( GoogleMap googleMap) {
        // Stored for the marker, route and location code that run after it.
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);


        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.getUiSettings().setTiltGesturesEnabled(false);
        mMap.getUiSettings().setCompassEnabled(true);

        // The map is only requested after permission is granted, or before API 23 where it is
        // granted at install time.
        mMap.setMyLocationEnabled(true);

        // Asks for the location only once; a map that becomes ready again after a fix does not
        // repeat the lookup.
        if (mCurrentLatLng == null) initFirsLocation();
    }}
