/*
 * Shows one incoming pickup request, lets the user accept or reject it before a deadline, and
 * moves to the next screen from the result. On view creation it reads the saved deadline and
 * countdown length, fetches the order through getOrderApi, and wires the accept button and the
 * toolbar reject button. A successful fetch fills the order fields and starts the countdown.
 * Accepting goes through a confirm dialog to pickedUpOrderApi; rejecting goes through a confirm
 * dialog, then a reason dialog, to pickedUpOrderRejectApi. The isCountingDown flag is shared
 * between these calls and the timer's onFinish, and decides whether a missed-order notification is
 * posted.
 */
package com.alratec.scavenger.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.alratec.scavenger.R;
import com.alratec.scavenger.activity.MainHomeActivity;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.apiResponse.GetOrderResponse;
import com.alratec.scavenger.api.apiResponse.PickedUpOrderRejectResponse;
import com.alratec.scavenger.api.apiResponse.PickedUpOrderResponse;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.databinding.FragmentPickupRequestBinding;
import com.alratec.scavenger.util.NotificationUtils;

import java.util.Date;
import java.util.Objects;

public class PickupRequestFragment extends Fragment {

    private FragmentPickupRequestBinding binding;
    /**
     * order_id is the id read from preferences in getOrderApi and sent by the fetch, accept and
     * reject calls; order_id3 holds the pickup id returned on acceptance.
     */
    private String order_id,order_id3;
    private Context context;
    /**
     * Deadline string read once from preferences when the view is created; startCountDown parses
     * it as yyyy-MM-dd'T'HH:mm:ss.
     */
    private String end_date;
    /**
     * Full countdown window in milliseconds, taken from the "countdown" preference in seconds; it
     * is used only to scale the progress ring, while the timer itself runs to end_date.
     */
    private int countDownTime = 0;
    /**
     * True while an expired timer should post the missed-order notification; set by
     * startCountDown, cleared when the user accepts or rejects, and set again if that request
     * fails.
     */
    private boolean isCountingDown=false;
    /** The running countdown, stopped with the view. */
    private CountDownTimer countDownTimer;

    public PickupRequestFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_request, container, false);
        context = getActivity();
        // The deadline is read before getOrderApi saves a new one, so this countdown uses the
        // value stored by an earlier fetch.
        end_date = SavedPrefManager.getStringPreferences(context, "end_date");
        getOrderApi();
        setPickedUpButton();
        setRejectButton();
        // For example, a stored countdown of 60 gives 60000 ms.
        countDownTime = SavedPrefManager.getIntPreferences(context, "countdown") * 1000;
        Drawable drawable = getResources().getDrawable(R.drawable.circular);
        binding.circularProgressbar.setProgressDrawable(drawable);
        return binding.getRoot();
    }
    private void setRejectButton() {
        // The reject button belongs to the activity toolbar, not to this layout, so it is shown
        // and wired here; PickupScreenFragment3 hides it and shows it again when detached.
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar).findViewById(R.id.btnreject).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.btnreject).setOnClickListener(view -> showRejectAlert());
    }
    /**
     * First step of rejection: a yes/no confirm whose yes opens the reason picker, so no reject
     * request is sent until a reason is chosen.
     */
    private void showRejectAlert() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_alert_dialog_negative, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        builder.setCancelable(false);
        Button cancel,attempt;
        cancel = dialogView.findViewById(R.id.cancelBT);
        attempt = dialogView.findViewById(R.id.confirmBT);
        TextView header,description;
        header=dialogView.findViewById(R.id.headerTV);
        description=dialogView.findViewById(R.id.descriptionTV);
        header.setText(R.string.reject_order);
        description.setText(R.string.rej);
        attempt.setText(getResources().getString(R.string.ye));
        cancel.setText(getResources().getString(R.string.no));
        AlertDialog alertDialog = builder.create();
        cancel.setOnClickListener(view -> alertDialog.dismiss());
        attempt.setOnClickListener(view ->
                {
                    showReasonDialog();
                        alertDialog.dismiss();
                }

        );
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
    /**
     * Confirm dialog for accepting; yes calls pickedUpOrderApi. With showCancel false the no
     * button is made INVISIBLE, which keeps its space in the layout but leaves only the confirm
     * action.
     */
    private void showCancelDialog(String header,String description,Boolean showCancel) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_alert_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        builder.setCancelable(false);
        Button cancel,attempt;
        cancel = dialogView.findViewById(R.id.cancelBT);
        attempt = dialogView.findViewById(R.id.confirmBT);
        TextView tvheader,tvdesc;
        tvheader=dialogView.findViewById(R.id.headerTV);
        tvdesc=dialogView.findViewById(R.id.descriptionTV);
        tvheader.setText(header);
        tvdesc.setText(description);
        attempt.setText(getResources().getString(R.string.ye));
        cancel.setText(getResources().getString(R.string.no));
        AlertDialog alertDialog = builder.create();
        if(!showCancel){
            cancel.setVisibility(View.INVISIBLE);
        }
        cancel.setOnClickListener(view -> alertDialog.dismiss());
        attempt.setOnClickListener(view ->
        {
            pickedUpOrderApi();
            alertDialog.dismiss();
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Any earlier reason dialog under the same tag is removed first so repeated taps do not stack
     * two copies; the chosen reason is passed on to the reject request.
     */
    private void showReasonDialog() {
        Fragment previousFragment = getChildFragmentManager().findFragmentByTag("ReasonDialog");
        if (previousFragment != null) {
            getChildFragmentManager().beginTransaction().remove(previousFragment).commit();
        }
        CancelReasonFragment dialog = new CancelReasonFragment();
        dialog.setOnReasonSelectedListener((reason, index) -> {
            pickedUpOrderRejectApi(reason, index);
        });
        dialog.show(getChildFragmentManager(), "ReasonDialog");
    }
    private void setPickedUpButton() {
        binding.btnpickuporder.setOnClickListener(v -> showCancelDialog(getString(R.string.accept_order),getResources().getString(R.string.accept_alert),true));
    }
    /**
     * Offline, only a toast is shown and no countdown starts, so the buttons stay as laid out.
     */
    private void getOrderApi() {
        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiCallBack<GetOrderResponse> callback = new ApiCallBack<>(new ApiResponseListener<GetOrderResponse>() {
                @Override
                public void onApiSuccess(GetOrderResponse response, String url) {
                    ProgressDialogUtils.dismiss();
                    // This stores the field order_id as it was read just before the request; the
                    // local order_id declared below does not affect what is saved.
                    SavedPrefManager.saveStringPreferences(context, "order_id", order_id);
                    // The response's updatedAt becomes the stored deadline that the next creation
                    // of this view will count down to.
                    SavedPrefManager.saveStringPreferences(context, "end_date", response.getData().getUpdatedAt());
                    String order_id=response.getData().getOrderId();
                    Integer order_identifier=response.getData().getId();
                    String name=response.getData().getCustomerName();
                    String address=response.getAddress();
                    String other_location=response.getData().getAddress();
                    // The countdown starts on every successful fetch, before the fields are
                    // filled.
                    startCountDown();
                    // A nonzero numeric id is shown when present; otherwise the string order id is
                    // shown, e.g. id 0 falls back to getOrderId().
                    if(response.getData().getId()!=0) {
                        binding.tvorderid.setText(String.valueOf(order_identifier));
                    }
                    else{
                        binding.tvorderid.setText(order_id);
                    }
                    binding.tvcustomerName.setText(name);
                    binding.tvaddresspickup.setText(address);
                    binding.tvlocationdetails.setText(other_location);
                }

                @Override
                public void onApiError(String errorCode, String url) {
                    ProgressDialogUtils.dismiss();
                    // With no order the details block is hidden and a no-records message replaces
                    // it; the countdown is not started on this path.
                    binding.llparent.setVisibility(View.GONE);
                    binding.tvnorecordsPickuprequest.setVisibility(View.VISIBLE);
                    binding.tvnorecordsPickuprequest.setText(R.string.ord);
                    Toast.makeText(context, "Failed to pick up order, error: " + errorCode, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onApiFailure(String failureMessage, String url) {
                    ProgressDialogUtils.dismiss();
                }
            }, "scavanger/getOrder", context);

            // Read here, after the callback is built but before the call, so the callback sees
            // this same value in the field.
            order_id = SavedPrefManager.getStringPreferences(context, "order_id");
            new ApiManager(context).userGetOrder(callback, order_id);
        } else {
            Toast.makeText(context, R.string.internet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Offline, nothing happens at all: no request, no toast, and isCountingDown keeps its value.
     */
    private void pickedUpOrderApi() {
        if(CommonUtils.isOnline(context)) {
            // Clearing the flag stops onFinish from raising the missed-order notification once the
            // user has acted. The timer keeps running until the view goes.
            isCountingDown = false;
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager manager = new ApiManager(context);
            ApiCallBack<PickedUpOrderResponse> callBack = new ApiCallBack<>(new ApiResponseListener<PickedUpOrderResponse>() {
                @Override
                public void onApiSuccess(PickedUpOrderResponse response, String url) {
                    // On acceptance the flag marks a pickup in progress, the deadline is cleared,
                    // and the returned pickup id replaces order_id so the following screens load
                    // that pickup.
                    SavedPrefManager.savePreferenceBoolean(context, "IS_PICKING_UP",true);
                    ProgressDialogUtils.dismiss();
                    SavedPrefManager.saveStringPreferences(context, "end_date",null);
                    order_id3 = response.getPickupId();
                    SavedPrefManager.saveStringPreferences(context, "order_id", order_id3);
                    String phone=response.getPhone();
                    SavedPrefManager.saveStringPreferences(context, "USER_PHONE" , phone);
                    // Replaces this fragment in the activity container, which runs onDestroyView
                    // and cancels the timer.
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.relativelayout, new PickupScreenFragment2()).commit();
                }

                // Nothing was accepted, so the missed-order notification is due again.
                @Override
                public void onApiError(String errorCode, String url) {
                    ProgressDialogUtils.dismiss();
                    isCountingDown = true;
                    Toast.makeText(context, "Error: " + errorCode, Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onApiFailure(String failureMessage, String url) {
                    ProgressDialogUtils.dismiss();
                    isCountingDown = true;
                    Toast.makeText(context, failureMessage, Toast.LENGTH_SHORT).show();
                }
            },"scavanger/pick-up-order", context);
            manager.userPickerUpOrderResponse(callBack, order_id);
        }


    }
    /**
     * Same offline behaviour as acceptance: the request is skipped silently; the reason is sent as
     * a JSON body {"reason": ...} with order_id.
     */
    private void pickedUpOrderRejectApi(String reason, int index) {
        if(CommonUtils.isOnline(context)) {
            isCountingDown = false;
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager manager = new ApiManager(context);
            ApiCallBack<PickedUpOrderRejectResponse> callBack = new ApiCallBack<>(new ApiResponseListener<PickedUpOrderRejectResponse>() {
                @Override
                public void onApiSuccess(PickedUpOrderRejectResponse response, String url) {
                    ProgressDialogUtils.dismiss();
                    // Clearing the stored deadline means a later creation of this view shows the
                    // expired state instead of a countdown.
                    SavedPrefManager.saveStringPreferences(context, "end_date",null);
                    // Returns to the home activity and posts a rejection notification instead of
                    // the missed-order one.
                    startActivity(new Intent(getActivity(), MainHomeActivity.class));
                    NotificationUtils.showNotification(context.getResources().getString(R.string.reject_notification),context.getResources().getString(R.string.reject_notification_message),context);
                }

                // Nothing was rejected, so the user is told and the missed-order notification is
                // due again.
                @Override
                public void onApiError(String errorCode, String url) {
                    ProgressDialogUtils.dismiss();
                    isCountingDown = true;
                    Toast.makeText(context, "Error: " + errorCode, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onApiFailure(String failureMessage, String url) {
                    ProgressDialogUtils.dismiss();
                    isCountingDown = true;
                    Toast.makeText(context, failureMessage, Toast.LENGTH_SHORT).show();
                }
            },"scavanger/reject-pick-up-order", context);
            JsonObject object = new JsonObject();
            object.addProperty("reason", reason);
            manager.userPickerUpOrderRejectResponse(callBack, order_id,object);
        }

    }
    @Override
    public void onDestroyView() {
        // Once the request is accepted or left, its timer neither ticks on the old view nor clears
        // IS_PICKING_UP at the deadline.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }
    /**
     * Sets isCountingDown first, then takes one of three expired paths, or starts a timer. A null
     * deadline, an unparseable one or one already past each show 0, a full ring and disable both
     * buttons, so nothing can be accepted or rejected. Only a future deadline starts a timer for
     * the remaining milliseconds, ticking every second.
     */
    private void startCountDown() {
        isCountingDown = true;
        if (end_date == null) {
            binding.tv.setText("0");
            binding.circularProgressbar.setProgress(100);
            binding.btnpickuporder.setEnabled(false);
            // getActivity() is checked because this can run from an API callback after the
            // fragment has left its activity.
            if(getActivity()!=null) Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar).findViewById(R.id.btnreject).setEnabled(false);
            return;
        }
        long currentTime = System.currentTimeMillis();
        Date endDate = CommonUtils.fromDateString(end_date, "yyyy-MM-dd'T'HH:mm:ss");
        if (endDate == null) {
            binding.tv.setText("0");
            binding.circularProgressbar.setProgress(100);
            binding.btnpickuporder.setEnabled(false);
            if(getActivity()!=null) Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar).findViewById(R.id.btnreject).setEnabled(false);
            return;
        }
        if (currentTime < endDate.getTime()) {
            binding.btnpickuporder.setEnabled(true);
            // Remaining time until the deadline; e.g. a deadline 45 s away gives 45000 ms.
            long messageTime = endDate.getTime() - currentTime;
            countDownTimer = new CountDownTimer(messageTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // percentage of the countdown already elapsed
                    int progress = Math.round((countDownTime - millisUntilFinished) / (countDownTime / 100));
                    // Whole seconds left, truncated; 45999 ms shows 45.
                    int time_in_second = Math.round(millisUntilFinished / 1000);
                    binding.tv.setText(String.valueOf(time_in_second));
                    // The animated setProgress overload exists only from API 24 (N); older
                    // versions jump straight to the value.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.circularProgressbar.setProgress(progress, true);
                    } else {
                        binding.circularProgressbar.setProgress(progress);
                    }
                }

                @Override
                public void onFinish() {
                    binding.tv.setText("0");
                    binding.circularProgressbar.setProgress(100);
                    binding.btnpickuporder.setEnabled(false);
                    // At the deadline the picking-up flag is cleared and both buttons are
                    // disabled; the notification is posted only if the user has not acted, or
                    // acted and the request failed.
                    SavedPrefManager.savePreferenceBoolean(context, "IS_PICKING_UP",false);
                    if(getActivity()!=null) Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar).findViewById(R.id.btnreject).setEnabled(false);
                    if(isCountingDown){
                        NotificationUtils.showNotification(context.getResources().getString(R.string.missed_order),context.getResources().getString(R.string.missed_order_message),context);

                    }
                }
            }.start();
        } else {
            binding.tv.setText("0");
            binding.circularProgressbar.setProgress(100);
            binding.btnpickuporder.setEnabled(false);
            if(getActivity()!=null) Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar).findViewById(R.id.btnreject).setEnabled(false);
        }
    }
}
