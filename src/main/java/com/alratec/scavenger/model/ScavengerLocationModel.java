/*
 * Carries one scavenger location report: a time stamp, an order id, a scavenger id and
 * coordinates, with each snake_case field mapped by @SerializedName to the same JSON key. Latitude
 * and longitude are boxed Double, so they stay null until set or when the JSON lacks them.
 * getLatitude and getLongitude can therefore return null, and unboxing that into a double throws.
 */
package com.alratec.scavenger.model;

import com.google.gson.annotations.SerializedName;

public class ScavengerLocationModel {
    @SerializedName("date_time")
    private String date_time;
    @SerializedName("order_id")
    private String order_id;
    @SerializedName("scavenger_id")
    private String scavenger_id;

    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;

    public String getDateTime() {
        return date_time;
    }

    public void setDateTime(String dateTime) {
        this.date_time = dateTime;
    }

    public String getOrderId() {
        return order_id;
    }

    public void setOrderId(String orderId) {
        this.order_id = orderId;
    }

    public String getScavengerId() {
        return scavenger_id;
    }

    public void setScavengerId(String scavengerId) {
        this.scavenger_id = scavengerId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

}
