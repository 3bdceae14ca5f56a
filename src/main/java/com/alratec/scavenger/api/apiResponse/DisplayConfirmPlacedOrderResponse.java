/*
 * Gson model of a confirmed order for display: a total, an image, and a nested Data block with the
 * bank's name, address, phone and coordinates.
 */
package com.alratec.scavenger.api.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisplayConfirmPlacedOrderResponse {

    /**
     * A boxed Integer, so a missing "total" stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getTotal() {
        return total;
    }

    public String getImage() {
        return image;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Boxed Doubles: absent coordinates read as null rather than 0.0, so a missing point can
         * be told apart from latitude 0, longitude 0.
         */
        @SerializedName("latitude")
        @Expose
        private Double latitude;
        @SerializedName("longitude")
        @Expose
        private Double longitude;
        @SerializedName("bank_name")
        @Expose
        private String bankName;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("phone")
        @Expose
        private String phone;

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getBankName() {
            return bankName;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }
    }
}
