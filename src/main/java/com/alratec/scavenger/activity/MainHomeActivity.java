/*
 * Main screen after login, with a toolbar showing the profile name and image and an online switch,
 * a bottom bar that swaps fragments into content_frame, and a badge for ongoing orders. onCreate
 * loads the profile, requests permissions and sends the saved online status back to the server. It
 * forwards to PickupRequestActivity when the "CHAT" extra is set. Server replies drive the UI: the
 * status reply saves "on_status" and sets the label, and the picked-up-orders reply, fetched on
 * create and on every resume, shows or hides the badge.
 */
package com.alratec.scavenger.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.karan.churi.PermissionManager.PermissionManager;
import com.alratec.scavenger.R;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.apiResponse.ActiveInactiveResponse;
import com.alratec.scavenger.api.apiResponse.PickedUpOrdersAllResponse;
import com.alratec.scavenger.api.apiResponse.ProfileResponse;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.databinding.ActivityMainBinding;
import com.alratec.scavenger.fragment.ChoosePickupOrderFragment;
import com.alratec.scavenger.fragment.FragmentDTBMSelectPayout;
import com.alratec.scavenger.fragment.FragmentOrder;
import com.alratec.scavenger.fragment.HistoryListFragment;
import com.alratec.scavenger.fragment.HomeFragment;
import com.alratec.scavenger.fragment.PickupOrderFragment1;
import com.alratec.scavenger.fragment.PickupScreenFragment4;
import com.alratec.scavenger.fragment.ProfileFragment;

import java.util.ArrayList;

public class MainHomeActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityMainBinding binding;
    Context context;
    /**
     * Read from saved preferences each time a status update succeeds.
     */
    String token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        context = this;
        profileApi();
        PermissionManager permissionManager = new PermissionManager() {
        };
        permissionManager.checkAndRequestPermissions(this);
        //ONLINE OFFLINE MODE
        boolean savedOnStatus = SavedPrefManager.getBooleanPreferences2(context,"on_status");
        ActiveInactiveAPI(savedOnStatus,false);
        // The switch is inverted, so checked means offline. A saved true leaves it unchecked.
        binding.toolbarmain.maintoolimage3.setChecked( !savedOnStatus);
        if (getIntent().getBooleanExtra("CHAT",false)){
            Intent intent = new Intent(this, PickupRequestActivity.class);
            intent.putExtra("CHAT",true);
            startActivity(intent);
        }
        // Reset to false each time this activity is created.
        SavedPrefManager.savePreferenceBoolean(context,"IS_PICKING_UP",false);
        // Home goes on the back stack, but onBackPressed is overridden, so a back press never pops
        // it.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new HomeFragment()).addToBackStack(null).commit();
        binding.toolbarmain.maintoolimage3.setOnClickListener(v -> changeOnlineStatus());
        checkForOnGoingOrder();
        setClickListener();
    }

    @Override
    protected void onResume() {
        // onCreate already calls this, so the first launch sends the request twice.
        checkForOnGoingOrder();
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // While PermissionManager's request (code 1212) is open, HomeFragment's own location
        // request is cancelled; once it is answered, Home is loaded again to load its map or ask.
        if (requestCode == 1212 && getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new HomeFragment()).commit();
        }
    }

    @Override
    public View onCreateView(String name, @NonNull Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    private void changeOnlineStatus() {
        // The switch has already toggled when the click arrives. Going from unchecked to checked
        // sends false, meaning offline.
        ActiveInactiveAPI(!binding.toolbarmain.maintoolimage3.isChecked(), true);
    }

    private void setClickListener() {
        binding.bottomNav.llhome.setOnClickListener(this);
        binding.bottomNav.llOrders.setOnClickListener(this);
        binding.bottomNav.llSettle.setOnClickListener(this);
        binding.bottomNav.llProfile.setOnClickListener(this);
        binding.bottomNav.llDTBM.setOnClickListener((this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llhome:
                // Only the home tab refreshes the toolbar profile before swapping in its fragment.
                profileApi();
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new HomeFragment()).addToBackStack(null).commit();
                break;
            case R.id.llOrders:
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new FragmentOrder()).addToBackStack(null).commit();
                break;
            case R.id.llSettle:
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new HistoryListFragment()).addToBackStack(null).commit();
                break;
            case R.id.llProfile:
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new ProfileFragment()).addToBackStack(null).commit();
                break;
            case R.id.llDTBM:
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new FragmentDTBMSelectPayout()).addToBackStack(null).commit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (f instanceof HomeFragment) {
            showAlert();
        }else if (f instanceof PickupScreenFragment4){
            // Starts a new MainHomeActivity on top of this one without finishing it.
            startActivity(new Intent(context,MainHomeActivity.class));
        }else if (f instanceof ChoosePickupOrderFragment){
            // The replacement is not added to the back stack.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new PickupOrderFragment1()).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new HomeFragment()).addToBackStack(null).commit();
        }

    }

    private void showAlert(){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setMessage(getResources().getString(R.string.exit_app));
        builder.setPositiveButton("YES", (dialog, which) -> {
                // finishAffinity also closes the activities below this one in the same task.
                finishAffinity();
                dialog.dismiss();
        });
        builder.setNegativeButton("NO", (dialog, which) -> dialog.dismiss());
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Maps a true status to 1 and a false one to 0, the integer sent as "is_online".
     */
    int scavengerStatus(boolean status) {
        if (status) {
            return 1;
        } else {
            return 0;
        }
    }
    boolean scavengerStatusToBoolean(int status) {
        // Any nonzero server value counts as online.
        return status != 0;
    }
    public void ActiveInactiveAPI(boolean status, boolean showProgressBar){
        // With no network, no request is sent and the saved status and label stay unchanged.
        if (CommonUtils.isOnline(context)) {
            if (showProgressBar) {
                ProgressDialogUtils.show(context, getResources().getString(R.string.update_status));
            }
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack apiCallBack = new ApiCallBack<>(new ApiResponseListener<ActiveInactiveResponse>() {
                @SuppressLint({"UseRequireInsteadOfGet", "SetTextI18n", "Recycle"})
                @Override
                public void onApiSuccess(ActiveInactiveResponse response, String url) {
                    ProgressDialogUtils.dismiss();
                    token = SavedPrefManager.getStringPreferences(context, "access_token");
                    // The label and saved preference follow the status the server returns, not the
                    // value that was sent.
                    int scavengerStatus = response.getOnline();
                    boolean onStatus = scavengerStatusToBoolean(scavengerStatus);
                    SavedPrefManager.savePreferenceBoolean(context, "on_status", onStatus);
                    // Any exception while setting the label is ignored, and the preference has
                    // already been saved by then.
                    try {
                        if (scavengerStatusToBoolean(scavengerStatus)) {
                            binding.toolbarmain.maintoolbartext3.setText(getResources().getString(R.string.active));
                        } else {
                            binding.toolbarmain.maintoolbartext3.setText(getResources().getString(R.string.not_active));
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onApiError(String error, String url) {
                    // On an error or failure the user sees a toast, and the preference and label
                    // keep their old values.
                    Toast.makeText(context, "Api ERROR:"+error, Toast.LENGTH_SHORT).show();
                    ProgressDialogUtils.dismiss();
                }

                @Override
                public void onApiFailure(String error, String url) {
                    Toast.makeText(context, "Api failure:"+error, Toast.LENGTH_SHORT).show();
                    ProgressDialogUtils.dismiss();
                }
            }, "scavanger/active-inactive-status", context);
            JsonObject jsonObject = new JsonObject();
            // The request body is {"is_online": 1} or {"is_online": 0}.
            jsonObject.addProperty("is_online", scavengerStatus(status));
            apiManager.userActiveInactive(apiCallBack, jsonObject);
        } else {
            Toast.makeText(context, "Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }
    private void checkForOnGoingOrder(){
        if (CommonUtils.isOnline(context)) {
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack<ArrayList<PickedUpOrdersAllResponse>> apiCallBack = new ApiCallBack<>(new ApiResponseListener<ArrayList<PickedUpOrdersAllResponse>>() {

                @Override
                public void onApiSuccess(ArrayList<PickedUpOrdersAllResponse> response, String url) {
                    // The badge appears if any order is not yet picked, and is hidden otherwise.
                    binding.bottomNav.isOnGoingBadge.setVisibility(View.GONE);
                    // An empty list leaves the badge hidden.
                    if (response.size() > 0) {
                        for (PickedUpOrdersAllResponse order : response) {
                            // A single unpicked order makes the badge visible, and the loop keeps
                            // running without changing it back.
                            if (!order.isPicked()) {
                                binding.bottomNav.isOnGoingBadge.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // Errors and failures leave the badge as it was.
                @Override
                public void onApiError(String error, String url) {

                }

                @Override
                public void onApiFailure(String error, String url) {

                }
            }, "scavanger/picked-up-orders", context);
            apiManager.userPickedUpOrdersAllResponse(apiCallBack);
        }
    }
    @SuppressLint("SetTextI18n")
    private void profileApi() {
        if (CommonUtils.isOnline(context)) {
            // This dialog is dismissed in every callback, whether the call succeeds, errors or
            // fails.
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack apiCallBack = new ApiCallBack<>(new ApiResponseListener<ProfileResponse>() {
                @SuppressLint("UseRequireInsteadOfGet")
                @Override
                public void onApiSuccess(ProfileResponse response, String url) {

                    ProgressDialogUtils.dismiss();
                    // A null profile only dismisses the dialog.
                    if (response != null) {

                        String name = response.getName();
                        binding.toolbarmain.maintoolbartext1.setText(name);
                        String image = response.getImage();
                        // The placeholder image shows while the image loads.
                        Glide.with(context).load(image).placeholder(R.drawable.uploadimage).into(binding.toolbarmain.maintoolbarimage);

                    }

                }

                @Override
                public void onApiError(String error, String url) {
                    ProgressDialogUtils.dismiss();

                }

                @Override
                public void onApiFailure(String error, String url) {
                    ProgressDialogUtils.dismiss();

                }
            }, "scavanger/get-profile", context);
            apiManager.userProfileResponse(apiCallBack);
        }
    }
}
