/*
 * Full-screen page that shows partnership text, fetched from the terms-and-conditions endpoint and
 * rendered from HTML. On creation it hides the activity's toolbar and bottom navigation, and
 * onDetach restores both to the home layout. The back arrow replaces the page with ProfileFragment
 * in the content frame.
 */
package com.alratec.scavenger.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alratec.scavenger.R;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.apiResponse.TermsAndConditionsResponse;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.databinding.FragmentPartnerShipAgreementBinding;

import java.util.Objects;

public class PartnerShipAgreement extends Fragment {
    private FragmentPartnerShipAgreementBinding binding;
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_partner_ship_agreement, container, false);
        context = getActivity();
        // The toolbar and bottom navigation are hidden before the request starts, so the page is
        // full screen while it loads.
        setToolbar();
        setBottomNavigation();
        termsAndConditionsApi();

        binding.ivpartnerback.setOnClickListener(v -> {
            // Replaces the content frame with a new ProfileFragment without a back-stack entry.
            // This detaches this fragment, which runs the restore in onDetach.
            Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new ProfileFragment()).commit();
        });
        return binding.getRoot();
    }

    private void setBottomNavigation() {
        Objects.requireNonNull(getActivity()).findViewById(R.id.bottomNav).setVisibility(View.GONE);
    }

    private void setToolbar() {
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).setVisibility(View.GONE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restores the bottom navigation and the home toolbar state that setToolbar and
        // setBottomNavigation hid, so the next screen does not open without them.
        Objects.requireNonNull(getActivity()).findViewById(R.id.bottomNav).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage3).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage4).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext1).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext2).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext3).setVisibility(View.VISIBLE);
    }

    private void termsAndConditionsApi() {
        // When offline, no request is made and no message is shown, so the description keeps its
        // layout text.
        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack<TermsAndConditionsResponse> apiCallBack = new ApiCallBack<>(new ApiResponseListener<TermsAndConditionsResponse>() {
                @Override
                public void onApiSuccess(TermsAndConditionsResponse response, String url) {
                    ProgressDialogUtils.dismiss();
                    String description = response.getDescription();
                    // Html.fromHtml turns the HTML description into styled text for the view.
                    binding.tvpartnershipdescription.setText(Html.fromHtml(description));
                }

                @Override
                public void onApiError(String responseMessage, String url) {
                    // Errors and failures only close the progress dialog and leave the text
                    // unchanged.
                    ProgressDialogUtils.dismiss();
                }

                @Override
                public void onApiFailure(String failureMessage, String url) {
                    ProgressDialogUtils.dismiss();
                }
            }, "static-content/get-terms-and-conditions", context);
            apiManager.userTermsAndConditionsResponse(apiCallBack);
        }
    }
}
