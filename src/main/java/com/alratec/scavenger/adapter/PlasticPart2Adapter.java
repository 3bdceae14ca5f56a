/*
 * Binds PlasticPart2ModelClass items to rows that show a title, a body, a count, and minus and
 * plus buttons. Every tap on either button or on the row body is reported with its position to the
 * ItemClickListener from the constructor, and the adapter itself never changes the models. After a
 * button tap, the count text is refreshed from the model's counter, so any change the listener
 * makes to the counter shows at once. The row background reflects the model's selected flag as of
 * the last bind.
 */
package com.alratec.scavenger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alratec.scavenger.R;
import com.alratec.scavenger.fragment.ItemClickListener;
import com.alratec.scavenger.model.PlasticPart2ModelClass;

import java.util.List;

public class PlasticPart2Adapter extends RecyclerView.Adapter<PlasticPart2Adapter.Viewholder> {


    /**
     * The list is held by reference and only read by this adapter; the listener works on the same
     * objects.
     */
    private List<PlasticPart2ModelClass> modelClassList;
    private ItemClickListener itemClickListener;
    private Context context;

    public PlasticPart2Adapter(Context context,List<PlasticPart2ModelClass> modelClassList,ItemClickListener itemClickListener) {
                this.modelClassList = modelClassList;
                this.itemClickListener = itemClickListener;
                this.context=context;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.plasticpart2design, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder( Viewholder holder, int position) {
        String title = modelClassList.get(position).getTitle();
        String body = modelClassList.get(position).getBody();
        // The initial count text comes from getTvone; after a button tap it is replaced by the
        // value from getCounter.
        holder.textView3.setText(modelClassList.get(position).getTvone());
        holder.setDta(title,body);

        holder.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first, so the counter read on the next line includes any
                // change it made; for example, a counter raised from 2 to 3 shows "3".
                itemClickListener.onclick(v,position);
                holder.textView3.setText(String.valueOf(modelClassList.get(position).getCounter()));
            }
        });

        holder.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onclick(v,position);
                holder.textView3.setText(String.valueOf(modelClassList.get(position).getCounter()));
            }
        });

        // A tap on the row body only notifies the listener; the background changes only when the
        // row is bound again.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onclick(v,position);
            }
        });

        // Both branches set a background, so a recycled row never keeps the previous item's
        // selection look.
        if(modelClassList.get(position).isSelected()){

            holder.linearLayout.setBackground(context.getResources().getDrawable(R.drawable.pickupbutton_grey));

        }else
            {
                holder.linearLayout.setBackground(context.getResources().getDrawable(R.drawable.plasticsbutton));
        }
    }

    @Override
    public int getItemCount() {
        return modelClassList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView textView1, textView2, textView3;
        Button button1,button2;
        LinearLayout linearLayout;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            textView1 = itemView.findViewById(R.id.tvtip2);
            textView2 = itemView.findViewById(R.id.tvtipnumber2);
            textView3 = itemView.findViewById(R.id.tvnumber2);
            button1 = itemView.findViewById(R.id.minusbutton2);
            button2 = itemView.findViewById(R.id.plusbutton2);
            linearLayout = itemView.findViewById(R.id.llPlastic);
        }
        /**
         * Writes the title and the body into the first two text views.
         */
        public void setDta(String title,String body){
            textView1.setText(title);
            textView2.setText(body);
        }
    }
}
