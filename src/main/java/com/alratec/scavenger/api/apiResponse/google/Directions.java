/*
 * Gson model of a directions reply: its status string and the list of routes, each route holding
 * legs and an overview polyline.
 */
package com.alratec.scavenger.api.apiResponse.google;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Directions {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("routes")
    @Expose
    private List<RoutesItem> routes;

    public String getStatus() {
        return status;
    }

    public List<RoutesItem> getRoutes() {
        return routes;
    }
}
