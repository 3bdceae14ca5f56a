/*
 * Gson model of one item line in a waste bank selection: name, amount and quantity. Missing
 * numbers read as 0, and non-integer numbers make decoding fail.
 */
package com.alratec.scavenger.api.apiResponse.SelectWasteBank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaperCarton {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("quantity")
    @Expose
    private int quantity;

    public String getName() {
        return name;
    }

    public int getAmount() {
        return amount;
    }

    public int getQuantity() {
        return quantity;
    }
}
