/*
 * Shows the user's payout-request history as a vertical list fetched from the server, or a
 * no-records text when there is nothing to show. onCreateView inflates the binding, starts the
 * request, reconfigures the host activity's shared toolbar and makes its second image replace the
 * content frame with FragmentDTBMSelectPayout. The request callbacks either hand the response to
 * setRecyclerView or swap the list container for the no-records text. onDetach sets the same
 * toolbar views back to their other visibility set, because the next fragment inherits them.
 */
package com.alratec.scavenger.fragment;

import android.content.Context;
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
import com.alratec.scavenger.adapter.HistoryAdapter;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.apiResponse.RequestPayoutHistoryResponse;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.databinding.FragmentHistoryBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PayoutHistoryFragment extends Fragment {
    /**
     * Assigned in onCreateView before the request is issued, so every callback below can write
     * into it.
     */
    private FragmentHistoryBinding binding;
    /**
     * Holds a copy of the last non-empty response; it is cleared before each refill so repeated
     * successes do not stack duplicates.
     */
    private List<RequestPayoutHistoryResponse> models = new ArrayList<>();
    /**
     * The host activity, captured at view creation and used for the connectivity check, progress
     * dialog, ApiManager and layout manager.
     */
    private Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation comes first because the API callbacks and the list setup both write into this
        // binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        context = getActivity();
        requestPayoutHistoryApi();
        setToolbar();
        //Toolbar Back Arrow
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setOnClickListener(view -> Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new FragmentDTBMSelectPayout())
                .commit());
        return binding.getRoot();
    }

    private void setRecyclerView(List<RequestPayoutHistoryResponse> list) {
        // A new layout manager and adapter are built on every call, so each result fully replaces
        // what was shown before.
        LinearLayoutManager layoutHomeList = new LinearLayoutManager(context);
        layoutHomeList.setOrientation(RecyclerView.VERTICAL);
        // Reverse layout puts item 0 at the bottom, so a response [A, B, C] reads C, B, A from top
        // to bottom.
        layoutHomeList.setReverseLayout(true);
        binding.recyclerviewhistory.setLayoutManager(layoutHomeList);
        // The adapter is given the response list itself, not the models copy.
        HistoryAdapter adapter = new HistoryAdapter(list);
        binding.recyclerviewhistory.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * Hides the default images and texts, shows the back arrow and the centre title set to
     * R.string.riw; maintoolbartext2 is looked up on the activity directly rather than inside
     * toolbarmain.
     */
    private void setToolbar() {
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage3).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage4).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext1).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext3).setVisibility(View.GONE);
        getActivity().findViewById(R.id.maintoolbartext2).setVisibility(View.VISIBLE);
        ((TextView) getActivity().findViewById(R.id.maintoolbartext2)).setText(R.string.riw);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restores the default toolbar set, with maintoolbarimage2 hidden again; maintoolimage4
        // stays hidden in both this set and setToolbar.
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage3).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage4).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext1).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext2).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext3).setVisibility(View.VISIBLE);
    }

    //region ================== API =====================

    private void requestPayoutHistoryApi() {
        // When offline, no dialog is shown, nothing is requested and no message appears; the
        // screen keeps its inflated state.
        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack<List<RequestPayoutHistoryResponse>> apiCallBackRequestPayoutHistory = new ApiCallBack<>(new ApiResponseListener<List<RequestPayoutHistoryResponse>>() {
                @Override
                public void onApiSuccess(List<RequestPayoutHistoryResponse> response, String url) {
                    ProgressDialogUtils.dismiss();
                    // An empty list is handled exactly like an API error: the list container is
                    // hidden and the R.string.re text is shown.
                    if (response.size() > 0) {
                        models.clear();
                        models.addAll(response);
                        setRecyclerView(response);
                    } else {
                        binding.linearLayoutHistory.setVisibility(View.GONE);
                        binding.tvnorecordshistory.setVisibility(View.VISIBLE);
                        binding.tvnorecordshistory.setText(R.string.re);
                    }
                }

                @Override
                public void onApiError(String error, String url) {
                    ProgressDialogUtils.dismiss();
                    binding.linearLayoutHistory.setVisibility(View.GONE);
                    binding.tvnorecordshistory.setVisibility(View.VISIBLE);
                    binding.tvnorecordshistory.setText(R.string.re);

                }

                @Override
                public void onApiFailure(String message, String url) {
                    // A failure only dismisses the dialog, so neither the list nor the no-records
                    // text is changed.
                    ProgressDialogUtils.dismiss();
                }
            }, "scavanger/request-payout-history", context);
            apiManager.getRequestPayoutHistory(apiCallBackRequestPayoutHistory);

        }
    }

    //endregion
}
