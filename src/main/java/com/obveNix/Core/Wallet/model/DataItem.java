/*
 * Gson target for a wallet record with the same fields as Data plus the "__v" number, read through
 * getV. Fields are filled by reflection from the annotated JSON keys. The class has no setters, so
 * values change only through deserialization.
 */
package com.obveNix.Core.Wallet.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class DataItem {

    /**
     * Holds the JSON "__v" value, which stays 0 when the key is absent.
     */
    @SerializedName("__v")
    private int version;
    @SerializedName("amount")
    private int amount;
    @SerializedName("created")
    private String created;
    @SerializedName("_id")
    private String id;
    @SerializedName("isIssued")
    private boolean isIssued;
    @SerializedName("status")
    private String status;
    @SerializedName("user")
    private String user;
    @SerializedName("walletId")
    private String walletId;

    public int getAmount() {
        return amount;
    }

    public String getCreated() {
        return created;
    }

    public String getId() {
        return id;
    }

    public boolean isIsIssued() {
        return isIssued;
    }

    public String getStatus() {
        return status;
    }

    public String getUser() {
        return user;
    }

    public int getV() {
        return version;
    }

    public String getWalletId() {
        return walletId;
    }

}
