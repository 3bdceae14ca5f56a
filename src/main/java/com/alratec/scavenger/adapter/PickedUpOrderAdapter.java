/*
 * Lists picked-up orders from PickedUpOrdersAllResponse models, with one pickuporderdesign row
 * each. Binding fills in the address, creation time, an order number and the total. It also sets a
 * status label whose text and colour depend on the picked flag. Tapping a row hands that row's
 * model to an optional listener registered through setOnPickUpItemClickListener.
 */
package com.alratec.scavenger.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alratec.scavenger.R;
import com.alratec.scavenger.api.apiResponse.PickedUpOrdersAllResponse;
import com.alratec.scavenger.util.DateParserUtils;

import java.util.ArrayList;

public class PickedUpOrderAdapter extends RecyclerView.Adapter<PickedUpOrderAdapter.ViewHolder> {

    /**
     * The adapter keeps the caller's list by reference and never copies or modifies it, so changes
     * made by the caller need a notify call before they show.
     */
    private ArrayList<PickedUpOrdersAllResponse> models;
    // const
    public PickedUpOrderAdapter(ArrayList<PickedUpOrdersAllResponse> models) {
        this.models = models;
    }

    // interface
    public interface OnPickUpItemClickListener {
        void onItemClick(PickedUpOrdersAllResponse pickedUpOrdersAllResponse);
    }

    // vars
    private OnPickUpItemClickListener mListener = null;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pickuporderdesign, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView4address.setText(models.get(position).getAddress());
        // Shows the creation timestamp, formatted by DateParserUtils.
        holder.textView3dateTime.setText(DateParserUtils.formatServerDateTimeToDeviceCurrentTime(models.get(position).getCreatedAt()));

        int orderNo = models.get(position).getId();
        // A numeric id of 0 is treated as absent, and the text from getOrderId is shown instead;
        // any other id, such as 37, is shown as "37".
        if (orderNo == 0) {
            holder.textView1orderid.setText(models.get(position).getOrderId());
        } else {
            holder.textView1orderid.setText(String.valueOf(orderNo));
        }

        holder.textView7total.setText(models.get(position).getTotal());

        holder.itemView.setOnClickListener(v -> {
            // With no registered listener, the tap does nothing.
            if (mListener == null)
                return;
            // Pass the clicked item to the listener
            mListener.onItemClick(models.get(position));
        });
        //picked status checker
        if(models.get(position).isPicked()){
            holder.statusTV.setText(holder.itemView.getContext().getResources().getString(R.string.done));
            holder.statusTV.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.octopusBlueTheme));
        }else{
            holder.statusTV.setText(holder.itemView.getContext().getResources().getString(R.string.ongoing));
            holder.statusTV.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorAccent));
        }

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView1orderid, textView3dateTime, textView4address,textView7total,statusTV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView1orderid = itemView.findViewById(R.id.tvorderidnumber);
            textView3dateTime = itemView.findViewById(R.id.tvtime);
            textView4address = itemView.findViewById(R.id.tvaddress);
            textView7total = itemView.findViewById(R.id.tvamount);
            statusTV = itemView.findViewById(R.id.orderStatusTV);
        }
    }

    // From activity you give the listener with implemented clickMethod
    public void setOnPickUpItemClickListener(PickedUpOrderAdapter.OnPickUpItemClickListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.mListener = listener;
    }

}
