/*
 * Shows the payout summary this screen receives in its arguments and sends it as an online bank
 * payout request. onCreateView sets up the shared toolbar and starts a balance fetch, and
 * onViewCreated fills the summary rows and wires the request button. A tap goes through
 * bankRequestPayout only when the total deduction is no more than the balance passed in the
 * arguments. On success the balance is fetched again and a dialog appears whose OK button replaces
 * the content frame with PayoutHistoryFragment. onDetach switches the toolbar back to its main
 * layout.
 */
package com.alratec.scavenger.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.alratec.scavenger.api.apiResponse.RequestPayoutResponse;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.databinding.FragmentDtbmBankSummaryBinding;
import com.alratec.scavenger.util.ConverterUtils;

import java.util.Objects;

public class FragmentDTBMBankSummary extends Fragment {

    private FragmentDtbmBankSummaryBinding binding;
    private Context context;
    /**
     * Y coordinate of the last ACTION_DOWN on the request button. A later ACTION_MOVE compares
     * against it to decide whether the finger has moved away from the press point.
     */
    private float y = 0;
    /**
     * Argument key for the balance the button checks against. A missing key reads as 0, which
     * blocks any request with a positive total.
     */
    private static final String KEY_DTBM = "payout.dtbm";
    /**
     * Set in onViewCreated and read again by bankRequestPayout when the request body is built. The
     * button listener that starts that request is only attached after this field is assigned.
     */
    private RequestPayoutResponse payoutSummary;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dtbm_bank_summary, container, false);
        setToolbar();
        // context has to be set before getDtbmResponse, because that method and its callbacks use
        // it for the network check, the progress dialog and the ApiManager.
        context = getActivity();

        getDtbmResponse();

        // The back icon delegates to the activity's own back handling, so the screen shown next
        // depends on the back stack.
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage4).setOnClickListener(v -> {
            getActivity().onBackPressed();
        });

        // The home icon starts MainHomeActivity as a new activity instead of changing the fragment
        // in content_frame.
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MainHomeActivity.class));
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The balance stays 0 when there are no arguments or the key is absent.
        int dtbm = 0;
        if (getArguments() != null) {
            dtbm = getArguments().getInt(KEY_DTBM, 0);
        }

        // Unlike the balance lookup, this line requires arguments and a serialized summary.
        // requireNonNull throws a NullPointerException if either is missing.
        payoutSummary = (RequestPayoutResponse) Objects.requireNonNull(getArguments()).getSerializable("payout_summary");

        int withdrawAmount = Objects.requireNonNull(payoutSummary).getDtbmPoints();
        int fee = payoutSummary.getFee();
        String discountFee = payoutSummary.getDiscountFee();
        int totalDeduction = payoutSummary.getTotal();

        binding.selectedBank.setText("(" + payoutSummary.getBankName() + ") " + payoutSummary.getAccountNo());
        binding.selectedBankTv.setText(payoutSummary.getBankAccountName());
        binding.withdrawAmount.setText("Rp. " + ConverterUtils.getFormattedAmount(withdrawAmount));
        binding.transactionFee.setText("Rp. " + ConverterUtils.getFormattedAmount(fee));
        binding.totalDeduction.setText("Rp. " + ConverterUtils.getFormattedAmount(totalDeduction));

        // The discount row stays hidden unless the summary carries a non-empty discount string.
        // That string must parse as an int, so "2500" is shown as "- Rp. " followed by the
        // formatted 2500.
        if (discountFee != null && !discountFee.equals("")) {
            binding.discountAdminFee.setVisibility(View.VISIBLE);
            binding.discountAdminFeeTv.setText("- Rp. " + ConverterUtils.getFormattedAmount(Integer.parseInt(discountFee)));
            binding.discountAdminFeeTv.setVisibility(View.VISIBLE);
        }

        // The lambda below can only capture an effectively final variable, and dtbm may be
        // reassigned above, so its final value is copied here.
        int finalDtbm = dtbm;

        binding.btnrequestPayout.setOnClickListener(v -> {
            // Equal values are allowed. With a total of 52500 against a balance of 50000 only the
            // toast appears, while 50000 against 50000 sends the request.
            if (totalDeduction > finalDtbm) {
                Toast.makeText(context, R.string.request_min_amount, Toast.LENGTH_SHORT).show();
            } else {
                bankRequestPayout();
            }

        });

        // Only changes the button background. Returning false leaves the event unconsumed, so the
        // click listener above still fires. For example, a press at y 100 that moves to y 103
        // differs by 3, which is more than 2, so the normal background returns.
        binding.btnrequestPayout.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.drawable.background_button_blue_pressed);
                    y = 0;
                    y = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE: {
                    if (Math.abs(y - event.getY()) > 2)
                        v.setBackgroundResource(R.drawable.background_button_blue);
                    break;
                }
                case MotionEvent.ACTION_UP:
                    v.setBackgroundResource(R.drawable.background_button_blue);
                    break;
            }
            return false;
        });

        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Removes every non-digit character and then parses the rest, so "Rp. 1.250" becomes 1250. A
     * text with no digits leaves an empty string, and Integer.parseInt throws on it.
     */
    private int getIntValue(String amount) {
        return Integer.parseInt(amount.replaceAll("[^\\d]", ""));
    }

    /**
     * Switches the shared activity toolbar to this screen's layout and sets its title to "DTBM".
     * Each view changed here is set back in onDetach.
     */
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

    /**
     * Restores the toolbar views that setToolbar changed and also shows bottomNav, which
     * setToolbar never hides.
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
     * Does nothing when CommonUtils.isOnline reports no connection, and no message is shown in
     * that case.
     */
    private void bankRequestPayout() {
        if (CommonUtils.isOnline(context)) {

            // Every listener branch below dismisses this dialog, so it closes however the request
            // ends.
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);

            ApiManager apiManager = new ApiManager(context);
            ApiCallBack<RequestPayoutDTBMResponse> callBack = new ApiCallBack<>(new ApiResponseListener<RequestPayoutDTBMResponse>() {
                @Override
                public void onApiSuccess(RequestPayoutDTBMResponse data, String url) {

                    ProgressDialogUtils.dismiss();
                    // A screen left before the answer has nothing left to show it on.
                    if (!isAdded()) return;
                    // The balance is fetched again before the success dialog appears. Passing
                    // false hides the dialog's cancel button, which leaves OK as the only way out.
                    getDtbmResponse();
                    showDialog(getString(R.string.req_payout_success), getResources().getString(R.string.request_payout_alert), false);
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
            // Every field comes from the summary in the arguments except three fixed values:
            // payout_type "Online", sender_job and direction.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("dtbm", payoutSummary.getDtbmPoints());
            jsonObject.addProperty("payout_type", "Online");
            jsonObject.addProperty("bank_name", payoutSummary.getBankName());
            jsonObject.addProperty("bank_code", payoutSummary.getBankCode());
            jsonObject.addProperty("account_no", payoutSummary.getAccountNo());
            jsonObject.addProperty("bank_account_name", payoutSummary.getBankAccountName());
            jsonObject.addProperty("sender_job", "private_employee");
            jsonObject.addProperty("direction", "DOMESTIC_SPECIAL_TRANSFER");

            // Goes through the same ApiManager call as the offline screen. The two bodies differ
            // in payout_type and in the bank fields, which the offline screen leaves empty.
            apiManager.scavengerPayoutOffline(callBack, jsonObject);
        }
    }

    /**
     * Shows the progress dialog and writes the formatted amount into tvgetdtbmamount on success.
     * On error or failure it only closes the dialog, so the previous text stays.
     */
    private void getDtbmResponse() {
        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack<GetDTBMResponse> callBack = new ApiCallBack<>(new ApiResponseListener<GetDTBMResponse>() {
                @Override
                public void onApiSuccess(GetDTBMResponse data, String url) {
                    ProgressDialogUtils.dismiss();
                    //Format tvgetdtbmamount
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

    /**
     * Builds a dialog from layout_alert_dialog with the given title and text. When iconFailed is
     * false the cancel button is made INVISIBLE, so it still takes up its space in the layout.
     */
    private void showDialog(String title, String description, Boolean iconFailed) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View myDialogView = inflater.inflate(R.layout.layout_alert_dialog, null);
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        dialogBuilder.setView(myDialogView);
        dialogBuilder.setCancelable(false);

        Button cancelBt = myDialogView.findViewById(R.id.cancelBT);
        Button confirmBT = myDialogView.findViewById(R.id.confirmBT);

        TextView txtTitle = myDialogView.findViewById(R.id.headerTV);
        TextView txtDesc = myDialogView.findViewById(R.id.descriptionTV);

        txtTitle.setText(title);
        txtDesc.setText(description);
        confirmBT.setText(getResources().getString(R.string.ok));
        cancelBt.setText(getResources().getString(R.string.no));

        // The dialog is created before the button listeners are set because both listeners close
        // this instance.
        final androidx.appcompat.app.AlertDialog dlg = dialogBuilder.create();
        if (!iconFailed) cancelBt.setVisibility(View.INVISIBLE);

        cancelBt.setOnClickListener(view -> dlg.dismiss());
        // OK replaces content_frame with PayoutHistoryFragment before closing the dialog. The
        // dialog is not cancelable, so a button is the only way to close it.
        confirmBT.setOnClickListener(view -> {
            Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
                    new PayoutHistoryFragment()).commit();
            dlg.dismiss();
        });
        dlg.setCancelable(false);
        dlg.show();
    }

}
