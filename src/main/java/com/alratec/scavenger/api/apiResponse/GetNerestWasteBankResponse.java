/*
 * Gson model of the nearest waste bank: its name, distance, uuid, online and settlement flags, and
 * a nested address.
 */
package com.alratec.scavenger.api.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetNerestWasteBankResponse {

    @SerializedName("bank_name")
    @Expose
    private String bankName;
    /**
     * A boxed Double, so a missing "distance" is null rather than 0.0.
     */
    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    /**
     * Boxed Booleans: a missing flag is null, and testing it directly in an if unboxes it and
     * throws NullPointerException.
     */
    @SerializedName("is_online")
    @Expose
    private Boolean isOnline;
    @SerializedName("is_open_for_settlement")
    @Expose
    private Boolean isOpenForSettlement;
    /**
     * Only the "address" string is read from this object; Gson skips any other keys in it.
     */
    @SerializedName("waste_user_address")
    @Expose
    private WasteUserAddress wasteUserAddress;

    public String getBankName() {
        return bankName;
    }

    public Double getDistance() {
        return distance;
    }

    public String getUuid() {
        return uuid;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public Boolean getIsOpenForSettlement() {
        return isOpenForSettlement;
    }

    public WasteUserAddress getWasteUserAddress() {
        return wasteUserAddress;
    }

    public static class WasteUserAddress {

        @SerializedName("address")
        @Expose
        private String address;

        public String getAddress() {
            return address;
        }
    }
}
