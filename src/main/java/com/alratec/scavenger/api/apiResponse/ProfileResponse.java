/*
 * Gson model of the user's profile: name, image, email, phone, creation time and referral code,
 * all kept as the strings sent, with any missing key reading as null.
 */
package com.alratec.scavenger.api.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * The creation time is not parsed into a date here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("referral_code")
    @Expose
    private String referralCode;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getReferralCode() {
        return referralCode;
    }
}
