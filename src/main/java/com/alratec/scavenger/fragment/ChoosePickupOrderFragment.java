/*
 * Shows a list of nearby waste banks to choose from, inside whichever container of the host
 * activity holds a fragment: `content_frame` or `relativelayout`. On creation it sets up the
 * toolbar that matches that container and reads the saved coordinates. It then asks the server
 * whether settled orders are ongoing, and only after that answer does it fetch the bank list, so
 * the row-click handler already knows whether to warn first. The online toggle in the toolbar
 * refetches the list with a different filter. On detach the toolbar is put back to its usual look.
 */
package com.alratec.scavenger.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.alratec.scavenger.R;
import com.alratec.scavenger.adapter.PickupOrderAdapter2;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.apiResponse.CheckDataInCart;
import com.alratec.scavenger.api.apiResponse.GetNerestWasteBankResponse;
import com.alratec.scavenger.api.apiResponse.SettledOrderResponse;
import com.alratec.scavenger.constant.AppConstant;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.ProgressDialogUtils;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.databinding.FragmentChoosePickuporderBinding;

import java.util.ArrayList;
import java.util.Objects;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class ChoosePickupOrderFragment extends Fragment {


    /**
     * Set in onCreateView and read by every later step that touches the layout, including the
     * network callbacks.
     */
    private FragmentChoosePickuporderBinding binding;
    /**
     * One list instance shared with each adapter built here; a fetch clears and refills it in
     * place rather than replacing it.
     */
    private ArrayList<GetNerestWasteBankResponse> models2 = new ArrayList<>();
    private Context context;
    /**
     * Coordinates kept as the saved strings and sent as-is in the bank request body.
     */
    private String latitude, longitude;
    /**
     * Written only by the settlement check's success callback, which runs before the first bank
     * fetch; it decides whether a row tap first shows the merge alert.
     */
    private boolean isOngoingSettlementExist;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_pickuporder, container, false);
        // Used for dialogs, toasts, preferences and API calls, so it must be set before
        // initializeControl and the network calls below.
        context = getActivity();
        initializeControl();

        latitude = SavedPrefManager.getStringPreferences(context, "latitude");
        longitude = SavedPrefManager.getStringPreferences(context, "longitude");

        // Starts the load chain: settlement check, then bank list; nothing else triggers the first
        // list fetch.
        checkForOnGoingSettlementItems();

        return binding.getRoot();
    }

    /**
     * Picks the toolbar by asking the activity's fragment manager which container holds a
     * fragment, `content_frame` first; if neither does, no toolbar is set and no listeners are
     * attached.
     */
    private void initializeControl() {

        if (getFragmentManager().findFragmentById(R.id.content_frame) != null) {
            setToolbar1();
            // The `true` argument tells changeOnlineStatus to read the switch and label from
            // `toolbarmain` rather than `toolbar`.
            Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).findViewById(R.id.isOnlineSwitch).setOnClickListener(v -> changeOnlineStatus(true));
            // The back image in the main toolbar swaps this screen for PickupOrderFragment1
            // without adding to the back stack.
            Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setOnClickListener(v -> Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new PickupOrderFragment1()).commit());
        } else if (getFragmentManager().findFragmentById(R.id.relativelayout) != null) {
            setToolbar2();
            // Back in the `relativelayout` toolbar swaps in PickupScreenFragment3, again without a
            // back-stack entry.
            Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar).findViewById(R.id.ivtoobarback2).setOnClickListener(v -> Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.relativelayout, new PickupScreenFragment3()).commit());
            Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar).findViewById(R.id.isOnlineSwitch).setOnClickListener(v -> changeOnlineStatus(false));
        }

    }


    /**
     * List setup for the `relativelayout` host: a row tap opens ChooseWasteBankFragmentt in that
     * container and adds it to the back stack. The tapped position is not used.
     */
    private void setRecyclerView2() {
        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(RecyclerView.VERTICAL);
        binding.pickuprecyclerview2.setLayoutManager(lm);
        // Caches as many row views as there are banks, so with 0 banks the cache size is 0.
        binding.pickuprecyclerview2.setItemViewCacheSize(models2.size());

        PickupOrderAdapter2 adapter = new PickupOrderAdapter2(context, models2, (view, pos) -> {

            // With an ongoing settlement the user must confirm the merge alert before moving on;
            // declining only closes the dialog.
            if (isOngoingSettlementExist) {
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setMessage(R.string.merge_alert);
                alert.setPositiveButton(R.string.ye, (dialog, which) -> {
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.relativelayout, new ChooseWasteBankFragmentt()).addToBackStack(null).commit();
                    dialog.dismiss();
                });
                alert.setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());
                alert.create().show();
            } else {
                Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.relativelayout, new ChooseWasteBankFragmentt()).addToBackStack(null).commit();
            }

        });
        binding.pickuprecyclerview2.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }


    /**
     * List setup for the `content_frame` host. It is the same as setRecyclerView2 except that a
     * tap runs the cart check instead of navigating directly.
     */
    private void setRecyclerView1() {
        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(RecyclerView.VERTICAL);
        binding.pickuprecyclerview2.setLayoutManager(lm);
        binding.pickuprecyclerview2.setItemViewCacheSize(models2.size());

        PickupOrderAdapter2 adapter = new PickupOrderAdapter2(context, models2, (view, pos) -> {

            if (isOngoingSettlementExist) {
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setMessage(R.string.merge_alert);
                alert.setPositiveButton(R.string.ye, (dialog, which) -> {
                    // Navigation happens only when the cart check returns successfully, not when
                    // the dialog is confirmed.
                    checkDataInCartApi();
                    dialog.dismiss();
                });
                alert.setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());
                alert.create().show();
            } else {
                checkDataInCartApi();
            }

        });
        binding.pickuprecyclerview2.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * Puts the `toolbar` into the choose-bank state: back arrow, title and online switch shown;
     * cancel, request label and reject button hidden. onDetach reverses each of these.
     */
    private void setToolbar2() {
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar).setVisibility(VISIBLE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.ivcan).setVisibility(GONE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.ivtoobarback2).setVisibility(VISIBLE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.tvpickuprequest).setVisibility(GONE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.tvchattoolbar).setVisibility(VISIBLE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.btnreject).setVisibility(GONE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.isOnlineSwitch).setVisibility(VISIBLE);
        getActivity().findViewById(R.id.toolbar).findViewById(R.id.isOnlineTV).setVisibility(VISIBLE);
        // The title is looked up on the whole activity, not only inside `toolbar`.
        getActivity().findViewById(R.id.tvchattoolbar).setVisibility(VISIBLE);
        ((TextView) getActivity().findViewById(R.id.tvchattoolbar)).setText(R.string.choosebank);
    }


    /**
     * Same idea for `toolbarmain`: hides the usual images and texts, and shows the second image,
     * the second text and the online switch. onDetach undoes them.
     */
    private void setToolbar1() {
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).setVisibility(VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage).setVisibility(GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setVisibility(VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage3).setVisibility(GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext1).setVisibility(GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext2).setVisibility(VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext3).setVisibility(GONE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.isOnlineSwitch).setVisibility(VISIBLE);
        getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.isOnlineTV).setVisibility(VISIBLE);
        getActivity().findViewById(R.id.maintoolbartext2).setVisibility(VISIBLE);
        ((TextView) getActivity().findViewById(R.id.maintoolbartext2)).setText(R.string.choosebank);
    }


    /**
     * Reads the switch that was clicked after it has already toggled. For example, checked gives
     * label "All" and a fetch with both filter flags "false"; unchecked gives "Online" and both
     * flags "true".
     */
    private void changeOnlineStatus(boolean fromMainToolbar) {

        boolean isChecked = false;
        TextView textView = null;

        if (fromMainToolbar) {
            isChecked = ((ToggleButton) Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).findViewById(R.id.isOnlineSwitch)).isChecked();
            textView = getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.isOnlineTV);

        } else {
            isChecked = ((ToggleButton) Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar).findViewById(R.id.isOnlineSwitch)).isChecked();
            textView = getActivity().findViewById(R.id.toolbar).findViewById(R.id.isOnlineTV);

        }
        // The label names the filter now applied, so the two states read opposite to the switch.
        if (isChecked) {
            textView.setText("All");
        } else {
            textView.setText("Online");
        }
        // A switch-driven refetch shows its own progress dialog, unlike the first load.
        filterGetNearestWasteBankApi(!isChecked, true);
    }


    /**
     * Restores whichever toolbar initializeControl changed, checking the containers in the same
     * order so the same toolbar is reset.
     */
    @Override
    public void onDetach() {

        super.onDetach();
        if (getFragmentManager().findFragmentById(R.id.content_frame) != null) {
            Objects.requireNonNull(getActivity()).findViewById(R.id.toolbarmain).setVisibility(VISIBLE);
            getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage).setVisibility(VISIBLE);
            getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbarimage2).setVisibility(GONE);
            getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolimage3).setVisibility(VISIBLE);
            getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext1).setVisibility(VISIBLE);
            getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext2).setVisibility(GONE);
            getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.maintoolbartext3).setVisibility(VISIBLE);
            getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.isOnlineSwitch).setVisibility(GONE);
            getActivity().findViewById(R.id.toolbarmain).findViewById(R.id.isOnlineTV).setVisibility(GONE);
        } else if (getFragmentManager().findFragmentById(R.id.relativelayout) != null) {
            Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar).setVisibility(VISIBLE);
            getActivity().findViewById(R.id.toolbar).findViewById(R.id.ivcan).setVisibility(VISIBLE);
            getActivity().findViewById(R.id.toolbar).findViewById(R.id.ivtoobarback2).setVisibility(GONE);
            getActivity().findViewById(R.id.toolbar).findViewById(R.id.tvpickuprequest).setVisibility(VISIBLE);
            getActivity().findViewById(R.id.toolbar).findViewById(R.id.tvchattoolbar).setVisibility(GONE);
            getActivity().findViewById(R.id.toolbar).findViewById(R.id.btnreject).setVisibility(VISIBLE);
            getActivity().findViewById(R.id.toolbar).findViewById(R.id.isOnlineSwitch).setVisibility(GONE);
            getActivity().findViewById(R.id.toolbar).findViewById(R.id.isOnlineTV).setVisibility(GONE);
        }

    }


    /******************************
     ****** get nearest waste bank *****
     *******************************/
    private void filterGetNearestWasteBankApi(boolean isOnline, boolean showProgress) {
        // Does nothing when offline, leaving the current rows as they are. On success it refills
        // the shared list and rebuilds the adapter that matches the host container; errors and
        // failures only show the message as a toast.
        if (CommonUtils.isOnline(context)) {
            if (showProgress) {
                // On the first load the settlement check already showed the dialog, so this is
                // skipped; the dismiss in each callback below closes that earlier dialog.
                ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            }
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack callback = new ApiCallBack<ArrayList<GetNerestWasteBankResponse>>(new ApiResponseListener<ArrayList<GetNerestWasteBankResponse>>() {
                @Override
                public void onApiSuccess(ArrayList<GetNerestWasteBankResponse> models, String url) {
                    ProgressDialogUtils.dismiss();
                    // A screen left before the answer has no fragment manager to look in.
                    if (!isAdded()) return;

                        // A null or empty list shows the no-records text, and rows hide it.
                        if (models != null) {
                            binding.tvnorecordsChoosePickup.setVisibility(models.isEmpty() ? VISIBLE : View.GONE);
                            binding.tvnorecordsChoosePickup.setText(R.string.re);
                            // Clear then addAll keeps the same list object, so an adapter built
                            // earlier never holds a stale reference.
                            models2.clear();
                            models2.addAll(models);
                            // The click behaviour depends on the container, so an adapter is built
                            // only when one of the two holds a fragment.
                            if (getFragmentManager().findFragmentById(R.id.content_frame) != null) {
                                setRecyclerView1();
                            } else if (getFragmentManager().findFragmentById(R.id.relativelayout) != null) {
                                setRecyclerView2();
                            }

                        } else {
                            // Both branches do the same thing; with neither container holding a
                            // fragment, nothing changes.
                            if (getFragmentManager().findFragmentById(R.id.content_frame) != null) {
                                binding.tvnorecordsChoosePickup.setVisibility(VISIBLE);
                                binding.tvnorecordsChoosePickup.setText(R.string.re);
                            } else if (getFragmentManager().findFragmentById(R.id.relativelayout) != null) {
                                binding.tvnorecordsChoosePickup.setVisibility(VISIBLE);
                                binding.tvnorecordsChoosePickup.setText(R.string.re);
                            }
                        }

                }

                @Override
                public void onApiError(String responseString, String url) {
                    ProgressDialogUtils.dismiss();
                    // The message comes straight from the server or network layer; the list is
                    // left as it was.
                    Toast.makeText(context, responseString, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onApiFailure(String errorString, String url) {
                    ProgressDialogUtils.dismiss();
                    Toast.makeText(context, errorString, Toast.LENGTH_SHORT).show();
                }
            }, "scavanger/v2/get-nerest-waste-bank", context);
            JsonObject jsonObject = new JsonObject();
            JsonObject filter = new JsonObject();
            // One boolean drives both filter keys. For example, the first load sends
            // `{"latitude":…, "longitude":…,
            // "filter":{"is_online":"true","is_open_for_settlement":"true"}}`.
            filter.addProperty("is_online", boolToString(isOnline));
            filter.addProperty("is_open_for_settlement", boolToString(isOnline));
            jsonObject.addProperty("latitude", latitude);
            jsonObject.addProperty("longitude", longitude);
            jsonObject.add("filter", filter);
            apiManager.filterNearestWasteBankResponse(callback, jsonObject);
        }
    }

    /******************************
     ****** check data in cart*****
     *******************************/
    private void checkDataInCartApi() {
        // Shows progress and calls the cart endpoint without a body. Success (whatever the model
        // holds) opens ChooseWasteBankFragmentt in `content_frame` with no back-stack entry.
        // Offline, a tap does nothing.
        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack callback = new ApiCallBack<CheckDataInCart>(new ApiResponseListener<CheckDataInCart>() {
                @Override
                public void onApiSuccess(CheckDataInCart model, String url) {
                    ProgressDialogUtils.dismiss();
                    if (!isAdded()) return;
                    // The response model is not inspected; any success moves on.
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new ChooseWasteBankFragmentt()).commit();
                }

                @Override
                public void onApiError(String responseString, String url) {
                    ProgressDialogUtils.dismiss();
                    Toast.makeText(context, responseString, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onApiFailure(String errorString, String url) {
                    ProgressDialogUtils.dismiss();
                    Toast.makeText(context, errorString, Toast.LENGTH_SHORT).show();
                }
            }, "scavanger/check-data-in-cart", context);

            apiManager.userCheckDataInCart(callback);
        }
    }

    /******************************
     ****** get ongoing settlement********
     *******************************/
    private void checkForOnGoingSettlementItems() {


        // Offline, no request is made, so no list is ever fetched and the flag stays false.
        if (CommonUtils.isOnline(context)) {
            ProgressDialogUtils.show(context, AppConstant.PLEASE_WAIT);
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack callback = new ApiCallBack<ArrayList<SettledOrderResponse>>(new ApiResponseListener<ArrayList<SettledOrderResponse>>() {
                @Override
                public void onApiSuccess(ArrayList<SettledOrderResponse> models, String url) {
                    // Null and empty both count as no ongoing settlement; one or more items means
                    // the merge alert will be shown.
                    isOngoingSettlementExist = models != null && models.size() > 0;
                    // The progress dialog opened above is left open on purpose: `false` stops a
                    // second one, and the bank callbacks dismiss it.
                    filterGetNearestWasteBankApi(true, false);

                }

                // On error or failure the flag stays false and the bank list is never requested,
                // so the screen stays without rows and the message is shown.
                @Override
                public void onApiError(String responseString, String url) {
                    ProgressDialogUtils.dismiss();
                    Toast.makeText(context, responseString, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onApiFailure(String errorString, String url) {
                    ProgressDialogUtils.dismiss();
                    Toast.makeText(context, errorString, Toast.LENGTH_SHORT).show();
                }
            }, "scavanger/display-settled-order", context);
            apiManager.userGetOnGoingSettleOrder(callback);
        }
    }


    /**
     * Gives the filter values as the strings "true" or "false" rather than JSON booleans.
     */
    private String boolToString(boolean val) {
        if (val) {
            return "true";
        } else {
            return "false";
        }
    }
}
