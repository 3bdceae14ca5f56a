/*
 * Lets the user type a DTBM amount and request an offline payout of it. When the view is created,
 * two requests start: one for the minimum payout from app config and one for the current balance,
 * which is shown in tvgetdtbmamount. The request button checks the typed amount against both and
 * then sends a request with payout_type "Offline" and empty bank fields. On success the balance is
 * fetched again and content_frame switches to PayoutHistoryFragment. The toolbar is set up on
 * create and restored in onDetach.
 */
package com.alratec.scavenger.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.alratec.scavenger.R;
import com.alratec.scavenger.activity.MainHomeActivity;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.apiResponse.GetDTBMResponse;
import com.alratec.scavenger.api.apiResponse.RequestPayoutDTBMResponse;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.databinding.FragmentDtbmOfflinePayoutBinding;
import com.alratec.scavenger.model.AppConfig;
import com.alratec.scavenger.util.ConverterUtils;

import java.util.List;
import java.util.Objects;

public class FragmentDTBMOfflinePayout extends Fragment {

    private FragmentDtbmOfflinePayoutBinding binding;
    private Context context;
    /**
     * Holds 0 until the app-config answer arrives. If that call fails or the key is missing, the
     * minimum check lets through any amount of 0 or more.
     */
    private int minimumPayoutLimit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dtbm_offline_payout, container, false);
        setToolbar();
        context = getActivity();

        // Neither request waits for the other. The minimum and the balance text may still be unset
        // when the user first taps the button.
        getMinimumRequestPayoutLimit();
        getDtbmResponse();

        // On this screen the back icon always replaces content_frame with PayoutHistoryFragment
        // instead of going back through the back stack.
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage4).setOnClickListener(view -> {
           Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
                    new PayoutHistoryFragment()).commit();
        });

        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MainHomeActivity.class));
        });

        // Checks run in this order: empty input, not a whole number of up to nine digits, below
        // the minimum, above the balance. Only the first failing check sets an error.
        binding.btnrequestPayout.setOnClickListener(view -> {
            String dtbmInput = binding.etdtbm.getText().toString();
            if (dtbmInput.isEmpty()) {
                binding.etdtbm.requestFocus();
                binding.etdtbm.setError("DTBM tidak boleh kosong!");
            } else if (binding.etdtbm.length() == 0) {
                binding.etdtbm.setError("DTBM tidak boleh kosong!");
            } else if (!dtbmInput.matches("\\d{1,9}")) {
                // Only whole amounts that fit an int are parsed below.
                binding.etdtbm.setError("DTBM tidak valid!");
            } else if (Integer.parseInt(dtbmInput) < minimumPayoutLimit) {
                binding.etdtbm.setError("Minimal payout adalah " + ConverterUtils.getFormattedAmount(minimumPayoutLimit));
            } else if (Integer.parseInt(dtbmInput) > getIntValue(binding.tvgetdtbmamount.getText().toString())) {
                binding.etdtbm.setError("Request anda melebihi saldo!");
            } else {
                Toast.makeText(context, "Mengirim permintaan..", Toast.LENGTH_SHORT).show();
                //api call offline payout
                offlineRequestPayout();
            }
        });

        return binding.getRoot();
    }

    /**
     * Same digit-stripping parse as on the bank summary screen. It serves both the balance text
     * and the typed amount, which validation has already limited to digits.
     */
    private int getIntValue(String amount) {
        return Integer.parseInt(amount.replaceAll("[^\\d]", ""));
    }

    private void setToolbar() {
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage3).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage4).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext1).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext3).setVisibility(View.GONE);
        getActivity().findViewById(R.id.maintoolbartext2).setVisibility(View.VISIBLE);
        ((TextView) getActivity().findViewById(R.id.maintoolbartext2)).setText("DTBM");
    }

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
     * Unlike the balance fetch, this shows no progress dialog, and it shows a toast when the call
     * errors or fails.
     */
    private void getMinimumRequestPayoutLimit() {
        if (CommonUtils.isOnline(context)) {
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack<List<AppConfig>> callBack = new ApiCallBack<>(new ApiResponseListener<List<AppConfig>>() {
                @Override
                public void onApiSuccess(List<AppConfig> data, String url) {
                    if (data != null) {
                        for (AppConfig appConfig : data) {
                            // Only the entry with this key sets the limit, and its value must
                            // parse as an int. If several entries match, the last one wins.
                            if (appConfig.getConfigKey().equals("minimum-offline-payout-scavenger"))
                                minimumPayoutLimit = Integer.parseInt(appConfig.getConfigValue());
                        }
                    }
                }

                @Override
                public void onApiError(String data, String url) {
                    Toast.makeText(context, "" + data, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onApiFailure(String data, String url) {
                    Toast.makeText(context, "" + data, Toast.LENGTH_SHORT).show();
                }
            },"app-config", context);
            apiManager.getAppConfig(callBack);
        }
    }

    /**
     * Only called after the click listener's checks pass, and like the other requests it does
     * nothing when offline.
     */
    private void offlineRequestPayout() {
        if (CommonUtils.isOnline(context)) {
            // Each of the three listener branches closes this dialog.
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack<RequestPayoutDTBMResponse> callBack = new ApiCallBack<>(new ApiResponseListener<RequestPayoutDTBMResponse>() {
                @Override
                public void onApiSuccess(RequestPayoutDTBMResponse data, String url) {
                    ProgressDialogUtils.dismiss();
                    // A screen left before the answer has no activity to go on in.
                    if (!isAdded()) return;
                    // Refreshes the balance, then replaces this screen with the payout history,
                    // also when the app went to the background meanwhile.
                    getDtbmResponse();
                    //Intent ke fragment payout history
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
                            new PayoutHistoryFragment()).commitAllowingStateLoss();
                    // Runs after the replace has been committed, using the context saved in
                    // onCreateView.
                    Toast.makeText(context, data.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onApiError(String data, String url) {
                    ProgressDialogUtils.dismiss();
                    Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onApiFailure(String data, String url) {
                    ProgressDialogUtils.dismiss();
                    Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
                }
            }, "scavanger/v2/request-payout", context);
            JsonObject jsonObject = new JsonObject();
            // Reads the input again at send time. This is the same text the click listener has
            // just validated as one to nine digits.
            jsonObject.addProperty("dtbm", getIntValue(binding.etdtbm.getText().toString()));
            jsonObject.addProperty("payout_type", "Offline");
            // The offline request sends an empty string for each bank and transfer field, keeping
            // the same keys as the online request body.
            jsonObject.addProperty("bank_name", "");
            jsonObject.addProperty("bank_code", "");
            jsonObject.addProperty("account_no", "");
            jsonObject.addProperty("bank_account_name", "");
            jsonObject.addProperty("sender_job", "");
            jsonObject.addProperty("direction", "");

            apiManager.scavengerPayoutOffline(callBack, jsonObject);
        }
    }

    /**
     * Sets the balance text that the click listener's over-balance check parses. On error or
     * failure the previous text stays.
     */
    private void getDtbmResponse() {
        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack<GetDTBMResponse> callBack = new ApiCallBack<>(new ApiResponseListener<GetDTBMResponse>() {
                @Override
                public void onApiSuccess(GetDTBMResponse data, String url) {
                    ProgressDialogUtils.dismiss();
                    binding.tvgetdtbmamount.setText(ConverterUtils.getFormattedAmount(data.getAmount()));

                }

                @Override
                public void onApiError(String data, String url) {
                    ProgressDialogUtils.dismiss();
                }

                @Override
                public void onApiFailure(String data, String url) {
                    ProgressDialogUtils.dismiss();
                }
            }, "scavanger/get-DTBM", context);
            apiManager.userGetDtbmResponse(callBack);
        }
    }
}
