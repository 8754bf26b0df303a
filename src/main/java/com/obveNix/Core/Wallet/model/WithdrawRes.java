package com.obveNix.Core.Wallet.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a withdrawal request: the status code and the request.
 */
public class WithdrawRes {

    @SerializedName("status")
    @Expose
    private int status;
    /**
     * Null when the response has no "data" field, since Gson leaves missing fields unset.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }
}
