/*
 * Gson model of one picked-up order row: id, order id, address, creation time, total, and the
 * picked and arrived flags.
 */
package com.alratec.scavenger.api.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PickedUpOrdersAllResponse {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Here the total arrives as a string, unlike the int or Integer totals in the other order
     * models.
     */
    @SerializedName("total")
    @Expose
    private String total;
    /**
     * Primitive booleans, so an absent "is_picked" or "is_arrived" reads as false.
     */
    @SerializedName("is_picked")
    @Expose
    private boolean picked;
    @SerializedName("is_arrived")
    @Expose
    private boolean arrived;

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAddress() {
        return address;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getTotal() {
        return total;
    }

    public boolean isPicked() {
        return picked;
    }

    public boolean isArrived() {
        return arrived;
    }
}
