/*
 * Groups OrderList items by map key. Each row shows the key as a heading above a nested vertical
 * RecyclerView driven by PlasticsAdapter. The context, fragment and UpdateItemListener received in
 * the constructor are passed unchanged to every child adapter. Rows are matched to entries by
 * walking the map in its iteration order.
 */
package com.alratec.scavenger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alratec.scavenger.R;
import com.alratec.scavenger.api.apiResponse.PickupOrderDetails.OrderList;
import com.alratec.scavenger.fragment.ItemClickListener;
import com.alratec.scavenger.fragment.PickupScreenFragment2;
import com.alratec.scavenger.fragment.UpdateItemListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlasticParentAdapter extends RecyclerView.Adapter<PlasticParentAdapter.ViewHolder> implements ItemClickListener {

    private Context mContext;
    /**
     * The map is read by reference, and its entry order must stay stable between binds because a
     * row's position is an index into that order.
     */
    private Map<String, ArrayList<OrderList>> dataList;
    private PickupScreenFragment2 pickupScreenFragment2;
    /**
     * Not read by this adapter itself; it is handed on to each child PlasticsAdapter.
     */
    private UpdateItemListener updateItemListener;


    public PlasticParentAdapter(Context mContext, Map<String, ArrayList<OrderList>> dataList, PickupScreenFragment2 pickupScreenFragment2, UpdateItemListener updateItemListener) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.pickupScreenFragment2 = pickupScreenFragment2;
        this.updateItemListener = updateItemListener;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.plasticparentdesign, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A linear search for the entry: with keys X, Y and position 1, X is skipped (index
        // becomes 1) and Y is bound.
        int index = 0;
        for (Map.Entry<String, ArrayList<OrderList>> entry : dataList.entrySet()) {
            if (position == index) {
                String key = entry.getKey();
                holder.textView.setText(key);

                List<OrderList> value = entry.getValue();


                holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

                // A new child adapter on each bind makes sure a recycled row shows only the
                // current key's items.
                PlasticsAdapter itemAdapter = new PlasticsAdapter(value, mContext, pickupScreenFragment2,updateItemListener);

                holder.recyclerView.setHasFixedSize(true);
                // Setting the cache size to the child item count keeps every child row's view
                // cached while scrolled off screen, instead of sending it to the recycled pool.
                // Those rows therefore keep their view state when they come back into view.
                holder.recyclerView.setItemViewCacheSize(value.size());
                holder.recyclerView.setAdapter(itemAdapter);

                break;
            } else {
                index++;
            }

        }

    }

    @Override
    public int getItemCount() {
            // One row per map key.
            return dataList.size();
    }

    @Override
    public void onclick(View view, int position) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvPlasticParenttext);
            recyclerView = itemView.findViewById(R.id.recyclerviewPlasticsParent);

        }
    }

}
