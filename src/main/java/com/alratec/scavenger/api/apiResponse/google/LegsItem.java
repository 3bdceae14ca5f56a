/*
 * Gson model of one route leg: the start and end addresses, and their coordinates in a nested
 * Location.
 */
package com.alratec.scavenger.api.apiResponse.google;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LegsItem {

    @SerializedName("start_address")
    @Expose
    private String startAddress;
    @SerializedName("end_address")
    @Expose
    private String endAddress;
    @SerializedName("start_location")
    @Expose
    private Location startLocation;
    @SerializedName("end_location")
    @Expose
    private Location endLocation;

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public Location getStartLocation() {
        return startLocation;
    }

    public Location getEndLocation() {
        return endLocation;
    }

    public static class Location {

        /**
         * Primitive doubles, so a Location with no "lat" or "lng" reads as 0.0. A missing
         * start_location or end_location leaves the whole Location null instead.
         */
        @SerializedName("lat")
        @Expose
        private double lat;
        @SerializedName("lng")
        @Expose
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
