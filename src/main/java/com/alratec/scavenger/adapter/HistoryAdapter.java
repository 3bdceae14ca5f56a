package com.alratec.scavenger.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alratec.scavenger.R;
import com.alratec.scavenger.api.apiResponse.RequestPayoutHistoryResponse;
import com.alratec.scavenger.util.ConverterUtils;
import com.alratec.scavenger.util.DateParserUtils;

import java.util.List;

/**
 * Class is a adapter for {@link RecyclerView.Adapter} it takes list of {@link RequestPayoutHistoryResponse} as a parameter
 * It inflates a layout with a model to {@link RecyclerView.ViewHolder}
 *
 * Also has {@link #statusType(String)} method to map a payout type to the label shown
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    private List<RequestPayoutHistoryResponse> models;

    /**
     *
     * @param models List of {@link RequestPayoutHistoryResponse} payout history entries to show
     */
    public HistoryAdapter(List<RequestPayoutHistoryResponse> models) {
        // Keeps the caller's list, not a copy, so later changes to it show after a notify call.
        this.models = models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.historydesign, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The server's creation time is converted to the device's local time for display.
        holder.dateTV.setText(DateParserUtils.formatServerDateTimeToDeviceCurrentTime(models.get(position).getCreatedAt()));
        // intValue drops any fraction before formatting. For example, 1500.75 is shown as 1500.
        holder.amountTV.setText(ConverterUtils.getFormattedAmount(models.get(position).getDtbm().intValue()));
        holder.descriptionTV.setText(models.get(position).getDescription());
        holder.transactionTypeTV.setText(statusType(models.get(position).getPayoutType()));
        // The payout status is shown exactly as received.
        holder.requestStatusTV.setText(models.get(position).getPayoutStatus());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView amountTV, dateTV;
        TextView transactionTypeTV;
        TextView descriptionTV;
        TextView requestStatusTV;

        ViewHolder(View v) {
            super(v);
            dateTV = v.findViewById(R.id.historydate);
            amountTV = v.findViewById(R.id.historyamount);
            transactionTypeTV = v.findViewById(R.id.transactionTypeTV);
            descriptionTV = v.findViewById(R.id.tvDescription);
            requestStatusTV = v.findViewById(R.id.statusTV);
        }

    }

    /**
     * Only an exact, case-sensitive "Online" maps to "Bank Transfer". Every other value shows
     * "Offline", and a null type throws NullPointerException.
     */
    public String statusType(String type){
        return type.equals("Online") ? "Bank Transfer" : "Offline";
    }
}
