/*
 * Checks the one-time code sent to a phone number and, when the code is accepted, logs the user
 * in. onCreateView reads the number from the "Phone" argument and starts a 120-second countdown.
 * When the countdown finishes, the resend control is enabled and underlined. Tapping it calls the
 * resend endpoint, restarts the countdown and disables itself again. The send control validates
 * the code length, then posts phone, otp and device_token. On success the token and online flag
 * are stored, the logged-in flag is set, MainHomeActivity starts and the host activity finishes.
 * resendTimer is shared between countDownTimer, which replaces it, and onDestroyView, which
 * cancels it.
 */
package com.alratec.scavenger.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.alratec.scavenger.MyCountDownTimer;
import com.alratec.scavenger.R;
import com.alratec.scavenger.activity.MainHomeActivity;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.apiResponse.OTPResponse;
import com.alratec.scavenger.api.apiResponse.ResendOTPResponse;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.databinding.FragmentPhoneVerificationBinding;

import java.util.Locale;
import java.util.Objects;

public class PhoneVerificationFragment extends Fragment {
    private FragmentPhoneVerificationBinding binding;
    private Context context;
    /**
     * Stays null when there are no arguments or no "Phone" key; Gson's addProperty then writes it
     * as a JSON null in both request bodies.
     */
    private String phone;
    /** The running resend countdown, stopped with the view. */
    private CountDownTimer resendTimer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone_verification, container, false);
        context = getActivity();
        // The countdown starts as soon as the view exists, so resend only becomes usable after the
        // first two minutes.
        countDownTimer();
        // tvresendotp is only made unclickable here; the control that is enabled and disabled is
        // binding.resend.
        binding.tvresendotp.setClickable(false);
        //Get Arguments
        if (getArguments() != null) {
            phone = getArguments().getString("Phone");
        }

        //Resend onClick
        binding.resend.setOnClickListener(v -> {
            // The countdown restarts and the button is disabled even if the resend call is skipped
            // for being offline; onFinish is what enables it again.
            ResendOTPApi();
            countDownTimer();
            binding.resend.setEnabled(false);
        });

        //SEND OTP onClick
        binding.tvsend.setOnClickListener(view -> {
            // OTPApi runs only after checkValidation passes, so no request is sent for an empty or
            // too-short code.
            if (checkValidation()) {
                OTPApi();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Stops ticks from writing into the binding after the view is gone; resendTimer is never
        // null here because onCreateView always calls countDownTimer.
        resendTimer.cancel();
        super.onDestroyView();
    }

    //CountDownTimer
    private void countDownTimer() {
        // The countdown lasts 120000 ms in 1000 ms steps, and the started timer is kept so it can
        // be cancelled.
        resendTimer = new MyCountDownTimer(120000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is truncated to whole seconds and split into minutes and
                // seconds, e.g. 95400 ms gives 95 s, which shows as "01:35".
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;
                binding.tvcount.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
            }

            @Override
            public void onFinish() {
                // onFinish writes the final 00:00 itself instead of relying on the last tick to
                // reach zero.
                binding.tvcount.setText("00:00");
                binding.resend.setEnabled(true);
                // OR-ing the flag adds the underline while keeping the existing paint flags;
                // nothing here removes it later.
                binding.resend.setPaintFlags(binding.resend.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }.start();
    }

    //Checks Validation
    private boolean checkValidation() {
        // Only length is checked: an empty code shows R.string.enterotp, 1 to 3 characters show
        // R.string.entervotp, and 4 or more pass, so "123" fails and "1234" passes.
        String otp = Objects.requireNonNull(binding.editTextCode.getText()).toString();
        if (otp.isEmpty()) {
            hideOtpError();
            binding.editTextCode.requestFocus();
            binding.tvotpvalid.setText(R.string.enterotp);
            binding.tvotpvalid.setVisibility(View.VISIBLE);
            return false;
        } else if (!(otp.length() > 3)) {
            // hideOtpError hides the message first, and it is shown again just below.
            hideOtpError();
            binding.editTextCode.requestFocus();
            binding.tvotpvalid.setText(R.string.entervotp);
            binding.tvotpvalid.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    //region ================= API =====================
    private void OTPApi() {
        // When offline, the user gets the R.string.internet toast and no request is made.
        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack<OTPResponse> apiCallback = new ApiCallBack<>(new ApiResponseListener<OTPResponse>() {
                @Override
                public void onApiSuccess(OTPResponse response, String url) {
                    ProgressDialogUtils.dismiss();
                    // The token is saved as access_token and the online flag as "on_status" (read by
                    // MainHomeActivity), before the logged-in flag is set.
                    String token = response.getToken();
                    Boolean isOnline = response.getData().getIsOnline();
                    SavedPrefManager.savePreferenceBoolean(context, "on_status", isOnline);
                    SavedPrefManager.saveStringPreferences(context, "access_token", token);
                    Intent intent = new Intent(context, MainHomeActivity.class);
                    response.getData().setDeviceToken(SavedPrefManager.getStringPreferences(context, "device_token"));
                    // The logged-in flag is written only after access_token has been stored.
                    SavedPrefManager.savePreferenceBoolean(context, AppConstant.IS_LOGGEDIN, true);
                    startActivity(intent);
                    // Finishing the host activity keeps Back from returning to this verification
                    // screen after login.
                    Objects.requireNonNull(getActivity()).finish();
                }

                @Override
                public void onApiError(String error, String url) {
                    ProgressDialogUtils.dismiss();
                    // Concatenating with an empty string turns the message into a String, so a
                    // null error is shown as the text "null".
                    Toast.makeText(context, "" + error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onApiFailure(String message, String url) {
                    ProgressDialogUtils.dismiss();
                    Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                }
            }, "scavanger/otp-verification", context);
            // The body carries the number from the arguments, the code exactly as typed and the
            // device token stored in preferences.
            JsonObject object = new JsonObject();
            object.addProperty("phone", phone);
            object.addProperty("otp", Objects.requireNonNull(binding.editTextCode.getText()).toString());
            object.addProperty("device_token", SavedPrefManager.getStringPreferences(context, "device_token"));
            apiManager.userOTP(apiCallback, object);
        } else {
            Toast.makeText(context, R.string.internet, Toast.LENGTH_SHORT).show();
        }
    }

    private void ResendOTPApi() {
        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack<ResendOTPResponse> apiCallback = new ApiCallBack<>(new ApiResponseListener<ResendOTPResponse>() {
                @Override
                public void onApiSuccess(ResendOTPResponse response, String url) {
                    ProgressDialogUtils.dismiss();
                    // The server's own message is shown as confirmation; the countdown was already
                    // restarted by the click handler.
                    Toast.makeText(context, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onApiError(String error, String url) {
                    Toast.makeText(context, "" + error, Toast.LENGTH_SHORT).show();
                    ProgressDialogUtils.dismiss();
                }

                @Override
                public void onApiFailure(String message, String url) {
                    ProgressDialogUtils.dismiss();
                    Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                }
            }, "scavanger/re-send-otp", context);
            // The resend body carries only the phone number.
            JsonObject object = new JsonObject();
            object.addProperty("phone", phone);
            apiManager.userResendOTP(apiCallback, object);
        } else {
            Toast.makeText(context, R.string.internet, Toast.LENGTH_SHORT).show();
        }
    }
    //endregion

    private void hideOtpError() {
        // Used by both validation branches to clear the message before it is set again.
        binding.tvotpvalid.setVisibility(View.GONE);
    }

}
