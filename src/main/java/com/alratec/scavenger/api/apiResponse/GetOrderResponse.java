/*
 * Gson model of one order: an address at the top level, plus a Data block with id, order id,
 * customer name, its own address and an update time.
 */
package com.alratec.scavenger.api.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOrderResponse {

    /**
     * This address comes from the top level, while Data's comes from inside "data"; they are two
     * separate fields filled independently.
     */
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getAddress() {
        return address;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * An int, so a missing "id" reads as 0.
         */
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("order_id")
        @Expose
        private String orderId;
        @SerializedName("customer_name")
        @Expose
        private String customerName;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * Kept as the raw string sent; no date parsing happens here.
         */
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;

        public int getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getAddress() {
            return address;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
    }
}
