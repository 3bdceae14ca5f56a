/*
 * Phone-number login screen. It checks that the number is 10 to 14 characters long, both while the
 * user types and when login is tapped. It then sends the number to the login API and, on success,
 * replaces itself with PhoneVerificationFragment, passing the number and a login origin flag. On
 * view creation it also makes sure a Firebase device token is stored in preferences, and it
 * finishes the host activity if the token cannot be fetched.
 */
package com.alratec.scavenger.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.karan.churi.PermissionManager.PermissionManager;
import com.alratec.scavenger.R;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.apiResponse.LoginResponse;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.constant.SentryUtils;
import com.alratec.scavenger.constant.ToastUtils;
import com.alratec.scavenger.databinding.FragmentLoginBinding;

import java.util.Objects;

public class LoginFragment extends Fragment {
    private Context context;
    private FragmentLoginBinding binding;
    /**
     * One Bundle is reused as the verification fragment's arguments, so a repeated success
     * overwrites the same keys.
     */
    private Bundle bundle = new Bundle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        context = getActivity();
        // An anonymous subclass of PermissionManager is created, and its permission check runs on
        // every view creation.
        PermissionManager permissionManager = new PermissionManager() {
        };
        permissionManager.checkAndRequestPermissions(getActivity());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The signup screen replaces this one in the placeholder container without a back-stack
        // entry.
        binding.tvjoinnow.setOnClickListener(v -> Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().
                replace(R.id.placeholder, new SignupFragment()).commit());

        binding.tvlogin.setOnClickListener(v -> {
            if (checkValidation()) {
                loginApi();
            }
        });

        binding.etlphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The error is hidden before each edit, and onTextChanged shows it again if the
                // new text is still invalid.
                binding.tvlphone.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s; for example "08123" (5 characters) shows the
                // enterphone message, while an empty field shows the entername message.
                String phone = binding.etlphone.getText().toString();
                if (phone.isEmpty()) {
                    binding.etlphone.requestFocus();
                    binding.tvlphone.setText(R.string.entername);
                    binding.tvlphone.setVisibility(View.VISIBLE);
                } else if (phone.length() < 10 || phone.length() > 14) {
                    binding.etlphone.requestFocus();
                    binding.tvlphone.setText(R.string.enterphone);
                    binding.tvlphone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // TextUtils.isEmpty treats both a missing and an empty stored token as absent, so either
        // case triggers a fetch.
        String deviceToken = SavedPrefManager.getStringPreferences(context, "device_token");
        if (TextUtils.isEmpty(deviceToken)) {
            ProgressDialogUtils.show(context);
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(task -> {
                        ProgressDialogUtils.dismiss();
                        if (task.isSuccessful()) {
                            SavedPrefManager.saveStringPreferences(context, "device_token", Objects.requireNonNull(task.getResult()).getToken());
                        } else {
                            Toast.makeText(context, "Device prepared fail", Toast.LENGTH_SHORT).show();
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                            SentryUtils.wtf("FirebaseInstance", task.getException());
                        }
                    });
        } else {
            Log.d("FCM token", "available");
        }
    }

    /**
     * Applies the same rules as the text watcher. It returns true only for 10 to 14 characters,
     * and any character counts, including "+" or spaces.
     */
    private boolean checkValidation() {
        if (binding.etlphone.getText().toString().isEmpty()) {
            hidePhoneError();
            binding.etlphone.requestFocus();
            binding.tvlphone.setVisibility(View.VISIBLE);
            binding.tvlphone.setText(R.string.entername);
            return false;
        } else if (binding.etlphone.getText().toString().length() < 10 || binding.etlphone.getText().toString().length() > 14) {
            hidePhoneError();
            binding.etlphone.requestFocus();
            binding.tvlphone.setVisibility(View.VISIBLE);
            binding.tvlphone.setText(R.string.enterphone);
            return false;
        } else {
            return true;
        }
    }

    private void hidePhoneError() {
        binding.tvlphone.setVisibility(View.GONE);
    }

    /**
     * When online, the entered phone is sent as a JSON object with a single "phone" property. When
     * offline, only the no-internet toast is shown.
     */
    private void loginApi() {
        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack<LoginResponse> apiCallBack = new ApiCallBack<>(new ApiResponseListener<LoginResponse>() {
                @Override
                public void onApiSuccess(LoginResponse response, String url) {
                    ProgressDialogUtils.dismiss();
                    // A screen left or rotated away before the answer has no activity to go on in.
                    if (!isAdded()) return;
                    Fragment fragment = new PhoneVerificationFragment();
                    // The origin under AppConstant.FROM is set to LOGIN, so
                    // PhoneVerificationFragment can tell this path apart.
                    bundle.putString(AppConstant.FROM, AppConstant.LOGIN);
                    bundle.putString("Phone", binding.etlphone.getText().toString());
                    fragment.setArguments(bundle);
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.placeholder, fragment).commit();
                }

                @Override
                public void onApiError(String responseMessage, String url) {
                    ProgressDialogUtils.dismiss();
                    // A server error shows its message in a short toast. A transport failure only
                    // closes the progress dialog and shows nothing.
                    ToastUtils.showToastShort(context, "Terjadi kesalahan saat login: " + responseMessage);
                }

                @Override
                public void onApiFailure(String failureMessage, String url) {
                    ProgressDialogUtils.dismiss();
                }
            }, "scavanger/signup", context);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("phone", binding.etlphone.getText().toString());
            apiManager.userLogin(apiCallBack, jsonObject);
        } else {
            Toast.makeText(context, R.string.internet, Toast.LENGTH_SHORT).show();
        }
    }
}
