/*
 * Gson model of a pickup order's details: where it is and for whom, its total, the sender and
 * receiver ids, and the ordered items grouped under string keys.
 */
package com.alratec.scavenger.api.apiResponse.PickupOrderDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class PickupOrderDetailsResponse {

    /**
     * The coordinates arrive as strings here, so they must be parsed, for example with
     * Double.parseDouble, before use as numbers.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * A boxed Integer: null when "total" is absent.
     */
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("sender_id")
    @Expose
    private String senderId;
    @SerializedName("receiver_id")
    @Expose
    private String receiverId;
    /**
     * Gson builds this as a LinkedTreeMap with one entry per property of the "items" object. For
     * example, {"a":[{..}],"b":[{..},{..}]} gives key a with one OrderList and key b with two, in
     * the order the keys appear in the JSON.
     */
    @SerializedName("items")
    @Expose
    private Map<String, ArrayList<OrderList>> arrayListMap;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAddress() {
        return address;
    }

    public Integer getTotal() {
        return total;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public Map<String, ArrayList<OrderList>> getArrayListMap() {
        return arrayListMap;
    }
}
