/*
 * Runs the chat screen for one order. The order, sender and receiver ids come from saved
 * preferences, and the fragment takes over the host activity's toolbar views, showing the back
 * arrow and chat title. The back arrow replaces this fragment with PickupScreenFragment2 and
 * forwards the activity intent's "referer.list.status" flag. Sending needs non-empty text: the
 * message is posted, and on success the list is reloaded and the input cleared. The list is
 * reloaded on each resume, after each successful send and on each local "chat" broadcast; the
 * receiver lives from onCreateView to onDestroyView.
 */
package com.alratec.scavenger.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.alratec.scavenger.R;
import com.alratec.scavenger.adapter.MyChatAdapter;
import com.alratec.scavenger.api.ApiCallBack;
import com.alratec.scavenger.api.ApiManager;
import com.alratec.scavenger.api.ApiResponseListener;
import com.alratec.scavenger.api.ChatList.ChatListResponse;
import com.alratec.scavenger.api.apiResponse.ChatResponse;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.constant.ToastUtils;
import com.alratec.scavenger.databinding.FragmentChatAppBinding;

import java.util.Objects;

public class ChatAppFragment extends Fragment {
    private FragmentChatAppBinding binding;
    private Context context;
    /**
     * Read from preferences in onCreateView each time the view is created, and used as-is in the
     * send request and the list request.
     */
    private String senderId, receiverId, orderId;
    private ImageView backArrow, logo;
    private TextView pickupRequestTitle, chatTitle;
    /**
     * Holds the list from the latest non-null response, which is also the list the current adapter
     * was built with.
     */
    private ObservableArrayList<ChatListResponse.chatResponse> myChatData = new ObservableArrayList<>();
    /**
     * Stays null until a response with at least one message arrives.
     */
    private MyChatAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_app, container, false);
        context = getActivity();
        orderId = SavedPrefManager.getStringPreferences(context, "order_id");// get Order id from preferences.
        senderId = SavedPrefManager.getStringPreferences(context, "sender_id"); // user id
        receiverId = SavedPrefManager.getStringPreferences(context, "receiver_id");

        // The toolbar views are looked up in the host activity, so its layout must contain these
        // ids; requireNonNull throws if the fragment has no activity.
        backArrow = Objects.requireNonNull(getActivity()).findViewById(R.id.ivtoobarback2);
        logo = getActivity().findViewById(R.id.ivcan);
        pickupRequestTitle = getActivity().findViewById(R.id.tvpickuprequest);
        chatTitle = getActivity().findViewById(R.id.tvchattoolbar);
        backArrow.setOnClickListener(view -> {
            if (getActivity() != null) {
                Fragment fragment = new PickupScreenFragment2();
                Intent intent = getActivity().getIntent();
                if (intent != null) {
                    Bundle bundle = new Bundle();
                    // Missing extras default to false.
                    bundle.putBoolean("referer.list.status", intent.getBooleanExtra("referer.list.status", false));
                    fragment.setArguments(bundle);
                }
                // The replacement is not added to the back stack, so the back button does not
                // bring this chat back.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.relativelayout, fragment).commit();
            }
        });

        setToolbar();
        setMessageTyping();

        // Sets the stored CHAT_COUNT to 0 each time the chat view is created.
        SavedPrefManager.saveIntPreferences(context, "CHAT_COUNT", 0);
        binding.btnChatSend.setOnClickListener(view -> {
            // The text is read before validation, and checkValidation reads the box again itself.
            String message = binding.msgType.getText().toString();
            if (checkValidation()) {
                chatApi(message);
            }
        });
        // Register mMessageReceiver to receive messages.
        LocalBroadcastManager.getInstance(context).registerReceiver(mMessageReceiver, new IntentFilter("chat"));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The receiver registered with the view goes with it.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Reloading on resume also picks up messages that arrived while the screen was in the
        // background.
        chatListApi();
        super.onResume();
    }

    private void setMessageTyping() {
        binding.msgType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // manage tool Bar of chat fragment.
    private void setToolbar() {
        backArrow.setVisibility(View.VISIBLE);
        logo.setVisibility(View.GONE);
        pickupRequestTitle.setVisibility(View.GONE);
        chatTitle.setVisibility(View.VISIBLE);
    }

    // Api Call for Send Message.
    private void chatApi(String message) {
        // When offline, a long toast with the internet string is shown and the typed text stays in
        // the box.
        if (CommonUtils.isOnline(context)) {
            ApiManager apiManager = new ApiManager(context);
            ApiCallBack apiCallBack = new ApiCallBack<ChatResponse>(new ApiResponseListener<ChatResponse>() {
                @Override
                public void onApiSuccess(ChatResponse apiResponse, String url) {
                    if (apiResponse != null) {
                        // The list is reloaded before the box is cleared; both happen only when
                        // the response body is not null.
                        chatListApi();
                        binding.msgType.setText("");
                    } else {
                        // A null body shows the text "null" and leaves the message in the box.
                        ToastUtils.showToastShort(context, "" + null);
                    }

                }

                // Errors and failures are shown, and the typed text stays in the box.
                @Override
                public void onApiError(String responseCode, String url) {
                    ToastUtils.showToastShort(context, "" + responseCode);
                }

                @Override
                public void onApiFailure(String responseCode, String url) {
                    ToastUtils.showToastShort(context, "" + responseCode);
                }
            }, "scavanger/chat", context);

            // The body carries the typed message plus the three ids read from preferences.
            JsonObject request = new JsonObject();
            request.addProperty("message", message);
            request.addProperty("sender_id", senderId);
            request.addProperty("receiver_id", receiverId);
            request.addProperty("order_id", orderId);
            apiManager.userChatResponse(apiCallBack, request);

        } else {
            ToastUtils.showToastLong(context, getString(R.string.internet));
        }
    }

    // Api Call for Chat List.
    private void chatListApi() {
        // Unlike chatApi, this request does not check connectivity, and its error and failure
        // callbacks do nothing, so a failed reload leaves the current list on screen.
        ApiCallBack apiCallBack = new ApiCallBack<ChatListResponse>(new ApiResponseListener<ChatListResponse>() {
            @Override
            public void onApiSuccess(ChatListResponse apiResponse, String url) {
                if (apiResponse != null) {
                    try {
                        // Clearing first also empties the list the current adapter holds, because
                        // it is the same object; the field then points to the new response's list.
                        myChatData.clear();
                        myChatData = apiResponse.getChatlist();
                        // An empty new list does not replace the adapter. A list of 3 messages
                        // builds a new adapter and scrolls to position 2.
                        if (myChatData.size() > 0) {                // to set adapter of Recycler View
                            // The user id from the response is passed to the adapter along with
                            // the messages.
                            setAdapter(apiResponse.getChatlist(), apiResponse.getUser().getId());
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // Any exception here, such as a null chat list or user, is only logged and
                        // leaves the screen as it was.
                        Log.e("ERROR", e.toString());
                    }
                }
            }

            @Override
            public void onApiError(String responseCode, String url) {
            }

            @Override
            public void onApiFailure(String responseCode, String url) {
            }
        }, "scavanger/chat-list", context);

        new ApiManager(context).userChatList(apiCallBack, orderId);     // api call for user Chat List
    }

    // to set adapter of Recycler View
    private void setAdapter(ObservableArrayList<ChatListResponse.chatResponse> chatlist, int id) {
        // Each call builds a new adapter and layout manager rather than updating the existing
        // ones.
        adapter = new MyChatAdapter(chatlist, id, context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerChat.setLayoutManager(layoutManager);
        binding.recyclerChat.setHasFixedSize(true);
        binding.recyclerChat.setAdapter(adapter);
        layoutManager.setSmoothScrollbarEnabled(true);
        // This runs only for a non-empty list, so the position is at least 0; for 5 messages it
        // scrolls to index 4, the last one.
        binding.recyclerChat.smoothScrollToPosition(Objects.requireNonNull(binding.recyclerChat.getAdapter()).getItemCount() - 1);
    }

    // perform validation
    private boolean checkValidation() {
        // Only a completely empty box is rejected; text made only of spaces passes and is sent.
        if (binding.msgType.getText().toString().isEmpty()) {
            binding.msgType.requestFocus();
            return false;
        }
        return true;
    }

    // Reload chat data when a "chat" broadcast arrives.
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "message" extra is only logged, and the reload fetches the whole list from the
            // server.
            Log.d("receiver", "Got message: " + intent.getStringExtra("message"));
            chatListApi();
        }
    };
}
