/*
 * Gson model of a payout summary: points, fee, discount, total, and the bank account the payout
 * goes to. It implements Serializable, so it can be passed whole between screens, for example as
 * an Intent extra.
 */
package com.alratec.scavenger.api.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestPayoutResponse implements Serializable {

    /**
     * Primitive ints, so a missing points, fee or total reads as 0, and a fractional value makes
     * decoding fail.
     */
    @SerializedName("dtbm_points")
    @Expose
    private int dtbmPoints;
    @SerializedName("fee")
    @Expose
    private int fee;
    /**
     * The discount fee is a string, while the fee and total beside it are ints.
     */
    @SerializedName("discount_fee")
    @Expose
    private String discountFee;
    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("bank_name")
    @Expose
    private String bankName;
    @SerializedName("account_no")
    @Expose
    private String accountNo;
    @SerializedName("bank_account_name")
    @Expose
    private String bankAccountName;
    @SerializedName("bank_code")
    @Expose
    private String bankCode;

    public int getDtbmPoints() {
        return dtbmPoints;
    }

    public int getFee() {
        return fee;
    }

    public String getDiscountFee() {
        return discountFee;
    }

    public int getTotal() {
        return total;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public String getBankCode() {
        return bankCode;
    }

    /**
     * The only setter, so the bank code is the one field that can be changed after decoding.
     */
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}
