/*
 * Gson model of three string ids, read from the JSON keys order_id, sender_id and receiver_id.
 * There are no setters, so only deserialization fills them. A missing key leaves its getter
 * returning null.
 */
package com.alratec.scavenger.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatFCMResponse {

    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("sender_id")
    @Expose
    private String senderId;
    @SerializedName("receiver_id")
    @Expose
    private String receiverId;

    public String getOrderId() {
        return orderId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }
}
