/*
 * Holds the reply to a pickup request, with a message, the pickup id and the user's phone, each
 * mapped from its JSON key.
 */
package com.alratec.scavenger.api.apiResponse;

import com.google.gson.annotations.SerializedName;

public class PickedUpOrderResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("pickup_id")
    private String pickupId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Filled from user_phone. It is declared after its accessors, but field order has no effect on
     * how Gson maps it.
     */
    @SerializedName("user_phone")
    private String phone;

    public String getPickupId() {
        return pickupId;
    }

    public void setPickupId(String pickupId) {
        this.pickupId = pickupId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
