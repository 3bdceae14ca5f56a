/*
 * Gson model of one cancel reason, made of an id and a title; a missing "id" reads as 0.
 */
package com.alratec.scavenger.api.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelResason {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
