/*
 * Shows PaperCarton items as read-only cells, each with the item's name, its amount in DTBM and
 * its quantity. It has no click handling and only reads from the list it is given.
 */
package com.alratec.scavenger.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alratec.scavenger.R;
import com.alratec.scavenger.api.apiResponse.SelectWasteBank.PaperCarton;

import java.util.List;

public class PlasticAdapter2 extends RecyclerView.Adapter<PlasticAdapter2.ViewHolder> {

    private List<PaperCarton> modelClassList;



    /**
     * The constructor is package-private, so only classes in this package, such as
     * Plastic2AnotherParentAdapter, can create this adapter.
     */
    PlasticAdapter2(List<PaperCarton> modelClassList) {
        this.modelClassList = modelClassList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.plastic2design, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // An amount of 5 is displayed as "(5 DTBM)".
        holder.textView2.setText("("+modelClassList.get(position).getAmount()+" DTBM)");
        holder.textView1.setText(""+modelClassList.get(position).getName());
        // A TextView only runs a marquee ellipsis while it is selected, so this lets a long name
        // scroll if the layout enables marquee.
        holder.textView1.setSelected(true);
        // A quantity of 3 becomes "3 Item"; the suffix is the same for any count.
        holder.itemQuantityTV.setText(modelClassList.get(position).getQuantity()+" Item");


    }

    @Override
    public int getItemCount() {
        return modelClassList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView1, textView2,itemQuantityTV;
        LinearLayout linearLayout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView1 = itemView.findViewById(R.id.tvtip2);
            textView2 = itemView.findViewById(R.id.tvtipnumber2);
            itemQuantityTV =itemView.findViewById(R.id.tvItemQty);
            linearLayout = itemView.findViewById(R.id.llplastic2design);

        }
    }
}
