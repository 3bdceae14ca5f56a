/*
 * Binds a list of OrderList items to rows that show an image, the item name, a price with a "
 * DTBM" suffix and an editable quantity. The quantity can change by typing or by the plus and
 * minus buttons. Every change, and every bind, reports the row's sub-category, quantity and amount
 * to the UpdateItemListener. Each holder keeps its own TextWatcher so a recycled row can detach
 * the previous one before new text is set, and parsed quantities pass through the shared itemCount
 * field rather than per-row storage.
 */
package com.alratec.scavenger.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alratec.scavenger.R;
import com.alratec.scavenger.api.apiResponse.PickupOrderDetails.OrderList;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.fragment.PickupScreenFragment2;
import com.alratec.scavenger.fragment.UpdateItemListener;

import java.util.List;

public class PlasticsAdapter extends RecyclerView.Adapter<PlasticsAdapter.ViewHolder> {
    /**
     * Backs both the row count and every bind; the adapter reads from this list rather than
     * keeping its own copy of the items.
     */
    private List<OrderList> modelClassList;
    private Context context;
    /**
     * Shared by all rows: it holds the quantity last computed by whichever row's watcher or button
     * ran most recently, not a value kept per row.
     */
    private int itemCount = 0;
    /**
     * Receives every quantity report; onBindViewHolder calls it without a null check, so the
     * constructor must be given a listener.
     */
    private UpdateItemListener mListener = null;
    private PickupScreenFragment2 pickupScreenFragment2;
    private String orderId;

    PlasticsAdapter(List<OrderList> modelClassList, Context context, PickupScreenFragment2 pickupScreenFragment2,
                    UpdateItemListener updateItemListener) {

        this.modelClassList = modelClassList;
        this.context = context;
        this.pickupScreenFragment2 = pickupScreenFragment2;
        this.mListener = updateItemListener;
    }

    @Override
    public PlasticsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plasticsdesign, parent, false);
        return new PlasticsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlasticsAdapter.ViewHolder holder, int position) {
        // A recycled holder drops the watcher of the row it showed before, so the text set below
        // is not reported under that row.
        holder.itemQuantityTV.removeTextChangedListener(holder.quantityWatcher);
        // The amount is joined with a unit suffix, so an amount of 500 shows as "500 DTBM".
        holder.itemPriceTV.setText( modelClassList.get(position).getAmount() + " DTBM");
        holder.itemNameTV.setText("" + modelClassList.get(position).getItemName());
        holder.itemNameTV.setSelected(true);
        holder.itemQuantityTV.setText("" + modelClassList.get(position).getQuantity());
        // Reporting on bind pushes each row's stored quantity to the listener whenever the row is
        // shown, even when the user changed nothing.
        mListener.onPicked(modelClassList.get(position).getSubCategory(), modelClassList.get(position).getQuantity(),
                modelClassList.get(position).getAmount());
        orderId = SavedPrefManager.getStringPreferences(context, "order_id");
        // Any exception while starting the image load is caught and ignored, so the watcher and
        // button listeners below are still set.
        try {
                Glide.with(holder.itemView.getContext())
                        .load(modelClassList.get(position).getItemImage())
                        .into(holder.itemImageIV);

        }catch (Exception e){

        }

        // Storing the watcher in the holder is what lets the removal at the top of the next bind
        // detach it; it is attached only after the quantity text is set, so that text does not
        // trigger it.
        holder.itemQuantityTV.addTextChangedListener(holder.quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s; an empty field counts as 0, and any other
                // text that is not a whole number makes parseInt throw.
                if (holder.itemQuantityTV.getText().toString().equals("")) {
                    itemCount = 0;
                } else {
                    itemCount = Integer.parseInt(holder.itemQuantityTV.getText().toString());
                }
                mListener.onPicked(modelClassList.get(position).getSubCategory(), itemCount,
                        modelClassList.get(position).getAmount());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.increaseQuantityBT.setOnClickListener(view -> {
            // an emptied quantity field counts as 0
            String quantity = holder.itemQuantityTV.getText().toString();
            itemCount = quantity.equals("") ? 0 : Integer.parseInt(quantity);
            itemCount = itemCount + 1;
            // This setText also fires the row's watcher, which reports the same count before the
            // explicit call below.
            holder.itemQuantityTV.setText("" + itemCount);
            mListener.onPicked(modelClassList.get(position).getSubCategory(), itemCount, modelClassList.get(position).getAmount());
        });

        holder.decreaseQuantityBT.setOnClickListener(view -> {
            String quantity = holder.itemQuantityTV.getText().toString();
            itemCount = quantity.equals("") ? 0 : Integer.parseInt(quantity);
            // The count never goes below zero: "3" becomes 2, while "0" or an empty field stays 0.
            if (itemCount > 0) {
                itemCount -= 1;
            }
            holder.itemQuantityTV.setText("" + itemCount);
            mListener.onPicked(modelClassList.get(position).getSubCategory(), itemCount, modelClassList.get(position).getAmount());

        });
    }
    @Override
    public int getItemCount() {
        return modelClassList.size();
    }

    /**
     * Caches the row's views once per inflated layout; quantityWatcher holds the watcher currently
     * attached to itemQuantityTV.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemNameTV, itemPriceTV, itemQuantityTV, decreaseQuantityBT, increaseQuantityBT, itemIdTV;
        ImageView itemImageIV;
        TextWatcher quantityWatcher;
        RelativeLayout itemHolderLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            itemNameTV = itemView.findViewById(R.id.tvtip);
            itemPriceTV = itemView.findViewById(R.id.tvtipnumber);
            itemQuantityTV = itemView.findViewById(R.id.itemQuantityET);
            decreaseQuantityBT = itemView.findViewById(R.id.minusbutton);
            increaseQuantityBT = itemView.findViewById(R.id.plusbutton);
            itemHolderLayout = itemView.findViewById(R.id.flbackground);
            itemImageIV = itemView.findViewById(R.id.itemImageIV);

        }
    }
}
