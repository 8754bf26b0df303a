/*
 * Gson binding for three order counters: available, new and total. The no-argument constructor
 * seeds each counter with -1, and Gson runs that constructor before filling fields. A counter
 * whose key is missing from the JSON therefore stays at -1, which lets callers tell an absent
 * value from a real zero.
 */
package com.obveNix.Core.CreatePackage.model;

import com.google.gson.annotations.SerializedName;

public class OrderInfo {
    @SerializedName("availableOrders")
    private Long mAvailableOrders;
    @SerializedName("newOrders")
    private Long mNewOrders;
    @SerializedName("totalOrders")
    private Long mTotalOrders;

    public OrderInfo() {
        mAvailableOrders = -1l;
        mNewOrders = -1l;
        mTotalOrders = -1l;
    }

    public Long getAvailableOrders() {
        return mAvailableOrders;
    }

    public Long getNewOrders() {
        return mNewOrders;
    }

    public Long getTotalOrders() {
        return mTotalOrders;
    }

    public void setAvailableOrders(Long availableOrders) {
        mAvailableOrders = availableOrders;
    }

    public void setNewOrders(Long newOrders) {
        mNewOrders = newOrders;
    }

    public void setTotalOrders(Long totalOrders) {
        mTotalOrders = totalOrders;
    }
}
