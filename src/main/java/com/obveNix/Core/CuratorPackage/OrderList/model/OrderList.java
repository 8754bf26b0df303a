/*
 * Holds the "data" object that Gson reads from an order-list response; getData returns it as
 * parsed, or null when the key is absent.
 */
package com.obveNix.Core.CuratorPackage.OrderList.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A page of a package's orders.
 */
public class OrderList {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
