/*
 * Gson model of the reply to confirming a placed order: the bank id and the order id, both kept as
 * the strings sent.
 */
package com.alratec.scavenger.api.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmPlacedOrderResponse {

    @SerializedName("bank_id")
    @Expose
    private String bankId;
    @SerializedName("order_id")
    @Expose
    private String orderId;

    public String getBankId() {
        return bankId;
    }

    public String getOrderId() {
        return orderId;
    }
}
