/*
 * Plain data holder with no checks: each setter stores the value it is given, null included, and
 * each getter returns what was last set or what Gson filled in. The @SerializedName keys tie each
 * field to its snake_case JSON name, so a Java field can be renamed without changing the wire
 * format.
 */
package com.obveNix.Core.Settings.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's bank account for payouts, as read and as sent.
 */
public class MyPayment {

    @SerializedName("account_holder_name")
    @Expose
    private String accountHolderName;
    /**
     * Held as text, so leading zeros survive; nothing here checks its length or digits.
     */
    @SerializedName("account_number")
    @Expose
    private String accountNumber;
    @SerializedName("ifsc_code")
    @Expose
    private String ifscCode;
    @SerializedName("bank_name")
    @Expose
    private String bankName;
    @SerializedName("branch_name")
    @Expose
    private String branchName;

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }
}
