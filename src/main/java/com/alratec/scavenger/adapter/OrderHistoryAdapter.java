/*
 * Shows settled orders as a RecyclerView list, with one row per SettledOrderResponse built from
 * item_history_list. Each bind fills in the row's address, a formatted update time, the order id
 * and the total. It also attaches a click handler that hands the row's model to a listener. The
 * listener is optional and is read at click time, so it may be set before or after the list
 * appears.
 */
package com.alratec.scavenger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alratec.scavenger.R;
import com.alratec.scavenger.api.apiResponse.SettledOrderResponse;
import com.alratec.scavenger.util.DateParserUtils;

import java.util.ArrayList;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder> {

    /**
     * The adapter keeps the caller's list by reference, and getItemCount reads its size on each
     * call, so the caller must notify the adapter after changing the list.
     */
    private ArrayList<SettledOrderResponse> models;
    private Context context;

    // Listeners
    private OrderHistoryAdapter.OnPickUpItemClickListener mListener = null;

    public interface OnPickUpItemClickListener {
        void onItemClick(SettledOrderResponse settledOrder);
    }

    public OrderHistoryAdapter(ArrayList<SettledOrderResponse> models, Context context) {
        this.models = models;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHistoryAdapter.ViewHolder holder, int position) {
        holder.textView4address.setText(models.get(position).getAddress());
        // Shows the updatedAt value rather than a creation time, formatted by DateParserUtils.
        holder.textView3dateTime.setText(DateParserUtils.formatServerDateTimeToDeviceCurrentTime(models.get(position).getUpdatedAt()));

        // Either branch shows the id as a decimal string; for example, id 1052 is displayed as
        // "1052".
        int tempOrderNo = models.get(position).getId();
        if(tempOrderNo == 0){
            holder.textView1orderid.setText(String.valueOf(models.get(position).getId()));
        }else{
            holder.textView1orderid.setText(String.valueOf(tempOrderNo));
        }


        holder.textView7total.setText(String.valueOf(models.get(position).getTotal()));



        // Click the list item
        holder.itemView.setOnClickListener(v -> {

            // Clicks are ignored until setOnPickUpItemClickListener has been given a listener, and
            // again if it is later set to null.
            if (mListener == null)
                return;

            // Pass the clicked item to the listener
            mListener.onItemClick(models.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView1orderid, textView3dateTime, textView4address, settleBTN,textView7total;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView1orderid = itemView.findViewById(R.id.tvorderidnumber);
            textView3dateTime = itemView.findViewById(R.id.tvtime);
            textView4address = itemView.findViewById(R.id.tvaddress);
            textView7total =itemView.findViewById(R.id.tvamount);
            settleBTN = itemView.findViewById(R.id.btnpickup3wastebank);
        }
    }
    // From activity you give the listener with implemented clickMethod
    public void setOnPickUpItemClickListener(OrderHistoryAdapter.OnPickUpItemClickListener listener) {
        // Only one listener is held; a new call replaces the old one, and null turns click
        // forwarding off.
        this.mListener = listener;
    }
}
