/*
 * Gson model of one payout history entry: when it was made, its amount, its description, and its
 * type and status.
 */
package com.alratec.scavenger.api.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestPayoutHistoryResponse {

    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * A boxed Double, so fractional amounts such as 12.5 are kept and a missing "dtbm" is null.
     */
    @SerializedName("dtbm")
    @Expose
    private Double dtbm;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The type and status are free strings as sent, with no enum mapping here.
     */
    @SerializedName("payout_type")
    @Expose
    private String payoutType;
    @SerializedName("payout_status")
    @Expose
    private String payoutStatus;

    public String getCreatedAt() {
        return createdAt;
    }

    public Double getDtbm() {
        return dtbm;
    }

    public String getDescription() {
        return description;
    }

    public String getPayoutType() {
        return payoutType;
    }

    public String getPayoutStatus() {
        return payoutStatus;
    }
}
