/*
 * Shows the DTBM payout choice screen inside the host activity's content frame. On view creation
 * it rearranges the activity's shared toolbar, requests the DTBM amount from the
 * "scavanger/get-DTBM" endpoint, and wires clicks that swap the content frame to the offline
 * payout, bank payout or payout history fragment, or start MainHomeActivity. The toolbar views
 * belong to the activity, so setToolbar sets their visibility for this screen and onDetach flips
 * them the other way and shows bottomNav. The amount label is filled only from a successful
 * response; errors and failures just close the progress dialog.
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

import com.alratec.scavenger.R;
import com.alratec.scavenger.activity.MainHomeActivity;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.apiResponse.GetDTBMResponse;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.databinding.FragmentDtbmSelectPayoutBinding;
import com.alratec.scavenger.util.ConverterUtils;

import java.util.Objects;

public class FragmentDTBMSelectPayout extends Fragment {

    /**
     * Kept as a field because the API callback writes the amount into it after onCreateView has
     * returned.
     */
    private FragmentDtbmSelectPayoutBinding binding;
    /**
     * The host activity, used by getDtbmResponse for the online check, the progress dialog and
     * ApiManager.
     */
    private Context context;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dtbm_select_payout, container, false);
        setToolbar();
         // Must be assigned before getDtbmResponse runs; setToolbar above does not need it because
         // it calls getActivity directly.
         context = getActivity();
         getDtbmResponse();
        // The listener is set on a view owned by the activity, so it replaces any listener another
        // screen put on the same toolbar icon.
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage4).setOnClickListener(v -> {
            // The transaction is not added to the back stack, so the back button cannot pop back
            // to this screen.
            Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new PayoutHistoryFragment()).commit();
        });
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(),MainHomeActivity.class));
        });
        // Each payout button swaps the whole content frame to its payout fragment without adding a
        // back-stack entry.
        binding.offlinePayoutBT.setOnClickListener(view -> {
            Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new FragmentDTBMOfflinePayout()).commit();
        });
        binding.bankTransferBT.setOnClickListener(view -> {
            Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new FragmentDTBMBankPayout()).commit();

        });
        return binding.getRoot();
    }
    /**
     * Hides maintoolbarimage, maintoolimage3, maintoolbartext1 and maintoolbartext3, shows the
     * second image, the history icon maintoolimage4 and maintoolbartext2, and sets the title text
     * to "DTBM".
     */
    private void setToolbar() {
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage3).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage4).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext1).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext3).setVisibility(View.GONE);
        // maintoolbartext2 is looked up from the activity root rather than inside toolbarmain; the
        // same view is then cast to TextView for the title.
        getActivity().findViewById(R.id.maintoolbartext2).setVisibility(View.VISIBLE);
        ((TextView) getActivity().findViewById(R.id.maintoolbartext2)).setText("DTBM");

    }

    /**
     * Sets each toolbar view to the opposite of what setToolbar chose and also makes the
     * activity's bottomNav visible.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage3).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage4).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext1).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext2).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext3).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.bottomNav).setVisibility(View.VISIBLE);

    }

    /**
     * When CommonUtils.isOnline reports no connection nothing is requested and no dialog is shown,
     * so the amount label keeps its layout value.
     */
    private void getDtbmResponse() {
        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);
            apiManager.userGetDtbmResponse(new ApiCallBack<>(new ApiResponseListener<GetDTBMResponse>() {
                @Override
                public void onApiSuccess(GetDTBMResponse response, String url) {
                    ProgressDialogUtils.dismiss();
                    // The raw amount from the response is passed through
                    // ConverterUtils.getFormattedAmount before display.
                    binding.tvgetdtbmamount.setText(ConverterUtils.getFormattedAmount(response.getAmount()));
                }

                // Error and failure only dismiss the dialog, leaving the amount label unchanged
                // and showing no message.
                @Override
                public void onApiError(String errorMessage, String url) {
                    ProgressDialogUtils.dismiss();
                }

                @Override
                public void onApiFailure(String errorMessage, String url) {
                    ProgressDialogUtils.dismiss();
                }
            }, "scavanger/get-DTBM", context));
        }
    }
}
