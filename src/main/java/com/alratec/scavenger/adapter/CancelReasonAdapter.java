package com.alratec.scavenger.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alratec.scavenger.R;
import com.alratec.scavenger.api.apiResponse.CancelResason;
import com.alratec.scavenger.fragment.CancelReasonFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists cancel reasons in a RecyclerView with an optional trailing loading row, which is modelled
 * as a null entry in mList. updateAdapter replaces the whole list, showLoading appends the null
 * and removeLoading takes it out. getItemViewType turns a null last entry into the loading layout.
 * Tapping a reason passes its title and id to the listener set through
 * setOnReasonSelectedListener.
 */
public class CancelReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_LOADING = 2;

    /**
     * May end with a null placeholder while loading; only the non-null entries are bound as
     * reasons.
     */
    private List<CancelResason> mList = new ArrayList<>();
    private CancelReasonFragment.OnReasonSelectedListener mListener;

    /**
     * Clearing first also drops any loading placeholder.
     */
    public void updateAdapter(List<CancelResason> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public void showLoading() {
        // Each call appends another null, so calls must be paired with removeLoading to keep a
        // single placeholder.
        mList.add(null);
        notifyDataSetChanged();
    }

    public void removeLoading() {
        // remove(Object) deletes only the first null in the list.
        mList.remove(null);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;

        if (viewType == TYPE_ITEM) {
            View itemView = inflater.inflate(R.layout.item_cancel_reason, parent, false);
            viewHolder = new ItemReasonViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.item_view_loading, parent, false);
            viewHolder = new ItemLoadingViewHolder(itemView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind.
        if (holder instanceof ItemReasonViewHolder) {
            int id = mList.get(position).getId();
            String title = mList.get(position).getTitle();

            ((ItemReasonViewHolder) holder).bind(title);
            // title and id are captured at bind time, so the listener receives that row's values;
            // with no listener set, a tap does nothing.
            holder.itemView.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onSelected(title, id);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnReasonSelectedListener(CancelReasonFragment.OnReasonSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only a null in the last position is a loading row. For example, with three reasons plus
        // the placeholder, position 3 is TYPE_LOADING and positions 0 to 2 are TYPE_ITEM.
        return (position == mList.size() - 1 && mList.get(position) == null) ? TYPE_LOADING : TYPE_ITEM;
    }

    class ItemReasonViewHolder extends RecyclerView.ViewHolder {

        private TextView mText;

        ItemReasonViewHolder(View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.tv1);
        }

        void bind(String text) {
            mText.setText(text);
        }
    }

    class ItemLoadingViewHolder extends RecyclerView.ViewHolder {

        ItemLoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
