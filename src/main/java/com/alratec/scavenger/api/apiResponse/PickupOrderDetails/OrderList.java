/*
 * Gson model of one ordered item: its sub-category, quantity, amount, name and image.
 */
package com.alratec.scavenger.api.apiResponse.PickupOrderDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderList {

    /**
     * All three counts are primitive ints, so any missing one reads as 0, and a fractional number
     * such as 2.5 makes Gson throw while decoding.
     */
    @SerializedName("sub_category")
    @Expose
    private int subCategory;
    @SerializedName("quantity")
    @Expose
    private int quantity;
    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    @SerializedName("item_image")
    @Expose
    private String itemImage;

    public int getSubCategory() {
        return subCategory;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getAmount() {
        return amount;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemImage() {
        return itemImage;
    }
}
