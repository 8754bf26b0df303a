/*
 * Gson target for one wallet record: amount, creation time text, id, issued flag, status, user and
 * wallet id. Gson fills the fields by reflection from the JSON keys named in the annotations. They
 * are read through getters only, since the class has no setters.
 */
package com.obveNix.Core.Wallet.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Data {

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

    /**
     * Returns the "isIssued" flag, which is false when the JSON omits it.
     */
    public boolean isIsIssued() {
        return isIssued;
    }

    public String getStatus() {
        return status;
    }

    public String getUser() {
        return user;
    }

    public String getWalletId() {
        return walletId;
    }

}
