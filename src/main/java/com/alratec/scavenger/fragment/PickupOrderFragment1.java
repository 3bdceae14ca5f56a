/*
 * Lists the orders the scavenger has picked up, fetched from the picked-up-orders endpoint on view
 * creation and again on every resume. Tapping an order stores its id under "order_id" in
 * preferences and opens PickupRequestActivity with extras for its arrived and picked state. A
 * button replaces the content frame with ChoosePickupOrderFragment. The host toolbar is set up for
 * this screen, with its back arrow calling the activity's onBackPressed. onDetach restores the
 * toolbar and shows the bottom navigation again.
 */
package com.alratec.scavenger.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alratec.scavenger.R;
import com.alratec.scavenger.activity.PickupRequestActivity;
import com.alratec.scavenger.adapter.PickedUpOrderAdapter;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.apiResponse.PickedUpOrdersAllResponse;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.databinding.FragmentPickupOrderFragmentBinding;

import java.util.ArrayList;
import java.util.Objects;

public class PickupOrderFragment1 extends Fragment {
    private FragmentPickupOrderFragmentBinding binding;
    private Context context;
    /**
     * Copy of the last non-empty response, cleared before each refill.
     */
    private ArrayList<PickedUpOrdersAllResponse> models = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_order_fragment, container, false);
        context = getActivity();
        initializeControl();
        // Replaces any click listener another fragment left on the shared back-arrow view.
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setOnClickListener(view -> Objects.requireNonNull(getActivity()).onBackPressed());
        // onResume also fetches, and it runs after onCreateView on first display, so each success
        // rebuilds the adapter and the latest response is the one shown.
        PickedUpOrdersAllApi();
        binding.btngotowastebank.setOnClickListener(v -> Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new ChoosePickupOrderFragment())
                .commit());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on resume refreshes the list when the user returns from PickupRequestActivity
        // or another screen.
        PickedUpOrdersAllApi();
    }

    /**
     * No reverse layout here, so orders appear in the order the server returns them.
     */
    private void setRecyclerView(ArrayList<PickedUpOrdersAllResponse> response) {
        LinearLayoutManager layoutHomeList = new LinearLayoutManager(context);
        layoutHomeList.setOrientation(RecyclerView.VERTICAL);
        binding.pickuporderrecyclerview.setLayoutManager(layoutHomeList);
        PickedUpOrderAdapter adapter = new PickedUpOrderAdapter(response);
        adapter.setOnPickUpItemClickListener(order -> {
            // The order id travels through shared preferences instead of as an intent extra.
            SavedPrefManager.saveStringPreferences(context, "order_id", order.getOrderId());
            Intent intent = new Intent(context, PickupRequestActivity.class);
            //To Clear the Backstack
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // referer.list marks an entry from this list, while the status and picked extras copy
            // order.isArrived() and order.isPicked().
            intent.putExtra("referer.list", true);
            intent.putExtra("referer.list.status", order.isArrived());
            intent.putExtra("referer.list.picked", order.isPicked());
            startActivity(intent);
        });
        binding.pickuporderrecyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initializeControl() {
        setToolbar();
    }

    /**
     * Same toolbar setup as the payout screen except that maintoolimage4 is not touched, and the
     * title is R.string.pic.
     */
    private void setToolbar() {
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage3).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext1).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext3).setVisibility(View.GONE);
        getActivity().findViewById(R.id.maintoolbartext2).setVisibility(View.VISIBLE);
        ((TextView) getActivity().findViewById(R.id.maintoolbartext2)).setText(R.string.pic);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Besides restoring the toolbar set, this also makes the activity's bottomNav visible
        // again.
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage3).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext1).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext2).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext3).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.bottomNav).setVisibility(View.VISIBLE);
    }

    //region =============== API ===============
    private void PickedUpOrdersAllApi() {
        // When offline, no request is made and no message is shown; the previous list stays as it
        // was.
        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack<ArrayList<PickedUpOrdersAllResponse>> apiCallback = new ApiCallBack<>(new ApiResponseListener<ArrayList<PickedUpOrdersAllResponse>>() {
                @Override
                public void onApiSuccess(ArrayList<PickedUpOrdersAllResponse> response, String url) {
                    ProgressDialogUtils.dismiss();
                    // A non-empty result shows the list, hides the empty text and shows the
                    // button.
                    if (response.size() > 0) {
                        models.clear();
                        models.addAll(response);
                        setRecyclerView(response);
                        binding.nestedScrollView.setVisibility(View.VISIBLE);
                        binding.tvnorecordsPickupOrder.setVisibility(View.GONE);
                        binding.btngotowastebank.setVisibility(View.VISIBLE);
                    } else {
                        // An empty result leaves the button's visibility unchanged.
                        binding.nestedScrollView.setVisibility(View.GONE);
                        binding.tvnorecordsPickupOrder.setVisibility(View.VISIBLE);
                        binding.tvnorecordsPickupOrder.setText(R.string.re);
                    }
                }

                @Override
                public void onApiError(String error, String url) {
                    ProgressDialogUtils.dismiss();
                    binding.nestedScrollView.setVisibility(View.GONE);
                    binding.tvnorecordsPickupOrder.setVisibility(View.VISIBLE);
                    binding.tvnorecordsPickupOrder.setText(R.string.re);
                    // Unlike the empty-result branch, an error also hides the go-to-waste-bank
                    // button.
                    binding.btngotowastebank.setVisibility(View.GONE);
                }

                @Override
                public void onApiFailure(String message, String url) {
                    // A failure only dismisses the dialog and leaves the current views as they
                    // are.
                    ProgressDialogUtils.dismiss();
                }
            }, "scavanger/picked-up-orders", context);
            apiManager.userPickedUpOrdersAllResponse(apiCallback);
        }

    }
    //endregion
}
