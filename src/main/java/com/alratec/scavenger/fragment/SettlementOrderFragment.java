/*
 * Lists the scavenger's ongoing settlement orders and lets the user open each one as a QR screen
 * or cancel it. The list is fetched on every resume and bound through a fresh adapter. A "no
 * records" text replaces the list when it is empty or the request returns an error. The activity's
 * shared toolbar is set up when the view is created and restored, along with the bottom
 * navigation, when the fragment detaches. A confirmed cancel posts the order id and moves to the
 * order screen on success; if that swap throws, the list is reloaded instead.
 */
package com.alratec.scavenger.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alratec.scavenger.R;
import com.alratec.scavenger.activity.DisplaySettledOrderActivity;
import com.alratec.scavenger.activity.MainHomeActivity;
import com.alratec.scavenger.adapter.SettledOrderAdapter;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.apiResponse.GetOrderResponse;
import com.alratec.scavenger.api.apiResponse.SettledOrderResponse;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.databinding.FragmentSettlementOrderFragmentBinding;

import java.util.ArrayList;
import java.util.Objects;

public class SettlementOrderFragment extends Fragment {
    FragmentSettlementOrderFragmentBinding binding;
    Context context;
    /**
     * Copy of the last non-empty list from the server; an empty reply leaves it unchanged.
     */
    private ArrayList<SettledOrderResponse> models = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settlement_order_fragment,
                container, false);
        // The activity serves as the context for API calls, dialogs and the adapter.
        context = getActivity();
        initializeControl();
        // The second toolbar image, made visible by setToolbar just before, starts the home
        // activity.
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), MainHomeActivity.class));
                    }
                });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in onCreateView refreshes the list each time this screen
        // returns. No progress dialog is opened for this call, so the flag is false and success
        // does not dismiss one.
        getOnGoingSettlementApi(false);
    }

    /**
     * Builds a new layout manager and adapter over the given list on each call, replacing any
     * earlier adapter. The adapter reports taps with an action string: "qr_code" opens the order
     * screen, and "cancel_order" asks for confirmation first. Any other string does nothing.
     */
    private void setRecyclerView(ArrayList<SettledOrderResponse> orders) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.pickuporderrecyclerview.setLayoutManager(linearLayoutManager);
        SettledOrderAdapter settledOrderAdapter = new SettledOrderAdapter(orders, context);
        settledOrderAdapter.setOnPickUpItemClickListener((settledOrderResponse, action) -> {
                    if (action.equals("qr_code")) {
                        Intent intent = new Intent(getContext(), DisplaySettledOrderActivity.class);
                        // The order is passed as an intent extra, which requires
                        // SettledOrderResponse to be Serializable or Parcelable.
                        intent.putExtra("order", settledOrderResponse);
                        startActivity(intent);
                    } else if (action.equals("cancel_order")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage(R.string.cancel_alert);
                        builder.setPositiveButton(R.string.ye, (dialog, id) -> {
                            cancelOnGoingSettlementOrder(settledOrderResponse.getId());
                            dialog.dismiss();

                        });
                        builder.setNegativeButton(R.string.no, (dialog, id) -> {
                            dialog.dismiss();

                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                    }

                }
        );
        binding.pickuporderrecyclerview.setAdapter(settledOrderAdapter);
        settledOrderAdapter.notifyDataSetChanged();

    }

    private void initializeControl() {
        setToolbar();
    }

    /**
     * Shows the toolbar with the second image and the ongoing-settlement title, and hides the
     * other icons and texts; onDetach reverses each of these settings.
     */
    private void setToolbar() {
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setVisibility(View.VISIBLE);

        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage3).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext1).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext3).setVisibility(View.GONE);

        getActivity().findViewById(R.id.maintoolbartext2).setVisibility(View.VISIBLE);
        TextView textView = getActivity().findViewById(R.id.maintoolbartext2);
        textView.setText(getResources().getString(R.string.ongoing_settlement));

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Returns the shared toolbar to its default layout and also shows the bottom navigation.
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setVisibility(View.GONE);

        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage3).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext1).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext2).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext3).setVisibility(View.VISIBLE);

        getActivity().findViewById(R.id.bottomNav).setVisibility(View.VISIBLE);
    }


    /**
     * Fetches the ongoing settlements without opening a progress dialog itself. The flag says
     * whether a dialog opened by the caller should close on success: onResume passes false, and
     * the cancel path passes true so the dialog from cancelOnGoingSettlementOrder closes. Error
     * and failure dismiss in every case. Offline, nothing happens and the current view stays as it
     * is.
     */
    private void getOnGoingSettlementApi(boolean onSuccessDismissProgressDialog) {
        if (CommonUtils.isOnline(context)) {
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack apiCallBack = new ApiCallBack<>(new ApiResponseListener<ArrayList<SettledOrderResponse>>() {
                @Override
                public void onApiSuccess(ArrayList<SettledOrderResponse> settledOrderResponse, String url) {
                    // An empty list swaps the scroll view for the "no records" text, and a
                    // non-empty one switches them back.
                    if (settledOrderResponse.size() > 0) {
                        models.clear();
                        models.addAll(settledOrderResponse);
                        setRecyclerView(settledOrderResponse);
                        binding.nestedScrollView.setVisibility(View.VISIBLE);
                        binding.tvnorecordsPickupOrder.setVisibility(View.GONE);
                    } else {
                        binding.nestedScrollView.setVisibility(View.GONE);
                        binding.tvnorecordsPickupOrder.setVisibility(View.VISIBLE);
                        binding.tvnorecordsPickupOrder.setText(R.string.re);
                    }

                    if(onSuccessDismissProgressDialog){
                        ProgressDialogUtils.dismiss();
                    }
                }

                @Override
                public void onApiError(String message, String url) {
                    // An error clears the list view the same way an empty reply does and shows the
                    // server message.
                    ProgressDialogUtils.dismiss();
                    Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                    binding.nestedScrollView.setVisibility(View.GONE);
                    binding.tvnorecordsPickupOrder.setVisibility(View.VISIBLE);
                    binding.tvnorecordsPickupOrder.setText(R.string.re);

                }

                @Override
                public void onApiFailure(String message, String url) {
                    // A failure keeps whatever list was shown before.
                    Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                    ProgressDialogUtils.dismiss();
                }
            }, "scavanger/display-settled-order", context);
            apiManager.userGetOnGoingSettleOrder(apiCallBack);
        }

    }


    /**
     * Cancels the order with the given id after the user confirms. On success the order screen
     * replaces the content frame and is put on the back stack, so back returns here and onResume
     * reloads the list. Offline, no request is sent and no message is shown.
     */
    private void cancelOnGoingSettlementOrder(Integer teamOrderId) {
        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack apiCallBack = new ApiCallBack<>(new ApiResponseListener<GetOrderResponse>() {
                @Override
                public void onApiSuccess(GetOrderResponse response, String url) {

                    try {
                        // The progress dialog is dismissed only after the commit. If anything here
                        // throws, the catch path dismisses it through the reload with true.
                        Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
                                new FragmentOrder()).addToBackStack(null).commit();
                        ProgressDialogUtils.dismiss();
                    } catch (Exception e) {
                        // Reload the list if the order screen can't be shown
                        getOnGoingSettlementApi(true);
                    }

                }

                @Override
                public void onApiError(String message, String url) {
                    Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                    ProgressDialogUtils.dismiss();
                }

                @Override
                public void onApiFailure(String message, String url) {
                    Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                    ProgressDialogUtils.dismiss();
                }
            }, "scavanger/cancel-to-wastebank", context);
            apiManager.cancelOrderToWastebank(apiCallBack, teamOrderId);
        }

    }

}
