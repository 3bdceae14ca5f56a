/*
 * RecyclerView adapter for a chat thread that uses the layout resource ids themselves as view
 * types. Messages whose sender equals userId get the right bubble, and all others get the left.
 * Each type has its own data-binding holder. Binding sets the message text and loads the sender
 * image with Glide. Right bubbles also record their text in lastBoundMessage, which
 * getLastBoundMessage returns.
 */
package com.alratec.scavenger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alratec.scavenger.R;
import com.alratec.scavenger.api.ChatList.ChatListResponse;
import com.alratec.scavenger.databinding.LeftchatdesignBinding;
import com.alratec.scavenger.databinding.RightchatdesignBinding;

public class MyChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list passed in by the caller; every position is read straight from it.
     */
    private ObservableArrayList<ChatListResponse.chatResponse> chatData;
    private int userId;
    /**
     * Text of the most recently bound right-side bubble, and null until one is bound. Binding
     * follows scrolling, so this is not necessarily the last message in the list.
     */
    private String lastBoundMessage;
    private Context mContext;

    public MyChatAdapter(ObservableArrayList<ChatListResponse.chatResponse> chatData, int id, Context context) {
        this.chatData = chatData;
        this.userId = id;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any type other than leftchatdesign gets the receiver holder. That is enough because
        // getItemViewType returns only the two layout ids.
        if (viewType == R.layout.leftchatdesign)
            return new MyViewHolderSender(LayoutInflater.from(mContext).inflate(R.layout.leftchatdesign, parent, false));
        else
            return new MyViewHolderReceiver(LayoutInflater.from(mContext).inflate(R.layout.rightchatdesign, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == R.layout.leftchatdesign) {
            ChatListResponse.chatResponse chat = chatData.get(position);
            MyViewHolderSender viewHolder = (MyViewHolderSender) holder;

            // Bubble Text Bind
            viewHolder.bindingSender.txtMsg.setText(chat.getMessage());

            //setting the sender image to the ImageView
            Glide.with(mContext).load(chatData.get(position).getSenderImage()).into(viewHolder.bindingSender.circler);

        } else if (holder.getItemViewType() == R.layout.rightchatdesign) {
            ChatListResponse.chatResponse chat = chatData.get(position);
            MyViewHolderReceiver receiverHolder = (MyViewHolderReceiver) holder;

            // Bubble Text Bindings
            receiverHolder.bindingReceiver.txtMsg.setText(chatData.get(position).getMessage());


            //sender image, with a placeholder on load error
            Glide.with(mContext).load(chatData.get(position).getSenderImage()).error(R.drawable.uploadimage).into(receiverHolder.bindingReceiver.imagebubble);

            // Only right-side bubbles, meaning the messages sent by userId, update
            // lastBoundMessage.
            lastBoundMessage = chat.getMessage();
        }
    }

    public String getLastBoundMessage() {
        return lastBoundMessage;
    }

    @Override
    public int getItemCount() {
        return chatData.size();
    }

    @Override
    public int getItemViewType(int position) {

        // For example, with userId 12, a message whose sender is 12 shows on the right and a
        // message from any other sender shows on the left.
        if (userId == chatData.get(position).getSender()) {
            return R.layout.rightchatdesign;
        } else
            return R.layout.leftchatdesign;
    }

    public class MyViewHolderSender extends RecyclerView.ViewHolder {
        private LeftchatdesignBinding bindingSender;

        MyViewHolderSender(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated binding to the view already inflated in
            // onCreateViewHolder.
            bindingSender = DataBindingUtil.bind(itemView);
        }
    }

    public class MyViewHolderReceiver extends RecyclerView.ViewHolder {
        private RightchatdesignBinding bindingReceiver;

        MyViewHolderReceiver(View itemView) {
            super(itemView);
            bindingReceiver = DataBindingUtil.bind(itemView);
        }
    }
}
