/*
 * Holds the reply to a location update. Its text is read from the key messages, plural, not
 * message.
 */
package com.alratec.scavenger.api.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateLocationResponse {

    @SerializedName("messages")
    @Expose
    private String messages;

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }
}
