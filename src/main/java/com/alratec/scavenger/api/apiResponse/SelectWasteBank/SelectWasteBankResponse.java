/*
 * Gson model of a selected waste bank: its distance, name, phone and bank id, an address with
 * coordinates, the order total, and the items grouped by key.
 */
package com.alratec.scavenger.api.apiResponse.SelectWasteBank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class SelectWasteBankResponse {

    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("waste_user_address")
    @Expose
    private WasteUserAddress wasteUserAddress;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("bank_id")
    @Expose
    private String bankId;
    /**
     * Each key of the "items" object maps to its own list. For example, {"a":[{..},{..}]} gives
     * one key holding two PaperCarton entries. The map is null when "items" is absent.
     */
    @SerializedName("items")
    @Expose
    private Map<String, ArrayList<PaperCarton>> arrayListMap;

    public Double getDistance() {
        return distance;
    }

    public String getName() {
        return name;
    }

    public WasteUserAddress getWasteUserAddress() {
        return wasteUserAddress;
    }

    public Integer getTotal() {
        return total;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the bankId field under an underscore name, unlike the other getters.
     */
    public String getBank_id() {
        return bankId;
    }

    public Map<String, ArrayList<PaperCarton>> getArrayListMap() {
        return arrayListMap;
    }

    public static class WasteUserAddress {

        @SerializedName("address")
        @Expose
        private String address;
        /**
         * Primitive doubles, unlike the boxed coordinates in the other models, so a missing
         * latitude or longitude reads as 0.0 rather than null.
         */
        @SerializedName("latitude")
        @Expose
        private double latitude;
        @SerializedName("longitude")
        @Expose
        private double longitude;

        public String getAddress() {
            return address;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
