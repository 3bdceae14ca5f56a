/*
 * Holds the reply to an online-status change: a message and the online flag read from the JSON.
 */
package com.alratec.scavenger.api.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveInactiveResponse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Read from is_online as an int. getOnline and setOnline expose it under that shorter name.
     */
    @SerializedName("is_online")
    @Expose
    private int isOnline;

    public int getOnline() {
        return isOnline;
    }

    public void setOnline(int online) {
        isOnline = online;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
