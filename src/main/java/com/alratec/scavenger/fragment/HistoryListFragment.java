/*
 * Shows the list of finished orders. Each onResume calls the "scavanger/display-finished-order"
 * endpoint; a non-empty result replaces the contents of models and a new OrderHistoryAdapter is
 * built over it, while an empty list or an error response hides the list area and shows the
 * no-records text. setToolbar rearranges the activity's shared toolbar when the view is created
 * and onDetach sets those views back the other way, also showing bottomNav. The binding and models
 * fields are shared between the lifecycle methods and the API callback, which runs after
 * onCreateView has returned.
 */
package com.alratec.scavenger.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alratec.scavenger.R;
import com.alratec.scavenger.activity.MainHomeActivity;
import com.alratec.scavenger.adapter.OrderHistoryAdapter;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.apiResponse.SettledOrderResponse;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.databinding.FragmentHistoryListBinding;

import java.util.ArrayList;
import java.util.Objects;

public class HistoryListFragment extends Fragment {

    /**
     * Assigned in onCreateView; the API callback later writes the list and the empty-state text
     * through it.
     */
    private FragmentHistoryListBinding binding;
    private Context context;
    /**
     * One list reused across refreshes; each successful non-empty response clears it before
     * refilling, so repeated resumes do not duplicate rows.
     */
    private ArrayList<SettledOrderResponse> models = new ArrayList<>();
    /**
     * Builds a new vertical layout manager and a new adapter on every call, so each refresh
     * replaces the previous adapter; the parameter has the same name as the field and callers pass
     * the field itself.
     */
    private void setRecyclerView(ArrayList<SettledOrderResponse> models)
    {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.pickuporderrecyclerview.setLayoutManager(linearLayoutManager);
        OrderHistoryAdapter orderHistoryAdapter = new OrderHistoryAdapter(models,context);
        binding.pickuporderrecyclerview.setAdapter(orderHistoryAdapter);
        // The adapter has just been attached with its data, so this call only asks the list to
        // draw what it already holds.
        orderHistoryAdapter.notifyDataSetChanged();
    }

    private void initializeControl() {
        setToolbar();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history_list,container,false);
        // The host activity is stored for later use by getListHistoryApi, which runs from onResume
        // after this method.
        context = getActivity();
        initializeControl();
        // Replaces any listener another screen set on this activity-owned toolbar icon; tapping it
        // starts MainHomeActivity.
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(),MainHomeActivity.class));
        });
        return  binding.getRoot();
    }

    /**
     * Fetching here rather than in onCreateView reloads the list each time the fragment comes back
     * to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        getListHistoryApi();
    }

    private void setToolbar() {
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage3).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage4).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext1).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext3).setVisibility(View.GONE);
        getActivity().findViewById(R.id.maintoolbartext2).setVisibility(View.VISIBLE);
        ((TextView) getActivity().findViewById(R.id.maintoolbartext2)).setText(getResources().getString(R.string.history));
    }

    /**
     * Flips the toolbar views that setToolbar changed and shows bottomNav, but does not touch
     * maintoolimage4, which keeps whatever visibility it last had.
     */
    @Override
    public void onDetach() {
        super.onDetach();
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
     * When offline no request is made and no dialog appears, so the list and empty text keep their
     * previous state.
     */
    private void getListHistoryApi() {
        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);
            apiManager.userGetFinishedOrder(new ApiCallBack<>(new ApiResponseListener<ArrayList<SettledOrderResponse>>() {
                @Override
                public void onApiSuccess(ArrayList<SettledOrderResponse> response, String url) {
                    ProgressDialogUtils.dismiss();
                    // A response with size zero takes the empty-state branch rather than building
                    // an adapter over an empty list.
                    if (response.size() > 0) {
                        // Clearing first makes the field mirror exactly the latest response.
                        models.clear();
                        models.addAll(response);
                        setRecyclerView(models);
                        binding.nestedScrollView.setVisibility(View.VISIBLE);
                        binding.tvnorecordsPickupOrder.setVisibility(View.GONE);

                    } else {
                        binding.nestedScrollView.setVisibility(View.GONE);
                        binding.tvnorecordsPickupOrder.setVisibility(View.VISIBLE);
                        // The no-records text is set from a string resource each time the empty
                        // state is shown.
                        binding.tvnorecordsPickupOrder.setText(R.string.re);
                    }
                }

                // An error response hides the list area and shows the no-records text.
                @Override
                public void onApiError(String errorMessage, String url) {
                    ProgressDialogUtils.dismiss();
                    binding.nestedScrollView.setVisibility(View.GONE);
                    binding.tvnorecordsPickupOrder.setVisibility(View.VISIBLE);
                    binding.tvnorecordsPickupOrder.setText(R.string.re);
                }

                // A failure only closes the dialog; whatever list or empty state was showing
                // before stays on screen.
                @Override
                public void onApiFailure(String errorMessage, String url) {
                    ProgressDialogUtils.dismiss();
                }
            }, "scavanger/display-finished-order", context));
        }
    }

}
