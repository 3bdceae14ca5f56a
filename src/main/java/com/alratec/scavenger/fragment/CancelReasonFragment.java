/*
 * Shows cancel reasons in a titleless dialog with a list, fetched from the server when the view is
 * ready. onCreate builds the adapter and picks the dialog style, onCreateView inflates the layout,
 * and onViewCreated wires the list, then starts the request. When a reason is tapped, the
 * adapter's callback forwards the reason and its position to the listener set by the host, then
 * dismisses the dialog.
 */
package com.alratec.scavenger.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alratec.scavenger.R;
import com.alratec.scavenger.adapter.CancelReasonAdapter;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.apiResponse.CancelResason;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.databinding.FragmentCancelReasonBinding;

import java.util.List;

public class CancelReasonFragment extends DialogFragment {
    static final String TAG = "ReasonDialog";

    /**
     * Must be set through setOnReasonSelectedListener before the user taps a reason, because the
     * tap handler calls it without a null check.
     */
    private OnReasonSelectedListener mListener;

    private FragmentCancelReasonBinding binding;

    private CancelReasonAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so that it already exists when onViewCreated attaches it and
        // getCancelReason fills it.
        mAdapter = new CancelReasonAdapter();

        // Lollipop and newer get the Material light alert theme, older releases get the Holo
        // dialog theme, and both drop the title bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(
                    DialogFragment.STYLE_NO_TITLE,
                    android.R.style.Theme_Material_Light_Dialog_Alert
            );
        } else {
            setStyle(
                    DialogFragment.STYLE_NO_TITLE,
                    android.R.style.Theme_Holo_Dialog);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, and the dialog hosts the returned root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cancel_reason, null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setNestedScrollingEnabled(true);
        binding.recyclerView.setAdapter(mAdapter);
        // The adapter supplies the list position, which reaches the host as the id argument of
        // onSelected.
        mAdapter.setOnReasonSelectedListener((reason, position) -> {
            mListener.onSelected(reason, position);
            dismiss();
        });

        getCancelReason();
    }

    void setOnReasonSelectedListener(OnReasonSelectedListener listener) {
        mListener = listener;
    }

    /**
     * get List Reason API
     */
    private void getCancelReason() {
        // Without a view there is no context for the connectivity check, the API manager or the
        // toasts, so no request is made.
        if (getView() == null) return;
        Context context = getView().getContext();
        // When offline, nothing happens: no loading row and no message, so the list stays empty.
        if (CommonUtils.isOnline(context)) {
            mAdapter.showLoading();
            // Hit the Api
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack apiCallBack = new ApiCallBack<>(new ApiResponseListener<List<CancelResason>>() {
                @Override
                public void onApiSuccess(List<CancelResason> apiResponse, String url) {
                    // Success hands the whole list to the adapter, and removeLoading is not called
                    // on this path.
                    mAdapter.updateAdapter(apiResponse);
                }

                @Override
                public void onApiError(String error, String url) {
                    // Errors show the request url, while failures show the error text.
                    Toast.makeText(context, "Failed get reason : " + url, Toast.LENGTH_SHORT).show();
                    mAdapter.removeLoading();
                }

                @Override
                public void onApiFailure(String error, String url) {
                    mAdapter.removeLoading();
                    Toast.makeText(context, "Failed : " + error, Toast.LENGTH_SHORT).show();
                }
            }, "scavanger/cancel-reason", context);
            apiManager.getListReason(apiCallBack);
        }
    }

    /**
     * The id parameter receives the list position of the tapped reason, as passed by the handler
     * in onViewCreated.
     */
    public interface OnReasonSelectedListener {
        void onSelected(String reason, int id);
    }
}
