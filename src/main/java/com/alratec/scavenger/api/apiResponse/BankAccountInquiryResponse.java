/*
 * Gson model of a bank account inquiry reply, with the status and account holder nested under
 * "bank_inquiry".
 */
package com.alratec.scavenger.api.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankAccountInquiryResponse {

    /**
     * Null when the reply has no "bank_inquiry" object, so check it before reading the status or
     * holder.
     */
    @SerializedName("bank_inquiry")
    @Expose
    private BankInquiry bankInquiry;

    public BankInquiry getBankInquiry() {
        return bankInquiry;
    }

    public static class BankInquiry {

        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("account_holder")
        @Expose
        private String accountHolder;

        public String getStatus() {
            return status;
        }

        public String getAccountHolder() {
            return accountHolder;
        }
    }
}
