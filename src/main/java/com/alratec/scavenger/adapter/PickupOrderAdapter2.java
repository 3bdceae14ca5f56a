/*
 * Lists nearby waste banks from GetNerestWasteBankResponse models, showing each bank's name,
 * address, distance and uuid in a pickuporderdesign2 row. A bank that is both online and open for
 * settlement gets the online label and an enabled select button. Any other bank shows the offline
 * label and a disabled button. Pressing the button stores the row's uuid in saved preferences
 * under "uuid", then reports the view and position to the ItemClickListener given in the
 * constructor.
 */
package com.alratec.scavenger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alratec.scavenger.R;
import com.alratec.scavenger.api.apiResponse.GetNerestWasteBankResponse;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.fragment.ItemClickListener;

import java.util.ArrayList;

public class PickupOrderAdapter2 extends RecyclerView.Adapter<PickupOrderAdapter2.ViewHolder> {

    private Context context;
    private ArrayList<GetNerestWasteBankResponse> models2;
    /**
     * Receives select-button presses; it is supplied once in the constructor and never replaced.
     */
    private ItemClickListener itemClickListener;



    public PickupOrderAdapter2(Context context, ArrayList<GetNerestWasteBankResponse> models2,ItemClickListener itemClickListener) {
        this.context = context;
        this.models2 = models2;
        this.itemClickListener = itemClickListener;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView1Bank;
        TextView textView2address;
        TextView textView5distance,textViewonline,tv_uuid;
        Button  button;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView1Bank = itemView.findViewById(R.id.pickupaddress1);
            textView2address = itemView.findViewById(R.id.pickupaddress2);
            textView5distance = itemView.findViewById(R.id.pickupdistance);
            button = itemView.findViewById(R.id.btnselectpickuporder);
            textViewonline=itemView.findViewById(R.id.tvonline);
            tv_uuid=itemView.findViewById(R.id.tv_uuid);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pickuporderdesign2,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The nested address object is read first; its getAddress result is then shown through
        // String.valueOf.
        GetNerestWasteBankResponse.WasteUserAddress wasteUserAddress = models2.get(position).getWasteUserAddress();

        holder.textView1Bank.setText(models2.get(position).getBankName());
         // The distance is shown with "km" appended and no space, so 3.2 becomes "3.2km".
         holder.textView5distance.setText(models2.get(position).getDistance()+"km");
        holder.tv_uuid.setText(""+models2.get(position).getUuid());

        holder.textView2address.setText(String.valueOf(wasteUserAddress.getAddress()));

        Boolean isonline= models2.get(position).getIsOnline();
        Boolean isopenforsettlement = models2.get(position).getIsOpenForSettlement();

        // Both flags must be true; a bank that is online but closed for settlement takes the
        // offline branch.
        if(isonline && isopenforsettlement){
            holder.textViewonline.setText(R.string.online);
            holder.button.setEnabled(true);
            holder.button.setOnClickListener(v -> {
                // The uuid is read back from the row's TextView, so it matches the text the user
                // sees. It is saved before the listener runs, so the listener can already find it
                // in preferences.
                SavedPrefManager.saveStringPreferences(context, "uuid", holder.tv_uuid.getText().toString());
                itemClickListener.onclick(v,position);
            });

        }else{
            holder.textViewonline.setText(R.string.ofline);
            // A disabled, non-clickable button does not handle presses, so closed or offline banks
            // never reach the listener.
            holder.button.setEnabled(false);
            holder.button.setClickable(false);

        }

    }

    @Override
    public int getItemCount() {
        return models2.size();
    }
}
