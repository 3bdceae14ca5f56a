/*
 * Gson model of a bank list, where each entry pairs a bank code with the name that is shown.
 */
package com.alratec.scavenger.api.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankListResponse {

    /**
     * Null, not an empty list, when "bank_details" is missing from the reply.
     */
    @SerializedName("bank_details")
    @Expose
    private List<BankDetail> bankDetails;

    public List<BankDetail> getBankDetails() {
        return bankDetails;
    }

    public static class BankDetail {

        @SerializedName("bank_code")
        @Expose
        private String bankCode;
        @SerializedName("name")
        @Expose
        private String name;

        public String getBankCode() {
            return bankCode;
        }

        public String getName() {
            return name;
        }

        /**
         * The bank spinner shows this.
         */
        @Override
        public String toString() {
            // Returns null when the entry had no "name".
            return name;
        }
    }
}
