/*
 * Shows the finished state of a pickup and the choices that follow it. On view creation it reads
 * the current pickup id from the "order_id" preference, clears the picking-up flag, loads the
 * pickup's total, and adjusts the shared activity toolbar. Its buttons start a new order from the
 * home activity or open the waste-bank choice, which is hidden when the screen was opened from the
 * order list. The toolbar is set again when this fragment detaches, with the reject button shown.
 */
package com.alratec.scavenger.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alratec.scavenger.R;
import com.alratec.scavenger.activity.MainHomeActivity;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.apiResponse.PickupOrderDetails.PickupOrderDetailsResponse;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.databinding.FragmentPickupScreenFragment3Binding;

import java.util.Objects;

public class PickupScreenFragment3 extends Fragment {
    private FragmentPickupScreenFragment3Binding binding;
    private Context context;
    private String pickup_id;
    /**
     * Set from the "referer.list" argument; stays false when no arguments are passed.
     */
    boolean isFromListOrder= false;

    public PickupScreenFragment3() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_screen_fragment3, container, false);
        context = getActivity();
        pickup_id=SavedPrefManager.getStringPreferences(context,"order_id");
        // Cleared on entry so the app no longer treats a pickup as in progress once this screen is
        // reached.
        SavedPrefManager.savePreferenceBoolean(context, "IS_PICKING_UP",false);
        pickupOrderDetailsApi();
        setToolbar();
        binding.tvpickupanotherorder.setOnClickListener(v->{
            // Starts a fresh home activity and finishes this one.
            startActivity(new Intent(getActivity(), MainHomeActivity.class));
            Objects.requireNonNull(getActivity()).finish();
        });
        // The assignment sits inside the condition, so isFromListOrder is written only when
        // arguments exist; a true value hides the waste-bank button.
        if(getArguments()!=null && (isFromListOrder = getArguments().getBoolean("referer.list",false))) { binding.btnpickup3wastebank.setVisibility(View.GONE); }
        // Added to the back stack so back returns to this screen instead of leaving the activity.
        binding.btnpickup3wastebank.setOnClickListener(v-> Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.relativelayout,new ChoosePickupOrderFragment()).addToBackStack(null).commit());

        return binding.getRoot();
    }
    /**
     * Shows the toolbar with its cancel icon and title, and hides back, chat and the reject button
     * used by PickupRequestFragment.
     */
    private void setToolbar() {
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.ivcan).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.ivtoobarback2).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.tvpickuprequest).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.tvchattoolbar).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.btnreject).setVisibility(View.GONE);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Same toolbar state as setToolbar except that the reject button is made visible again.
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.ivcan).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.ivtoobarback2).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.tvpickuprequest).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.tvchattoolbar).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.btnreject).setVisibility(View.VISIBLE);

    }
    /**
     * Offline, the request is skipped with no message, so the total is left as laid out.
     */
    private void pickupOrderDetailsApi() {
        if(CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager manager = new ApiManager(context);
            ApiCallBack<PickupOrderDetailsResponse> callBack = new ApiCallBack<>(new ApiResponseListener<PickupOrderDetailsResponse>() {
                @Override
                public void onApiSuccess(PickupOrderDetailsResponse response, String url) {
                    ProgressDialogUtils.dismiss();
                    // Guards the view update, since getString throws when the fragment is no
                    // longer attached to its activity.
                    if (isAdded() || isVisible()) {
                        Integer total = response.getTotal();
                        // The total is shown followed by a space and a unit string, e.g. 12
                        // becomes "12 " plus that string.
                        binding.tvtotalcheck.setText(total + " " +getString(R.string.dddd));
                    }
                }

                @Override
                public void onApiError(String errorCode, String url) {
                    ProgressDialogUtils.dismiss();
                    Toast.makeText(context, errorCode, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onApiFailure(String failureMessage, String url) {
                    ProgressDialogUtils.dismiss();
                    Toast.makeText(context, failureMessage, Toast.LENGTH_SHORT).show();
                }
            },"scavanger/pick-up-order-details", context);
            manager.userPickupOrderDetailsResponse(callBack, pickup_id);
        }
    }
}
