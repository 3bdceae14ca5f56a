/*
 * An Android fragment that lets a user cash out a DTBM wallet balance to a bank account. When the
 * view is created it starts three independent requests: the balance shown in tvgetdtbmamount, the
 * bank list that fills the spinner, and the app config that supplies minDtbmAmount. Picking a bank
 * or editing the account number resets the form through disablePayout, so the check button's
 * account inquiry must succeed before the amount entry appears. Pressing the request button
 * re-reads the displayed balance, checks the typed amount against the minimum and the balance, and
 * asks the server for a payout summary, which it hands to FragmentDTBMBankSummary. setToolbar
 * configures the host activity's toolbar for this screen and onDetach restores it.
 */
package com.alratec.scavenger.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.alratec.scavenger.api.apiResponse.BankAccountInquiryResponse;
import com.alratec.scavenger.api.apiResponse.BankListResponse;
import com.alratec.scavenger.api.apiResponse.GetDTBMResponse;
import com.alratec.scavenger.api.apiResponse.RequestPayoutResponse;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.databinding.FragmentDtbmBankPayoutBinding;
import com.alratec.scavenger.model.AppConfig;
import com.alratec.scavenger.util.ConverterUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class FragmentDTBMBankPayout extends Fragment {

    /**
     * Backing list of the spinner adapter, filled by getAvailableBankList; the adapter holds this
     * same list, and a successful response appends to whatever it already contains.
     */
    private List<BankListResponse.BankDetail> bankDetail = new ArrayList<>();
    private Context context;
    private FragmentDtbmBankPayoutBinding binding;
    /**
     * Set only by the spinner listener and null until a bank is selected; the check button does
     * nothing while selectedBankCode is null.
     */
    private String selectedBankCode, selectedBankName;
    /**
     * Y position recorded on ACTION_DOWN, compared on ACTION_MOVE to decide when to drop the
     * pressed look.
     */
    private float movement;
    /**
     * Balance parsed from the displayed text at each button press; it is forwarded to the summary
     * screen under KEY_DTBM.
     */
    private int walletAmount;
    /**
     * Stays 0 until the config response arrives (or forever if offline), so until then every
     * positive amount passes the minimum check.
     */
    private int minDtbmAmount;
    private static final String KEY_DTBM = "payout.dtbm";

    public FragmentDTBMBankPayout() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_dtbm_bank_payout, container,
                        false);
        setToolbar();
        // Must be assigned before the three request methods below, which all pass it to
        // CommonUtils.isOnline and ApiManager.
        context = getActivity();
        // The three requests run without waiting on each other, so their responses can arrive in
        // any order.
        getDtbmResponse();
        getAvailableBankList();
        getMinimumRequestPayoutLimit();
        // The history icon swaps the content frame without adding a back stack entry.
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage4).setOnClickListener(v -> {
            Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new PayoutHistoryFragment()).commit();
        });

        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MainHomeActivity.class));
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.btnrequestPayout.setOnClickListener(v -> {
            // Only the digits of the label are kept, so a balance shown as "12,500" is read as
            // 12500.
            walletAmount = getIntValue(binding.tvgetdtbmamount.getText().toString());
            if (checkValidation()) {
                int requestedDtbmAmount = getIntValue(binding.requestedDTBM.getText().toString());
                // The minimum is checked before the balance: with a minimum of 10000, a request of
                // 5000 gets the minimum toast; with a request of 20000 and a balance of 15000, it
                // gets the insufficient-amount toast.
                if (requestedDtbmAmount < minDtbmAmount)
                    Toast.makeText(context, getString(R.string.min_payout) + ConverterUtils.getFormattedAmount(minDtbmAmount), Toast.LENGTH_SHORT).show();
                else if (walletAmount < requestedDtbmAmount)
                    Toast.makeText(context, R.string.request_min_amount, Toast.LENGTH_SHORT).show();
                else
                    requestPayoutSummary(getIntValue(binding.requestedDTBM.getText().toString()), selectedBankName, binding.etaccountnumber.getText().toString(), binding.etbankaccountname.getText().toString());

            }
        });

        // Only swaps backgrounds to give pressed feedback; returning false leaves the event
        // unconsumed, so the click listener above still fires.
        binding.btnrequestPayout.setOnTouchListener((v, event) -> {

            if (binding.btnrequestPayout.isClickable()) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        v.setBackgroundResource(R.drawable.background_button_blue_pressed);
                        movement = 0;
                        movement = event.getY();

                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        v.setBackgroundResource(R.drawable.background_button_blue);
                        break;
                    }

                    case MotionEvent.ACTION_MOVE:
                        final float y = event.getY();
                        final float dy = Math.abs(movement - y);
                        // Once the finger drifts more than 2 px vertically, the normal background
                        // comes back while the finger is still down.
                        if (dy > 2) {
                            v.setBackgroundResource(R.drawable.background_button_blue);
                        }

                }
            }

            return false;
        });
        // The button starts disabled; the amount watcher enables it once the amount is something
        // other than "0".
        binding.btnrequestPayout.setClickable(false);
        // Handles only the error label; the second watcher on this field does the formatting and
        // the button state.
        binding.requestedDTBM.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                binding.tvdtbm.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty field shows the "should be number" label; any other text hides it.
                if (binding.requestedDTBM.getText().toString().isEmpty()) {

                    binding.tvdtbm.setText(R.string.dtbm_should_be_number);
                    binding.tvdtbm.setVisibility(View.VISIBLE);
                } else if (binding.requestedDTBM.getText().toString().length() == 0) {

                    binding.btnrequestPayout.setVisibility(View.GONE);

                } else {
                    binding.tvdtbm.setText(R.string.dtbm_should_be_number);
                    binding.tvdtbm.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Any edit to the account number invalidates the last inquiry, so the user must press
        // check again.
        binding.etaccountnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String accountNumber = binding.etaccountnumber.getText().toString();
                binding.etaccountnumber.requestFocus();

                if (accountNumber.isEmpty()) {

                    binding.tvaccountnumber.setVisibility(View.VISIBLE);
                    binding.tvaccountnumber.setText(R.string.accountnumber);
                } else {

                    binding.tvaccountnumber.setVisibility(View.GONE);
                    binding.tvaccountnumber.setText(R.string.validaccountnumber);
                }
                // disablePayout also clears the amount field, which runs the amount watchers as
                // well.
                disablePayout();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Reformats the amount with thousands separators and enables or disables the request
        // button.
        binding.requestedDTBM.addTextChangedListener(new TextWatcher() {
            // Guards against recursion: s.replace below fires the watchers again from inside
            // afterTextChanged, and the nested call returns early while this flag is set.
            boolean isEditing;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly "0" disables the button. Clearing the field takes the else branch: ""
                // fails to parse, parsed becomes 0, the text is replaced with "0", and the nested
                // call then lands here and disables the button.
                if (binding.requestedDTBM.getText().toString().matches("0")) {
                    binding.btnrequestPayout.setBackgroundResource(R.drawable.background_button_blue_disabled);
                    binding.btnrequestPayout.setClickable(false);
                } else {

                    binding.requestPayoutTV.setText(R.string.request_payout);
                    binding.btnrequestPayout.setVisibility(View.VISIBLE);
                    binding.btnrequestPayout.setBackgroundResource(R.drawable.background_button_blue);
                    binding.btnrequestPayout.setClickable(true);

                    if (isEditing) return;
                    isEditing = true;
                    // Existing separators are stripped before reparsing, so typing a digit after
                    // "12,500" gives "125003", which is shown as "125,003".
                    String original = s.toString().replaceAll("[^\\d]", "");

                    double parsed;
                    try {
                        parsed = Double.parseDouble(original);
                    } catch (NumberFormatException e) {
                        parsed = 0.00;
                        e.printStackTrace();
                    }

                    // The English locale makes the grouping character a comma; after stripping,
                    // the input never contains a decimal point, so no fraction is ever shown.
                    NumberFormat formatter = NumberFormat.getInstance(Locale.ENGLISH);
                    ((DecimalFormat) formatter).applyPattern("###,###.###");


                    String formatted = formatter.format(parsed);

                    s.replace(0, s.length(), formatted);

                    isEditing = false;
                }
            }
        });


        // Fires for every selection, including the first item selected after the adapter is set,
        // and each selection clears any earlier inquiry result.
        binding.bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because the adapter is built from BankDetail items; ArrayAdapter
                // displays each one through its toString.
                BankListResponse.BankDetail bank = (BankListResponse.BankDetail) parent.getItemAtPosition(position);
                selectedBankCode = bank.getBankCode();
                selectedBankName = bank.getName();
                disablePayout();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The inquiry runs only with a non-empty account number and a selected bank; otherwise the
        // tap is silently ignored.
        binding.checkBT.setOnClickListener(v -> {

            if (!binding.etaccountnumber.getText().toString().equals("") && selectedBankCode != null) {
                getBankInquiry(binding.etaccountnumber.getText().toString(), selectedBankCode);
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Removes every non-digit before parsing, so "Rp 1.000" gives 1000. Text with no digits, or a
     * number above Integer.MAX_VALUE, makes Integer.parseInt throw NumberFormatException.
     */
    private int getIntValue(String val) {
        return Integer.parseInt(val.replaceAll("[^\\d]", ""));
    }

    /**
     * Returns the form to its pre-inquiry state; setting the amount to "" runs the amount
     * watchers, which leave "0" in the field and the button disabled.
     */
    private void disablePayout() {
        binding.accountInfoLayout.setVisibility(View.GONE);
        binding.enterAmountView.setVisibility(View.GONE);
        binding.btnrequestPayout.setBackgroundResource(R.drawable.background_button_blue_disabled);
        binding.btnrequestPayout.setClickable(false);
        binding.requestedDTBM.setText("");
    }

    /**
     * Returns false for an empty account number, an empty amount, or an amount of exactly "0";
     * only the first two show a label, and hideErrors runs first so one label at most is visible.
     */
    private boolean checkValidation() {
        if (binding.etaccountnumber.getText().toString().isEmpty()) {
            binding.etaccountnumber.requestFocus();
            hideErrors();
            binding.tvaccountnumber.setVisibility(View.VISIBLE);
            binding.tvaccountnumber.setText(R.string.accountnumber);
            return false;
        }
        if (binding.requestedDTBM.getText().toString().isEmpty()) {
            binding.requestedDTBM.requestFocus();
            hideErrors();
            binding.tvdtbm.setVisibility(View.VISIBLE);
            binding.tvdtbm.setText(R.string.dtbm_not_empty);
            return false;
        }
        // The match is against the whole string, so formatted amounts such as "1,000" pass.
        return !binding.requestedDTBM.getText().toString().matches("0");
    }


    private void hideErrors() {
        binding.tvaccountnumber.setVisibility(View.GONE);
        binding.tvdtbm.setVisibility(View.GONE);

    }

    /**
     * Shows the DTBM title and toolbar icons 2 and 4 and hides the others; onDetach sets each of
     * these views back to the opposite visibility.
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
     * Scans the config list for the minimum payout key; if the key appears more than once, the
     * last match wins. Integer.parseInt throws if the value is not an integer. No progress dialog
     * is shown for this request.
     */
    private void getMinimumRequestPayoutLimit() {
        if (CommonUtils.isOnline(context)) {
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack<List<AppConfig>> listApiCallBack = new ApiCallBack<>(new ApiResponseListener<List<AppConfig>>() {
                @Override
                public void onApiSuccess(List<AppConfig> configs, String url) {
                    if (configs != null) {
                        for (AppConfig config : configs) {
                            if (config.getConfigKey().equals("minimum-payout-scavenger"))
                                minDtbmAmount = Integer.parseInt(config.getConfigValue());
                        }
                    }

                }

                @Override
                public void onApiError(String message, String url) {
                    // Concatenating with "" turns a null message into the text "null" instead of
                    // passing null to makeText.
                    Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onApiFailure(String errorMessage, String url) {
                    Toast.makeText(context, "" + errorMessage, Toast.LENGTH_SHORT).show();
                }
            }, "app-config", context);
            apiManager.getAppConfig(listApiCallBack);
        }
    }

    /**
     * Undoes setToolbar and also shows the bottom navigation view.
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
     * Shows a progress dialog for the duration of the call. On success it opens the summary
     * screen; API errors and failures only dismiss the dialog, with no message, and offline use
     * gets a toast instead of a request.
     */
    public void requestPayoutSummary(int requestDtbm, String bankName, String bankAccount, String accountName) {

        if (CommonUtils.isOnline(context)) {
            ApiManager apiManager = new ApiManager(context);
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiCallBack<RequestPayoutResponse> listApiCallBack = new ApiCallBack<>(new ApiResponseListener<RequestPayoutResponse>() {
                @Override
                public void onApiSuccess(RequestPayoutResponse payoutSummary, String url) {
                    FragmentDTBMBankSummary fragmentDTBMBankSummary = new FragmentDTBMBankSummary();
                    Bundle args = new Bundle();
                    // The request sends the bank name, not the code, so the selected code is
                    // attached to the response for the summary screen.
                    payoutSummary.setBankCode(selectedBankCode);
                    args.putSerializable("payout_summary", payoutSummary);
                    // Passes the balance read at the button press, not the requested amount, which
                    // travels inside the response.
                    args.putInt(KEY_DTBM, walletAmount);
                    fragmentDTBMBankSummary.setArguments(args);

                    Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragmentDTBMBankSummary).commit();
                    ProgressDialogUtils.dismiss();
                }

                @Override
                public void onApiError(String message, String url) {
                    ProgressDialogUtils.dismiss();


                }

                @Override
                public void onApiFailure(String errorMessage, String url) {
                    ProgressDialogUtils.dismiss();

                }
            }, "scavanger/request-payout-summary", context);
            apiManager.getrequestpayoutsummary(listApiCallBack, requestDtbm, bankName, bankAccount, accountName);
        } else {
            Toast.makeText(context, "Periksa internet anda!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The bank inquiry view is shown only after a non-null list arrives, so the check button stays
     * hidden if this request fails or the device is offline.
     */
    private void getAvailableBankList() {
        if (CommonUtils.isOnline(context)) {
            ApiManager apiManager = new ApiManager(context);
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiCallBack<BankListResponse> listApiCallBack = new ApiCallBack<>(new ApiResponseListener<BankListResponse>() {
                @Override
                public void onApiSuccess(BankListResponse bankListResponse, String url) {
                    if (bankListResponse != null) {
                        // Appends to the existing entries rather than replacing them.
                        bankDetail.addAll(bankListResponse.getBankDetails());
                        ArrayAdapter<BankListResponse.BankDetail> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, bankDetail);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        binding.bankSpinner.setAdapter(arrayAdapter);
                        binding.bankInquiryView.setVisibility(View.VISIBLE);
                    }
                    ProgressDialogUtils.dismiss();
                }

                @Override
                public void onApiError(String message, String url) {
                    ProgressDialogUtils.dismiss();
                }

                @Override
                public void onApiFailure(String errorMessage, String url) {
                    ProgressDialogUtils.dismiss();
                }
            }, "scavanger/v2/flip/get-bank-list", context);
            apiManager.getBankList(listApiCallBack);
        }
    }

    /**
     * Sends the account number and bank code as a JSON body. Only the status
     * "INVALID_ACCOUNT_NUMBER" counts as not found; any other status is treated as found. The
     * account info layout is shown in both cases.
     */
    public void getBankInquiry(String bankAccount, String bankCode) {

        if (CommonUtils.isOnline(context)) {
            ApiManager apiManager = new ApiManager(context);
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiCallBack<BankAccountInquiryResponse> listApiCallBack = new ApiCallBack<>(new ApiResponseListener<BankAccountInquiryResponse>() {
                @Override
                public void onApiSuccess(BankAccountInquiryResponse bankAccountInquiryResponse, String url) {
                    if (bankAccountInquiryResponse != null) {
                        // On a not-found result the amount view is hidden and the button reset,
                        // the same as in disablePayout.
                        if (bankAccountInquiryResponse.getBankInquiry().getStatus().equals("INVALID_ACCOUNT_NUMBER")) {
                            binding.etaccountstatus.setText(getResources().getString(R.string.bank_account_not_found));
                            binding.etbankaccountname.setVisibility(View.GONE);
                            binding.statusIconIV.setImageResource(R.drawable.ic_not_found);
                            binding.enterAmountView.setVisibility(View.GONE);
                            binding.btnrequestPayout.setBackgroundResource(R.drawable.background_button_blue_disabled);
                            binding.btnrequestPayout.setClickable(false);
                            binding.requestedDTBM.setText("");
                        } else {
                            binding.etaccountstatus.setText(getResources().getString(R.string.bank_account_found));
                            binding.etbankaccountname.setVisibility(View.VISIBLE);
                            // The "a.n. " prefix stays in this text, and the request button sends
                            // the text unchanged as the account name.
                            binding.etbankaccountname.setText("a.n. " + bankAccountInquiryResponse.getBankInquiry().getAccountHolder());
                            binding.enterAmountView.setVisibility(View.VISIBLE);
                            binding.statusIconIV.setImageResource(R.drawable.ic_found);
                        }
                        binding.accountInfoLayout.setVisibility(View.VISIBLE);
                    }
                    ProgressDialogUtils.dismiss();

                }

                @Override
                public void onApiError(String message, String url) {
                    ProgressDialogUtils.dismiss();
                }

                @Override
                public void onApiFailure(String errorMessage, String url) {
                    ProgressDialogUtils.dismiss();

                }
            }, "scavanger/v2/flip/get-bank-account-inquiry", context);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("account_number", bankAccount);
            jsonObject.addProperty("bank_code", bankCode);
            apiManager.getBankAccountInquiry(listApiCallBack, jsonObject);
        }
    }

    /**
     * Fills the balance label; errors and failures are ignored, so the label keeps whatever text
     * it already had.
     */
    private void getDtbmResponse() {

        if (CommonUtils.isOnline(context)) {
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack<GetDTBMResponse> listApiCallBack = new ApiCallBack<>(new ApiResponseListener<GetDTBMResponse>() {
                @Override
                public void onApiSuccess(GetDTBMResponse getDTBMResponse, String url) {
                    // getIntValue later keeps every digit of this text, so any decimal digits in
                    // the formatted output would be folded into the integer balance.
                    binding.tvgetdtbmamount.setText(ConverterUtils.getFormattedAmount(getDTBMResponse.getAmount()));


                }

                @Override
                public void onApiError(String message, String url) {
                }

                @Override
                public void onApiFailure(String errorMessage, String url) {
                }
            }, "scavanger/get-DTBM", context);
            apiManager.userGetDtbmResponse(listApiCallBack);
        }
    }
}
