package com.alratec.scavenger.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alratec.scavenger.R;
import com.alratec.scavenger.model.ChatModelClass;

import java.util.List;

/**
 * ListView adapter for chat messages that picks one of two bubble layouts per message and recycles
 * rows through a ViewHolder kept in the view's tag. getItemViewType and getViewTypeCount tell the
 * ListView which layout each row uses. getView therefore only receives a convertView of the
 * matching layout.
 */
public class ChatAdapter extends ArrayAdapter<ChatModelClass> {

    private Activity activity;

    public ChatAdapter(Activity context, int resource, List<ChatModelClass> list) {
        super(context, resource, list);
        this.activity = context;
    }

    @Nullable
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ChatModelClass chatMessage = this.getItem(position);

        int layoutResource;

        // The message's own myMessage flag picks the left bubble layout; all other messages use
        // the right one.
        if (chatMessage.myMessage()) {
            layoutResource = R.layout.leftchatdesign;
        } else {
            layoutResource = R.layout.rightchatdesign;
        }

        ViewHolder viewHolder;

        // A recycled row already carries its holder in its tag, set by the inflate branch below.
        if (convertView != null)
            viewHolder = (ViewHolder) convertView.getTag();

        else {

            convertView = layoutInflater.inflate(layoutResource, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        viewHolder.msg.setText(chatMessage.getContent());

        return convertView;
    }

    // The view type follows the layout used for the message so recycled views match
    @Override
    public int getItemViewType(int position) {
        ChatModelClass chatMessage = getItem(position);
        // Returns 0 for own messages, which use the left layout, and 1 otherwise, including for a
        // null item.
        return (chatMessage != null && chatMessage.myMessage()) ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two distinct values getItemViewType returns.
        return 2;
    }

    // Holder for the message text view

    private class ViewHolder {
        private TextView msg;

        ViewHolder(View v) {
            msg = (TextView) v.findViewById(R.id.txt_msg);
        }
    }


}
