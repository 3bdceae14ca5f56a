/*
 * Gson model of one route: its legs and its overview polyline.
 */
package com.alratec.scavenger.api.apiResponse.google;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoutesItem {

    /**
     * Null, not empty, when the route has no "legs" key.
     */
    @SerializedName("legs")
    @Expose
    private List<LegsItem> legs;
    @SerializedName("overview_polyline")
    @Expose
    private OverviewPolyline overviewPolyline;

    public List<LegsItem> getLegs() {
        return legs;
    }

    public OverviewPolyline getOverviewPolyline() {
        return overviewPolyline;
    }

    public static class OverviewPolyline {

        /**
         * Kept as the encoded polyline string; no decoding into coordinates happens here.
         */
        @SerializedName("points")
        @Expose
        private String points;

        public String getPoints() {
            return points;
        }
    }
}
