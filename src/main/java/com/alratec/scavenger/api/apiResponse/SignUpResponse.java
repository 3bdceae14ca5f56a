package com.alratec.scavenger.api.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a sign-up reply with a nested data block; Data exposes the online flag and lets
 * the device token be set after decoding.
 */
public class SignUpResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * A boxed Boolean, so it is null when "is_online" is absent.
         */
        @SerializedName("is_online")
        @Expose
        private Boolean isOnline;
        @SerializedName("device_token")
        @Expose
        private String deviceToken;

        public Boolean getIsOnline() {
            return isOnline;
        }

        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
        }
    }
}
