/*
 * Shows settled orders as rows of id, address, last-update time and total, each with a QR-code
 * button and a cancel button. Both buttons pass the row's SettledOrderResponse to one
 * OnPickUpItemClickListener, told apart by the type string "qr_code" or "cancel_order". The
 * listener is set after construction through setOnPickUpItemClickListener, and until then taps are
 * ignored.
 */
package com.alratec.scavenger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alratec.scavenger.R;
import com.alratec.scavenger.api.apiResponse.SettledOrderResponse;
import com.alratec.scavenger.util.DateParserUtils;

import java.util.ArrayList;

public class SettledOrderAdapter extends RecyclerView.Adapter<SettledOrderAdapter.ViewHolder> {
    private ArrayList<SettledOrderResponse> models;
    private Context context;
    /**
     * Stays null until setOnPickUpItemClickListener is called; the click handlers check it on
     * every tap.
     */
    private OnPickUpItemClickListener mListener = null;

    public SettledOrderAdapter(ArrayList<SettledOrderResponse> models, Context context) {
        this.models = models;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settled_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView4address.setText(models.get(position).getAddress());
        // The server's updatedAt value goes through DateParserUtils before display rather than
        // being shown raw.
        holder.textView3dateTime.setText(
                DateParserUtils.formatServerDateTimeToDeviceCurrentTime(models.get(position).getUpdatedAt()));

        int id = models.get(position).getId();
        // Both branches write the same id, so a row with id 0 shows "0".
        if (id == 0) {
            holder.textView1orderid.setText(String.valueOf(models.get(position).getId()));
        } else {
            holder.textView1orderid.setText(String.valueOf(id));
        }
        holder.textView7total.setText(String.valueOf(models.get(position).getTotal()));

        // The null check runs at tap time, so a listener set after binding still receives taps on
        // rows bound earlier.
        holder.settleBTN.setOnClickListener(view -> {
            if (mListener == null)
                return;
            mListener.onItemClick(models.get(position), "qr_code");
        });
        holder.settleBTN.setText(context.getResources().getString(R.string.show_qr_code));

        // Visibility is set on every bind, so each row, recycled or new, shows the cancel button.
        holder.settlementCancelBT.setVisibility(View.VISIBLE);
        holder.settlementCancelBT.setOnClickListener(view -> {
            if (mListener == null)
                return;
            mListener.onItemClick(models.get(position), "cancel_order");
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView1orderid, textView3dateTime, textView4address;
        TextView textView7total;
        TextView settleBTN, settlementCancelBT;

        public ViewHolder(View itemView) {
            super(itemView);
            textView1orderid = itemView.findViewById(R.id.tvorderidnumber);
            textView3dateTime = itemView.findViewById(R.id.tvtime);
            textView4address = itemView.findViewById(R.id.tvaddress);
            textView7total = itemView.findViewById(R.id.tvamount);
            settleBTN = itemView.findViewById(R.id.btnpickup3wastebank);
            settlementCancelBT = itemView.findViewById(R.id.btnCancelSettlement);
        }
    }

    /**
     * The type argument names the button that was tapped: "qr_code" or "cancel_order".
     */
    public interface OnPickUpItemClickListener {
        void onItemClick(SettledOrderResponse settledOrder, String type);
    }

    public void setOnPickUpItemClickListener(OnPickUpItemClickListener listener) {
        mListener = listener;
    }
}
