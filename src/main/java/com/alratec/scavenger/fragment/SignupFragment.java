/*
 * Runs the sign-up form for name, phone, email and a terms checkbox. Text watchers show field
 * errors while the user types, and tapping join now runs checkValidation over all fields. Only
 * when that passes does signupApi post a JSON body to the "scavanger/signup" endpoint. On success
 * the fragment is replaced by PhoneVerificationFragment, which gets the phone number and
 * AppConstant.SIGNUP as arguments. The binding, the activity context and the shared bundle are set
 * or used across these steps, and the activity's oct1/oct2 views are hidden while the terms screen
 * is open.
 */
package com.alratec.scavenger.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.alratec.scavenger.R;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.apiResponse.SignUpResponse;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.databinding.FragmentSignupBinding;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignupFragment extends Fragment {

    private FragmentSignupBinding binding;
    private Context mContext;
    /**
     * Holds the arguments for PhoneVerificationFragment; it is one instance per fragment, so a
     * repeated success overwrites the same keys.
     */
    private Bundle bundle = new Bundle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

         binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup, container, false);
         // The host activity serves as the context for the network check, progress dialog, toasts
         // and preferences.
         mContext = getActivity();

        // These views are looked up in the activity layout, not the fragment's; requireNonNull
        // throws if the fragment is not attached, and the terms click listener captures both.
        ImageView imageViewicon = Objects.requireNonNull(getActivity()).findViewById(R.id.oct1);
        TextView textView = getActivity().findViewById(R.id.oct2);

         // The request is only sent when every validation check passes.
         binding.tvsjoinnow.setOnClickListener(view -> {
             if (checkValidation()){
                 signupApi();
             }
         });



        binding.tvtermcondition.setOnClickListener(view -> {
            // The transaction is added to the back stack, so back returns to this form; the header
            // views stay hidden until TermsConditionsFragment's back arrow shows them again.
            Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.placeholder, new TermsConditionsFragment()).addToBackStack(null).commit();
            imageViewicon.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        });

        binding.etfullname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Each edit first hides this field's error, so onTextChanged decides alone whether
                // it reappears.
                binding.tvfullname.setVisibility(View.GONE);


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only the empty case is reported here; hideErrors clears all four labels, so the
                // name message is the only one left visible.
                if (binding.etfullname.getText().toString().isEmpty()){
                    hideErrors();
                    binding.etfullname.requestFocus();
                    binding.tvfullname.setVisibility(View.VISIBLE);
                    binding.tvfullname.setText(R.string.enterfullname);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.etphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                binding.tvphonenumber.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mobile = binding.etphone.getText().toString();

                // The checks match those in checkValidation. Length counts every character, so
                // "+919876543210" (13) passes and "12345" (5) fails. Unlike the name watcher, the
                // other error labels are left as they are.
                if (mobile.isEmpty()){
                    binding.etphone.requestFocus();
                    binding.tvphonenumber.setVisibility(View.VISIBLE);
                    binding.tvphonenumber.setText(R.string.entername);
                } else if (mobile.length()<10||mobile.length()>14){
                    binding.etphone.requestFocus();
                    binding.tvphonenumber.setVisibility(View.VISIBLE);
                    binding.tvphonenumber.setText(R.string.enterphone);
                }else {
                    binding.tvphonenumber.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.etemail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                binding.tvemail.setVisibility(View.GONE);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String email = binding.etemail.getText().toString();

                // An empty field and a badly formed address get different messages; a valid
                // address hides the label.
                if (email.isEmpty()){
                    binding.etemail.requestFocus();
                    binding.tvemail.setVisibility(View.VISIBLE);
                    binding.tvemail.setText(R.string.enteremail);
                } else if (isInvalidEmail(email)){
                    binding.etemail.requestFocus();
                    binding.tvemail.setVisibility(View.VISIBLE);
                    binding.tvemail.setText(R.string.emailvalid);
                }else {
                    binding.tvemail.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        return binding.getRoot();
    }

    /**
     * The checks run in a fixed order: name, empty phone, phone length, empty email, email format,
     * checkbox. The first failure clears all labels, shows only its own message and returns false,
     * so an empty name together with a bad email shows just the name error.
     */
    private boolean checkValidation(){
        String username = binding.etfullname.getText().toString();
        String mobile = binding.etphone.getText().toString();
        String email = binding.etemail.getText().toString();

        if (username.isEmpty()){
            hideErrors();
            binding.etfullname.requestFocus();
            binding.tvfullname.setVisibility(View.VISIBLE);
            binding.tvfullname.setText(R.string.enterfullname);
            return false;
        } else if (mobile.isEmpty()) {
            hideErrors();
            binding.etphone.requestFocus();
            binding.tvphonenumber.setVisibility(View.VISIBLE);
            binding.tvphonenumber.setText(R.string.entername);
            return false;
        }else if (mobile.length()<10||mobile.length()>14){
            hideErrors();
            binding.etphone.requestFocus();
            binding.tvphonenumber.setVisibility(View.VISIBLE);
            binding.tvphonenumber.setText(R.string.enterphone);
            return false;
        }else if (email.isEmpty()){
            hideErrors();
            binding.etemail.requestFocus();
            binding.tvemail.setVisibility(View.VISIBLE);
            binding.tvemail.setText(R.string.enteremail);
            return false;
        }else if (isInvalidEmail(email)){
            hideErrors();
            binding.etemail.requestFocus();
            binding.tvemail.setVisibility(View.VISIBLE);
            binding.tvemail.setText(R.string.emailvalid);
            return false;
        } else if (!binding.cbaccept.isChecked()) {
            hideErrors();
            binding.tvaccept.setVisibility(View.VISIBLE);
            binding.tvaccept.setText(R.string.termmmm);
            return false;
        }
        return true;

    }

    /*    email validation: returns true when the address does NOT match   */
    private boolean isInvalidEmail(String email) {
        String emailPatter = "^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-0]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(emailPatter);
        Matcher matcher = pattern.matcher(email);
        return !matcher.matches();
    }

    /**
     * This is called before any single error is shown, so at most one label is visible after
     * checkValidation.
     */
    private void hideErrors(){
        binding.tvfullname.setVisibility(View.GONE);
        binding.tvphonenumber.setVisibility(View.GONE);
        binding.tvemail.setVisibility(View.GONE);
        binding.tvaccept.setVisibility(View.GONE);
    }

    private void signupApi(){
        // When offline, only a toast is shown and no request is made.
        if (CommonUtils.isOnline(mContext)) {

            // The dialog is shown before the request, and each of the three listener callbacks
            // dismisses it.
            ProgressDialogUtils.show(mContext, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager( mContext);
            // The endpoint path and context are passed with the listener, which receives exactly
            // one of success, error or failure.
            ApiCallBack<SignUpResponse> callBack = new ApiCallBack<>(new ApiResponseListener<SignUpResponse>() {
                @Override
                public void onApiSuccess(SignUpResponse signUpResponse, String url) {
                    ProgressDialogUtils.dismiss();

                    Fragment fragment = new PhoneVerificationFragment();
                    // The phone is read from the field when the response arrives, not when the
                    // request was sent.
                    bundle.putString("Phone", binding.etphone.getText().toString());
                    bundle.putString(AppConstant.FROM, AppConstant.SIGNUP);
                    fragment.setArguments(bundle);
                    // Copies the stored "device_token" preference into the response data;
                    // getData() must not be null here.
                    signUpResponse.getData().setDeviceToken(SavedPrefManager.getStringPreferences(mContext,"device_token"));

                    // This replace is not added to the back stack.
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.placeholder, fragment).commit();

                }

                @Override
                public void onApiError(String errorCode, String url) {
                    ProgressDialogUtils.dismiss();
                    // Concatenating with "" turns a null code into the text "null" for the toast.
                    Toast.makeText(mContext, "" + errorCode, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onApiFailure(String failureMsg, String url) {
                    ProgressDialogUtils.dismiss();
                    Toast.makeText(mContext, "" + failureMsg, Toast.LENGTH_SHORT).show();
                }
            }, "scavanger/signup", mContext);

            // Every field value is read when the request is built; user_type is always
            // "Scavanger".
            JsonObject requestObj = new JsonObject();
            requestObj.addProperty("email", binding.etemail.getText().toString());
            requestObj.addProperty("phone", binding.etphone.getText().toString());
            requestObj.addProperty("name",  binding.etfullname.getText().toString());
            requestObj.addProperty("user_type", "Scavanger");
            // The Firebase instance ID token is sent as the device token.
            requestObj.addProperty("device_token", FirebaseInstanceId.getInstance().getToken());

            // The result comes back through the listener built above.
            apiManager.userSignup(callBack, requestObj);
        } else {
            Toast.makeText(mContext, R.string.internet, Toast.LENGTH_SHORT).show();
        }

    }

}
