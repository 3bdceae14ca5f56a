/*
 * Gson model of a settled order: address, update time, total, bank name, image, phone and
 * coordinates. It implements Serializable, so it can be handed whole between screens, for example
 * as an Intent extra.
 */
package com.alratec.scavenger.api.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettledOrderResponse implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * An int total, so a missing value reads as 0, while the coordinates below are boxed and stay
     * null when absent.
     */
    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("bank_name")
    @Expose
    private String bankName;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("phone")
    @Expose
    private String phone;

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getTotal() {
        return total;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getBankName() {
        return bankName;
    }

    public String getImage() {
        return image;
    }

    public String getPhone() {
        return phone;
    }
}
