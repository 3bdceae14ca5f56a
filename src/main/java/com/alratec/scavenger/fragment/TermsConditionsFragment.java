/*
 * Shows the terms and conditions. It fetches a title and an HTML description from the
 * "static-content/get-terms-and-conditions" endpoint as soon as the view is created and writes
 * them into two text views. The back arrow puts a new SignupFragment in place and makes visible
 * again the activity's oct1/oct2 views that the sign-up screen hid.
 */
package com.alratec.scavenger.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.alratec.scavenger.databinding.FragmentTermsConditionsBinding;

import java.util.Objects;

public class TermsConditionsFragment extends Fragment {

    private FragmentTermsConditionsBinding binding;
    private Context context;
    private ImageView imageViewicon;
    private TextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

         binding = DataBindingUtil.inflate(inflater, R.layout.fragment_terms_conditions, container, false);
         context = getActivity();
         // The binding is already inflated at this point, so the callback can write into it
         // whenever the response arrives.
         termsAndConditionsApi();

        imageViewicon = Objects.requireNonNull(getActivity()).findViewById(R.id.oct1);
        textView = getActivity().findViewById(R.id.oct2);
        binding.ivarrowleft.setOnClickListener(view -> {
            // Replacing with a fresh SignupFragment instead of popping the back stack means
            // earlier typed values are not restored, and the sign-up entry added when opening this
            // screen stays on the stack.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.placeholder, new SignupFragment()).commit();
            imageViewicon.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        });
        return binding.getRoot();
    }

    //  Terms And Conditions Api
    private void termsAndConditionsApi() {

        // When offline, nothing is requested and no message is shown, so the text views keep their
        // layout defaults.
        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack<TermsAndConditionsResponse> callBack = new ApiCallBack<>(new ApiResponseListener<TermsAndConditionsResponse>() {
                @Override
                public void onApiSuccess(TermsAndConditionsResponse response, String url) {
                    ProgressDialogUtils.dismiss();
                    // A null response leaves the views unchanged; Html.fromHtml turns the
                    // description's markup into styled text.
                    if (response!=null){
                        String title = response.getTitle();
                        String description = response.getDescription();
                        binding.tvtermscondition.setText(title);
                        binding.tvintroduction.setText(Html.fromHtml(description));
                    }

                }

                @Override
                public void onApiError(String errorCode, String url) {
                    // Errors and failures only dismiss the dialog; the user sees no message.
                    ProgressDialogUtils.dismiss();
                }

                @Override
                public void onApiFailure(String failureMsg, String url) {
                    ProgressDialogUtils.dismiss();
                }
            }, "static-content/get-terms-and-conditions", context);
            apiManager.userTermsAndConditionsResponse(callBack);
        }
    }
}
