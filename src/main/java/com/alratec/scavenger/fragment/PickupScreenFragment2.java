/*
 * Runs the pickup stage of one order for a scavenger: it loads the order from the server, lists
 * its items with running totals, and shows the scavenger and the order location on a map. A pickup
 * id read from preferences drives the details, arrival and final pickup calls. The details
 * response supplies the order coordinates, order_id and sender_id, which routing, cancelling and
 * location reporting need. So the map and the location broadcasts only fully work after that
 * response arrives. The flow has two steps: arrivalApi switches the screen to the item list, then
 * the pickup confirmation sends the adapter's quantities and moves on to PickupScreenFragment3.
 * Cancelling goes through a yes/no dialog, then a reason dialog, then the cancel call.
 */
package com.alratec.scavenger.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.ButtCap;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.maps.android.PolyUtil;
import com.alratec.scavenger.R;
import com.alratec.scavenger.activity.MainHomeActivity;
import com.alratec.scavenger.adapter.PlasticParentAdapter;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.apiResponse.FinalPickupOrderResponse;
import com.alratec.scavenger.api.apiResponse.LogoutResponse;
import com.alratec.scavenger.api.apiResponse.PickedUpOrderRejectResponse;
import com.alratec.scavenger.api.apiResponse.PickupOrderDetails.OrderList;
import com.alratec.scavenger.api.apiResponse.PickupOrderDetails.PickupOrderDetailsResponse;
import com.alratec.scavenger.api.apiResponse.google.Directions;
import com.alratec.scavenger.api.apiResponse.google.LegsItem;
import com.alratec.scavenger.api.maps.MapsRepository;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.util.ConverterUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.databinding.FragmentPickupScreenFragment2Binding;
import com.alratec.scavenger.model.ScavengerLocationModel;
import com.alratec.scavenger.util.NotificationUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PickupScreenFragment2 extends Fragment implements OnMapReadyCallback {

    /**
     * Starts false, and becomes true from the "referer.list.status" argument or a successful
     * arrival call. It decides whether btnpickup1 confirms arrival or opens the final pickup
     * alert.
     */
    private boolean isArrived = false;
    /**
     * pickup_id is read from the "order_id" preference and used for the details, arrival and final
     * pickup calls. order_id and sender_id stay null until the details response sets them.
     */
    private String order_id, pickup_id, sender_id;
    private GoogleMap mMap;
    /**
     * True until one directions response comes back with status OK. After that, location updates
     * only redraw markers and the saved route instead of requesting a new one.
     */
    private boolean updateRoutes;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private final static int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    private MapsRepository mMapsRepository;
    /**
     * mCurrentLatLng comes from the last known location and from each location broadcast, and
     * mOrderLatLng from the details response. getMapsDirections does nothing until both are set.
     */
    private LatLng mCurrentLatLng, mOrderLatLng;
    /**
     * Kept so setMarker can redraw the route line after mMap.clear() without making a new
     * directions request.
     */
    private Directions lastSavedDirections;
    /**
     * Set from the "scav-enable-route" preference; values of 1 or more turn directions requests
     * on.
     */
    private boolean isRouteEnabled;
    /**
     * Product id to chosen quantity, filled by the adapter callback. LinkedHashMap keeps
     * first-insertion order, which is the order of the items array sent in finalPickupOrderApi.
     */
    private Map<Integer, Integer> mMapCartItems = new LinkedHashMap<>();
    /**
     * Product id to quantity times unit price. It is summed on every adapter change to show the
     * total.
     */
    private Map<Integer, Integer> mMapCartItemsTotalPrice = new LinkedHashMap<>();
    /**
     * Points at the "scavengers" node; each location update pushes a new child record under it.
     */
    private DatabaseReference dbReference;
    /**
     * One instance reused for every push, with all of its fields overwritten before each setValue.
     */
    private ScavengerLocationModel scvLocationDetails;
    /**
     * The hosting activity, captured in onCreateView and used for preferences, dialogs, API calls
     * and broadcast registration.
     */
    private Context context;
    private FragmentPickupScreenFragment2Binding binding;

    public PickupScreenFragment2() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        context = getActivity();
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_screen_fragment2,
                container, false);
        // Clears quantities and line prices left in these fields when the fragment instance is
        // reused from the back stack and its view is rebuilt.
        mMapCartItems.clear();
        mMapCartItemsTotalPrice.clear();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shared repository used by getMapsDirections to request routes between the two points.
        mMapsRepository = MapsRepository.getInstance(view.getContext());
        // Reset on each view creation so the first location update after it requests a fresh
        // route.
        updateRoutes = true;
        // Reads the "order_id" preference, which pickupOrderDetailsApi later overwrites with the
        // order id from its response.
        pickup_id = SavedPrefManager.getStringPreferences(context, "order_id");
        isRouteEnabled = SavedPrefManager.getIntPreferences(context, "scav-enable-route") >= 1;

        scvLocationDetails = new ScavengerLocationModel();
        //setting node location fire base database
        dbReference = FirebaseDatabase.getInstance().getReference("scavengers");

        setToolbar();
        binding.tvtotalpickuprequest.setText(SavedPrefManager.getStringPreferences(context, "total")); //setting total in toolbar fetching data from previous fragment
        // This button belongs to the activity's layout, not this fragment's, so it is looked up
        // through getActivity(). It is made visible and relabelled as a cancel action.
        Button btnreject = Objects.requireNonNull(getActivity()).findViewById(R.id.btnreject);
        btnreject.setVisibility(View.VISIBLE);

        final SupportMapFragment mapFragment = (SupportMapFragment)
                getChildFragmentManager().findFragmentById(R.id.map2);

        btnreject.setText(getResources().getString(R.string.canc));
        // This and btncancel open the same dialog with _isConfirm true. Confirming leads to
        // showReasonDialog and then to cancelOrderApi.
        btnreject.setOnClickListener(v -> showCancelAlert(getString(R.string.cancel_order), getResources().getString(R.string.cancel_alert), true));

        // From API 23 the permission must be granted at runtime, and the map is requested right
        // away only if it already is. Otherwise onRequestPermissionsResult requests the map after
        // a grant. Below API 23 the permission is granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                // The fragment's own requestPermissions is used so the result is delivered to this
                // fragment's onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);

            } else {
                if (mapFragment != null)
                    mapFragment.getMapAsync(this);
            }
        } else {
            if (mapFragment != null)
                mapFragment.getMapAsync(this);
        }

        // Hides btnpickup1 and btnpickup2 and shows btnpickup3, which restores them when pressed.
        // The same press either confirms arrival or, once arrived, asks to finish the pickup.
        binding.btnpickup1.setOnClickListener(v -> {
            binding.btnpickup2.setVisibility(View.GONE);
            binding.btnpickup3.setVisibility(View.VISIBLE);
            binding.btnpickup1.setVisibility(View.INVISIBLE);
            if (!isArrived) {
                arrivalApi();
            } else {
                showPickupAlert();
            }
        });

        binding.btnpickup3.setOnClickListener(v -> {
            binding.btnpickup1.setVisibility(View.VISIBLE);
            binding.btnpickup2.setVisibility(View.VISIBLE);
            binding.btnpickup3.setVisibility(View.GONE);
        });

        // These two buttons trigger the same two steps as btnpickup1. setViewOnGoing and
        // setViewPickedUp decide which one is visible.
        binding.arrivingBtn.setOnActiveListener(() -> arrivalApi());
        binding.pickingUpBtn.setOnActiveListener(() -> showPickupAlert());

        binding.btncancel.setOnClickListener(v -> showCancelAlert(getString(R.string.cancel_order), getResources().getString(R.string.cancel_alert), true));

        // USER_PHONE is set to "" after a final pickup, so the call button appears only while a
        // number is stored.
        String phone = SavedPrefManager.getStringPreferences(context, "USER_PHONE");
        if (!phone.equals("")){
            binding.callBt.setVisibility(View.VISIBLE);
        }

        binding.btncall.setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            Intent in = new Intent(Intent.ACTION_DIAL);
            in.setData(Uri.parse("tel:" + phone));
            startActivity(in);
        });

        // The chat screen replaces this one and is added to the back stack, so pressing back
        // rebuilds this fragment's view through onCreateView and onViewCreated.
        binding.btnchat.setOnClickListener(v -> getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.relativelayout, new ChatAppFragment())
                .addToBackStack(null)
                .commit());

        // Overlay over the map inside a NestedScrollView. While a finger is down or moving, the
        // scroll view is told not to intercept, so drags pan the map instead of scrolling the
        // page. false is returned so the event passes through to the map. On up or cancel,
        // interception is allowed again and the event is consumed.
        binding.touchMap.setOnTouchListener((v, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_POINTER_DOWN:
                    binding.nestedScrollView.requestDisallowInterceptTouchEvent(true);
                    return false;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    binding.nestedScrollView.requestDisallowInterceptTouchEvent(false);
                    return true;

                default:
                    return true;
            }
        });

        if (getArguments() != null) {
            // True means arrival was already confirmed earlier, so the screen opens straight in
            // the picked-up state.
            isArrived = getArguments().getBoolean("referer.list.status", false);
        }

        if (isArrived) {
            setViewPickedUp();
        } else {
            setViewOnGoing();
        }

        // show order data
        pickupOrderDetailsApi();

        // Updates the chat badge on "chat" broadcasts. It is registered with the view and removed
        // in onDestroyView because it writes to binding.
        LocalBroadcastManager.getInstance(context).registerReceiver(mMessageReceiver, new IntentFilter("chat"));
    }

    /**
     * Builds a custom non-cancelable dialog. _isConfirm false hides the No button (INVISIBLE keeps
     * its space), leaving only Yes; both callers pass true. Yes opens the reason dialog and then
     * dismisses this one.
     */
    private void showCancelAlert(String _title, String _message, Boolean _isConfirm) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_alert_dialog_negative, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        builder.setCancelable(false);

        Button BtnCancel = view.findViewById(R.id.cancelBT);
        Button BtnConfirm = view.findViewById(R.id.confirmBT);
        TextView Header = view.findViewById(R.id.headerTV);
        TextView Description = view.findViewById(R.id.descriptionTV);

        Header.setText(_title);
        Description.setText(_message);
        BtnConfirm.setText(getResources().getString(R.string.ye));
        BtnCancel.setText(getResources().getString(R.string.no));

        final AlertDialog dialog = builder.create();

        if (!_isConfirm) {
            BtnCancel.setVisibility(View.INVISIBLE);
        }

        BtnCancel.setOnClickListener(v -> dialog.dismiss());

        BtnConfirm.setOnClickListener(v -> {
            showReasonDialog();
            dialog.dismiss();
        });

        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Looks up an earlier "ReasonDialog" by tag. It shows a new one only while the child fragment
     * manager has not saved its state, because showing a dialog fragment after state is saved
     * throws IllegalStateException.
     */
    private void showReasonDialog(){
        Fragment prev = getChildFragmentManager().findFragmentByTag("ReasonDialog");
        if (prev != null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .remove(prev);
        }

        if (!getChildFragmentManager().isStateSaved()){
            CancelReasonFragment newFragment = new CancelReasonFragment();
            // The selected reason's detail text and id are passed straight to cancelOrderApi.
            newFragment.setOnReasonSelectedListener(this::cancelOrderApi);
            newFragment.show(getChildFragmentManager(), "ReasonDialog");
        }
    }

    /**
     * Does nothing when offline. The body is {"cancel_reason": reasonId, "detail_reason":
     * reasonDetail}, sent for the order_id from the details response. Errors and failures only
     * close the progress dialog.
     */
    private void cancelOrderApi(String reasonDetail, int reasonId) {
        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);

            ApiCallBack<PickedUpOrderRejectResponse> apiCallBack = new ApiCallBack<>(new ApiResponseListener<PickedUpOrderRejectResponse>() {
                @Override
                public void onApiSuccess(PickedUpOrderRejectResponse response, String url) {
                    ProgressDialogUtils.dismiss();
                    // Stores null under "end_date".
                    SavedPrefManager.saveStringPreferences(context, "end_date", null);
                    NotificationUtils.showNotification(context.getResources().getString(R.string.cancel_notification), context.getResources().getString(R.string.cancel_notification_message), context);
                    // Launches MainHomeActivity after the notification; this fragment is not
                    // removed explicitly here.
                    startActivity(new Intent(getActivity(), MainHomeActivity.class));
                }

                @Override
                public void onApiError(String errorCode, String url) {
                    ProgressDialogUtils.dismiss();
                }

                @Override
                public void onApiFailure(String errorCode, String url) {
                    ProgressDialogUtils.dismiss();
                }
            }, "scavanger/cancel-order", context);

            JsonObject reasonObj = new JsonObject();
            reasonObj.addProperty("cancel_reason", reasonId);
            reasonObj.addProperty("detail_reason", reasonDetail);

            apiManager.scavengerCancelPickupOrder(apiCallBack, order_id, reasonObj);
        }
    }

    /**
     * Arrived state: shows the item list and its totals container, and swaps the arriving button
     * for the picking-up button.
     */
    private void setViewPickedUp() {
        binding.recyclerviewPlastics.setVisibility(View.VISIBLE);
        binding.containerDtbm.setVisibility(View.VISIBLE);
        binding.arrivingBtn.setVisibility(View.INVISIBLE);
        binding.pickingUpBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Before arrival: hides the item list and totals, and shows only the arriving button.
     */
    private void setViewOnGoing() {
        binding.recyclerviewPlastics.setVisibility(View.GONE);
        binding.containerDtbm.setVisibility(View.GONE);
        binding.arrivingBtn.setVisibility(View.VISIBLE);
        binding.pickingUpBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * Configures the activity's toolbar for this screen: shows the toolbar and ivcan, hides the
     * back arrow and chat title, and shows the pickup title with its text.
     */
    private void setToolbar() {
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.ivcan).setVisibility(View.VISIBLE);
        getActivity()
                .findViewById(R.id.toolbar)
                .findViewById(R.id.ivtoobarback2)
                .setVisibility(View.GONE);

        getActivity().findViewById(R.id.toolbar)
                .findViewById(R.id.tvchattoolbar)
                .setVisibility(View.GONE);

        getActivity().findViewById(R.id.tvpickuprequest)
                .setVisibility(View.VISIBLE);

        ((TextView)getActivity().findViewById(R.id.tvpickuprequest)).setText(R.string.pi);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        // On a grant, the map is requested so onMapReady runs. On a denial, only a toast is shown,
        // mMap stays null, and setMarker and setMarkerAndRoutes return early.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map2);

                if (mapFragment != null) {
                    mapFragment.getMapAsync(this);
                } else {
                    //noinspection MissingPermission
                    mMap.setMyLocationEnabled(true);
                }

            } else {
                Toast.makeText(getActivity(), R.string.permi, Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onDestroyView() {
        // The chat receiver registered with the view goes with it.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    /**
     * Puts the activity toolbar back into one fixed state when this fragment leaves: ivcan and the
     * pickup title shown, back arrow and chat title hidden.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.ivcan).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.ivtoobarback2).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.tvpickuprequest).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.tvchattoolbar).setVisibility(View.GONE);
    }

    /**
     * Builds a vertical list from the map of grouped item lists. The adapter's callback reports
     * product id, quantity and unit price on each change.
     */
    private void setOrderItemRecyclerViewData(Map<String, ArrayList<OrderList>> response) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerviewPlastics.setLayoutManager(layoutManager);

        // Each report overwrites that product's entries, then both totals are summed again from
        // all entries. Example: product 5 at 2 x 10 and product 7 at 1 x 30 give 50 and 3 items.
        // Setting product 5 to 0 keeps its entry at 0, giving 30 and 1 item, and that 0 is still
        // sent in finalPickupOrderApi.
        final PlasticParentAdapter adapter = new PlasticParentAdapter(context, response, this, (productId, quantity, actualPricePerItem) -> {
            if (mMapCartItems == null) {
                mMapCartItems = new LinkedHashMap<>();
            }
            mMapCartItems.put(productId, quantity);

            //Calculating the total price by multiplying actualPricePerItem
            mMapCartItemsTotalPrice.put(productId, (quantity * actualPricePerItem));
            int quantityCount = 0, totalSumPrice = 0;
            // Streams need API 24; the loops below give the same sums on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                totalSumPrice = mMapCartItemsTotalPrice
                        .values()
                        .stream()
                        .mapToInt(Integer::intValue)
                        .sum();

                quantityCount = mMapCartItems
                        .values()
                        .stream()
                        .mapToInt(Integer::intValue)
                        .sum();
            } else {
                for (int value : mMapCartItemsTotalPrice.values()) {
                    totalSumPrice += value;
                }
                for (int value : mMapCartItems.values()) {
                    quantityCount += value;
                }
            }

            // Replaces the total shown from preferences or the details response with the live cart
            // total.
            setTotal(totalSumPrice, quantityCount);
        });
        binding.recyclerviewPlastics.setAdapter(adapter);
    }

    /**
     * Non-cancelable yes/no dialog. Yes sends the final pickup and dismisses; No only dismisses.
     */
    private void showPickupAlert() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_alert_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        builder.setCancelable(false);

        Button BtnCancel = view.findViewById(R.id.cancelBT);
        Button BtnConfirm = view.findViewById(R.id.confirmBT);
        TextView Header = view.findViewById(R.id.headerTV);
        TextView Description = view.findViewById(R.id.descriptionTV);

        Header.setText(R.string.pickup_order);
        Description.setText(R.string.finish_alert);
        BtnConfirm.setText(getResources().getString(R.string.ye));
        BtnCancel.setText(getResources().getString(R.string.no));

        final AlertDialog dialog = builder.create();

        BtnCancel.setOnClickListener(v -> dialog.dismiss());

        BtnConfirm.setOnClickListener(v -> {
            finalPickupOrderApi();
            dialog.dismiss();
        });

        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Does nothing when offline. On success it clears IS_PICKING_UP and USER_PHONE, then replaces
     * this screen with PickupScreenFragment3 on the back stack. An API error shows a toast with
     * its code; a failure only closes the progress dialog.
     */
    private void finalPickupOrderApi() {
        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);

            ApiCallBack<FinalPickupOrderResponse> apiCallBack = new ApiCallBack<>(new ApiResponseListener<FinalPickupOrderResponse>() {
                @Override
                public void onApiSuccess(FinalPickupOrderResponse response, String url) {
                    ProgressDialogUtils.dismiss();
                    SavedPrefManager.savePreferenceBoolean(context, "IS_PICKING_UP", false);
                    SavedPrefManager.saveStringPreferences(context, "USER_PHONE", "");
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.relativelayout, new PickupScreenFragment3())
                            .addToBackStack(null)
                            .commit();
                }

                @Override
                public void onApiError(String errorCode, String url) {
                    ProgressDialogUtils.dismiss();
                    Toast.makeText(context, "Error saat pickup " + errorCode, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onApiFailure(String errorCode, String url) {
                    ProgressDialogUtils.dismiss();
                }
            }, "scavanger/final-pick-up", context);

            // Body shape is {"item":[{"id":5,"qty":2},...]} in cart insertion order. If nothing
            // was chosen, the array is empty.
            JsonObject cartItem = new JsonObject();
            JsonArray array = new JsonArray();

            // The raw iterator's entries are cast back to int, which holds because both maps are
            // declared with Integer keys and values.
            Iterator it = mMapCartItems.entrySet().iterator();
            while (it.hasNext()) {
                JsonObject map = new JsonObject();
                Map.Entry pair = (Map.Entry) it.next();
                map.addProperty("id", (int) pair.getKey());
                map.addProperty("qty", (int) pair.getValue());
                array.add(map);
            }

            cartItem.add("item", array);
            apiManager.userFinalPickupOrderResponse(apiCallBack, pickup_id, cartItem);
        }
    }

    /**
     * Does nothing when offline. The response body is ignored; success alone sets isArrived and
     * switches the view, so the next btnpickup1 press opens the pickup alert instead.
     */
    private void arrivalApi() {
        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            final ApiManager apiManager = new ApiManager(context);

            ApiCallBack<LogoutResponse> apiCallBack = new ApiCallBack<>(new ApiResponseListener<LogoutResponse>() {
                @Override
                public void onApiSuccess(LogoutResponse response, String url) {
                    ProgressDialogUtils.dismiss();
                    isArrived = true;


                    setViewPickedUp();

                }

                @Override
                public void onApiError(String errorCode, String url) {
                    ProgressDialogUtils.dismiss();
                }

                @Override
                public void onApiFailure(String errorCode, String url) {
                    ProgressDialogUtils.dismiss();
                }
            }, "scavanger/pick-up-order-confirm-arrival", context);

            apiManager.scavangerArrival(apiCallBack, pickup_id);
        }
    }

    /**
     * Does nothing when offline. On success it fills the order header, saves the ids to
     * preferences and builds the item list. Errors only close the progress dialog.
     */
    private void pickupOrderDetailsApi() {
        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);

            ApiCallBack<PickupOrderDetailsResponse> apiCallBack = new ApiCallBack<>(new ApiResponseListener<PickupOrderDetailsResponse>() {
                @Override
                public void onApiSuccess(PickupOrderDetailsResponse response, String url) {
                    ProgressDialogUtils.dismiss();

                    // Double.parseDouble throws on a null or non-numeric coordinate string, which
                    // would end this handler before any labels are set.
                    mOrderLatLng = new LatLng(Double.parseDouble(response.getLatitude()), Double.parseDouble(response.getLongitude()));

                    int id = response.getId();
                    String username = response.getUserName();
                    order_id = response.getOrderId();
                    String address = response.getAddress();
                    Integer total = response.getTotal();
                    sender_id = response.getSenderId();
                    String receiver_id = response.getReceiverId();

                    binding.janename.setText(username);
                    // An id of 0 is treated as absent, so the order_id string is shown instead of
                    // the number.
                    if (id == 0) {
                        binding.tvorderidpickuprequest.setText(order_id);
                    } else {
                        binding.tvorderidpickuprequest.setText(String.valueOf(id));
                    }

                    binding.tvaddresspickuprequest.setText(address);
                    binding.tvtotalpickuprequest.setText(String.valueOf(total)); //setting total inside page if in the earlier view the total can't be found

                    // Stores the ids for other screens. Writing "order_id" here also changes what
                    // the next onViewCreated reads into pickup_id.
                    SavedPrefManager.saveStringPreferences(context, "sender_id", sender_id);
                    SavedPrefManager.saveStringPreferences(context, "receiver_id", receiver_id);
                    SavedPrefManager.saveStringPreferences(context, "order_id", order_id);

                    // When the response carries no item map, the no-record text is shown instead
                    // of the list.
                    if (response.getArrayListMap() != null) {
                        setOrderItemRecyclerViewData(response.getArrayListMap());
                    } else {
                        binding.tvnorecordPickupScreen2.setVisibility(View.VISIBLE);
                        binding.tvnorecordPickupScreen2.setText(R.string.re);
                    }
                }

                @Override
                public void onApiError(String errorCode, String url) {
                    ProgressDialogUtils.dismiss();
                }

                @Override
                public void onApiFailure(String errorCode, String url) {
                    ProgressDialogUtils.dismiss();
                }
            }, "scavanger/pick-up-order-details", context);
            apiManager.userPickupOrderDetailsResponse(apiCallBack, pickup_id);
        }
    }


    /**
     * Returns early without a view or without both positions. Each position becomes a "lat,lng"
     * string, e.g. 1.5 and 2.25 give "1.5,2.25". With routes enabled, a request goes out only
     * while updateRoutes is true. A response that is not 200, has no body or does not report OK
     * leaves updateRoutes true, so the next location update retries.
     */
    private void getMapsDirections() {
        if (getView() == null) return;
        if (mCurrentLatLng == null || mOrderLatLng == null) return;

        String currentLatLng = mCurrentLatLng.latitude + "," + mCurrentLatLng.longitude;
        String orderLatLng = mOrderLatLng.latitude + "," + mOrderLatLng.longitude;

        if (isRouteEnabled) {
            if (updateRoutes)
                mMapsRepository.getDirections(currentLatLng, orderLatLng, new Callback<Directions>() {

                    @Override
                    public void onResponse(@NonNull Call<Directions> call, @NonNull Response<Directions> response) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                Directions directions = response.body();
                                // On OK, the route is drawn and saved, and further updates go
                                // through setMarker with the saved directions.
                                if (TextUtils.equals(directions.getStatus(), "OK")) {
                                    setMarkerAndRoutes(directions);
                                    lastSavedDirections = directions;
                                    updateRoutes = false;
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
                    public void onFailure(@NonNull Call<Directions> call, @NonNull Throwable t) {
                        Log.e("MapsRoute", Objects.requireNonNull(t.getMessage()));
                    }
                });
            else setMarker();
        } else {
            // With routes off, no request is ever made and only the two markers are redrawn.
            updateRoutes = false;
            setMarker();
        }
    }

    /**
     * Clears the map, then redraws both markers at the stored positions and the saved route, if
     * any. It relies on both positions being set, which getMapsDirections checks before calling
     * it.
     */
    private void setMarker() {

        if (getView() == null) return;
        if (mMap == null) return;

        mMap.clear();
        MarkerOptions startMarker = new MarkerOptions()
                .position(mCurrentLatLng)
                .title("Lokasi Anda")
                .icon(ConverterUtils.bitmapDescriptorFromVector(context, R.drawable.ic_tracker_scavenger));

        MarkerOptions endMarker = new MarkerOptions()
                .position(mOrderLatLng)
                .title("Lokasi Pickup Order")
                .icon(ConverterUtils.bitmapDescriptorFromVector(context, R.drawable.ic_tracker_user));

        mMap.addMarker(startMarker);
        mMap.addMarker(endMarker);

        // Setting the line / routes
        if (lastSavedDirections != null) {
            // Uses the first route's overview polyline; PolyUtil.decode turns the encoded string
            // into the LatLng points of the line.
            String points = lastSavedDirections.getRoutes().get(0).getOverviewPolyline().getPoints();
            PolylineOptions lineOptions = polylineRoute();
            List<LatLng> routePoints = PolyUtil.decode(points);
            for (int i = 0; i < routePoints.size(); i++) {
                LatLng point = routePoints.get(i);
                lineOptions.add(point);
            }

            // Drawing the route polyline in the Google Map
            mMap.addPolyline(lineOptions);
        }

        // Move the camera to the middle of two points
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(mCurrentLatLng);
        builder.include(mOrderLatLng);


        // Apply padding to the map
        try {
            // newLatLngBounds with only padding throws IllegalStateException if the map view has
            // not been laid out yet. The fallback passes explicit dimensions (screen width by 200
            // px, no padding) instead.
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 350));
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),
                    getResources().getDisplayMetrics().widthPixels, 200, 0));

        }
    }

    /**
     * Redraws from a fresh directions response. The markers use the first leg's start and end
     * locations, titled with its addresses, rather than the stored positions, and the camera fits
     * those two points.
     */
    private void setMarkerAndRoutes(Directions output) {
        if (getView() == null) return;
        if (mMap == null) return;

        mMap.clear();
        LegsItem legsInput = output.getRoutes().get(0).getLegs().get(0);

        String startAddress = legsInput.getStartAddress();
        LatLng startLatLng = new LatLng(legsInput.getStartLocation().getLat(), legsInput.getStartLocation().getLng());

        String endAddress = legsInput.getEndAddress();
        LatLng endLatLng = new LatLng(legsInput.getEndLocation().getLat(), legsInput.getEndLocation().getLng());

        String points = output.getRoutes().get(0).getOverviewPolyline().getPoints();

        MarkerOptions startMarker = new MarkerOptions()
                .position(startLatLng)
                .title(startAddress)
                .icon(ConverterUtils.bitmapDescriptorFromVector(context, R.drawable.ic_tracker_scavenger));

        MarkerOptions endMarker = new MarkerOptions()
                .position(endLatLng)
                .title(endAddress)
                .icon(ConverterUtils.bitmapDescriptorFromVector(context, R.drawable.ic_tracker_user));

        mMap.addMarker(startMarker);
        mMap.addMarker(endMarker);

        PolylineOptions lineOptions = polylineRoute();
        List<LatLng> routePoints = PolyUtil.decode(points);
        for (int i = 0; i < routePoints.size(); i++) {
            LatLng point = routePoints.get(i);
            lineOptions.add(point);
        }

        // Drawing the route polyline in the Google Map
        mMap.addPolyline(lineOptions);

        // Move the camera to the middle of two points
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(startLatLng);
        builder.include(endLatLng);


        // Apply padding to the map
        try {
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 350));
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),
                    getResources().getDisplayMetrics().widthPixels, 200, 0));
        }
    }

    /**
     * Shared line style for both drawing paths: width converted by px2dip from the route thickness
     * constant, geodesic, butt caps and round joints. The color uses the theme-aware getColor
     * overload on API 23 and up, and the older one below that.
     */
    private PolylineOptions polylineRoute() {
        PolylineOptions options = new PolylineOptions();
        options.width(CommonUtils.px2dip(context, AppConstant.ROUTE_POLYLINE_THICKNESS));
        options.geodesic(true);
        options.startCap(new ButtCap());
        options.endCap(new ButtCap());
        options.jointType(JointType.ROUND);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            options.color(getResources().getColor(R.color.routeColor, Objects.requireNonNull(getContext()).getTheme()));
        } else {
            options.color(getResources().getColor(R.color.routeColor));
        }
        return options;
    }

    /**
     * Asks the fused provider for its cached last location, which can be null when none exists;
     * nothing is drawn then. On success it stores mCurrentLatLng, adds a marker, and centers at
     * zoom 15. It does not request a route; the first location broadcast does that.
     */
    private void initFirsLocation() {

        if (getView() == null) return;
        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getView().getContext());
        mFusedLocationClient.getLastLocation().addOnSuccessListener(location -> {

            if (location == null) return;
            if (mMap == null) return;

            // Add marker
            mCurrentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(mCurrentLatLng);
            markerOptions.icon(ConverterUtils.bitmapDescriptorFromVector(context, R.drawable.ic_tracker_scavenger));
            mMap.addMarker(markerOptions);

            // For zooming automatically to the location of the marker
            mMap.moveCamera(CameraUpdateFactory.newLatLng(mCurrentLatLng));
            mMap.animateCamera(CameraUpdateFactory.zoomTo(15));
        });
    }

    /**
     * Reached only after the permission check in onViewCreated or onRequestPermissionsResult,
     * which is what allows setMyLocationEnabled. The last location is fetched only when no
     * broadcast has set a position yet.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.getUiSettings().setTiltGesturesEnabled(false);
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.setMyLocationEnabled(true);

        if (mCurrentLatLng == null) {
            initFirsLocation();
        }
    }

    /**
     * Receives LatLng updates from the location service broadcast. Updates are ignored until the
     * details response sets sender_id. Each accepted update pushes a new record under "scavengers"
     * with sender_id as the scavenger id and a timestamp, then moves mCurrentLatLng and refreshes
     * the route or markers.
     */
    private BroadcastReceiver locationUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getParcelableExtra("com.alratec.scavanger.services.locationupdates.location") != null) {
                LatLng location = intent.getParcelableExtra("com.alratec.scavanger.services.locationupdates.location");

                // send data to firebase after getting a location update
                if (sender_id != null && location != null) {
                    String dateTime = CommonUtils.getCurrentDateTime();
                    scvLocationDetails.setScavengerId(sender_id);
                    scvLocationDetails.setOrderId(order_id);
                    scvLocationDetails.setLatitude(location.latitude);
                    scvLocationDetails.setLongitude(location.longitude);
                    scvLocationDetails.setDateTime(dateTime);
                    dbReference.push().setValue(scvLocationDetails);

                    mCurrentLatLng = new LatLng(location.latitude, location.longitude);
                    getMapsDirections();
                }
            }
        }
    };

    @Override
    public void onResume() {
        // Registered in onResume and removed in onPause, so location updates are handled and
        // reported only while this screen is resumed.
        LocalBroadcastManager.getInstance(context).registerReceiver(locationUpdateReceiver, new IntentFilter("com.alratec.scavanger.services.locationupdates.broadcast"));
        super.onResume();
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(locationUpdateReceiver);
        super.onPause();
    }

    /**
     * Formats the cart totals; for example, price 50 and quantity 3 show "(50 DTBM)" and "3
     * items".
     */
    public void setTotal(int price, int quantity) {
        binding.tvtotalpickuprequest.setText("(" + price + " DTBM)");
        binding.totalQuantity.setText(quantity + " items");
    }

    /**
     * Reads the unread count from the CHAT_COUNT preference rather than from the intent. 0 hides
     * the badge; any other value shows it with that number.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int chat_request_refresh_count = SavedPrefManager.getIntPreferences(context, "CHAT_COUNT");
            if (chat_request_refresh_count == 0) {
                binding.chatCountBadge.setVisibility(View.INVISIBLE);
            } else {
                binding.chatCountBadge.setVisibility(View.VISIBLE);
                binding.chatCountBadge.setText(chat_request_refresh_count + "");
            }
        }
    };

}
