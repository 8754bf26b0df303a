/*
 * Gson target holding only a user's "_id" value, read through getId.
 */
package com.obveNix.Core.Wallet.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class User {

    @SerializedName("_id")
    private String id;

    public String getId() {
        return id;
    }

}
