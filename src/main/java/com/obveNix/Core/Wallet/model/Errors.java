/*
 * Gson target for an error body that exposes only its "message" string.
 */
package com.obveNix.Core.Wallet.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Errors {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

}
