/*
 * Shows one row per map entry, with the key as a heading and the entry's PaperCarton list in a
 * nested horizontal RecyclerView backed by PlasticAdapter2. The row for a position is found by
 * walking the map's entries, so rows follow the iteration order of whatever Map is supplied.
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
import com.alratec.scavenger.api.apiResponse.SelectWasteBank.PaperCarton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Plastic2AnotherParentAdapter extends RecyclerView.Adapter<Plastic2AnotherParentAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Keys become row headings. The map is used by reference, and its iteration order must stay
     * the same between binds so that each position keeps pointing at the same entry.
     */
    private Map<String, ArrayList<PaperCarton>> dataList;


    public Plastic2AnotherParentAdapter(Context mContext, Map<String, ArrayList<PaperCarton>> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.plastic2anotherparentdesign,null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Finds the entry by counting. For example, with keys A, B, C and position 2, the loop
        // steps past A and B (index reaches 2) and binds C, so each bind takes time that grows
        // with the position.
        int index = 0;
        for (Map.Entry<String, ArrayList<PaperCarton>> entry : dataList.entrySet()) {
            if (position == index) {
                String key = entry.getKey();
                holder.textView.setText(key);

                List<PaperCarton> value = entry.getValue();


                // A new layout manager and child adapter are created on every bind, so a recycled
                // row drops the child list it showed before.
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

                PlasticAdapter2 itemAdapter = new PlasticAdapter2(value);

                holder.recyclerView.setHasFixedSize(true);

                holder.recyclerView.setAdapter(itemAdapter);

                break;
            } else {
                index++;
            }

        }
    }

    @Override
    public int getItemCount() {
        // One row per key.
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvPlastic2another);
            recyclerView = itemView.findViewById(R.id.recyclerviewParentPlasticschoosebank);
        }
    }
}
