/*
 * Gson model of a chat-list reply, with the messages under "chatlist" and a "user" object carrying
 * an id.
 */
package com.alratec.scavenger.api.ChatList;

import androidx.databinding.ObservableArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatListResponse {

    /**
     * An ObservableArrayList, so data-binding views can observe changes to it; Gson fills it
     * through its no-arg constructor.
     */
    @SerializedName("chatlist")
    @Expose
    private ObservableArrayList<chatResponse> chatlist;
    @SerializedName("user")
    @Expose
    private User user;

    public ObservableArrayList<chatResponse> getChatlist() {
        return chatlist;
    }

    public User getUser() {
        return user;
    }

    public static class chatResponse {

        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("sender_image")
        @Expose
        private String senderImage;
        /**
         * An int, so a message with no "sender" reads as 0.
         */
        @SerializedName("sender")
        @Expose
        private int sender;

        public String getMessage() {
            return message;
        }

        public String getSenderImage() {
            return senderImage;
        }

        public int getSender() {
            return sender;
        }
    }

    public static class User {

        /**
         * An int, so a missing "id" reads as 0.
         */
        @SerializedName("id")
        @Expose
        private int id;

        public int getId() {
            return id;
        }
    }
}
