/*
 * Gson model of an order's timeline that is read-only through getters.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obveNix.Core.CuratorPackage.model.Package;

import java.util.List;

/**
 * The timeline of a pay-per order: its status, delivery status, price, package, the other party
 * and the messages.
 */
public class DataTime {

    /**
     * status is a primitive, so a missing key reads as 0, while the boxed price stays null.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("deliveryStatus")
    @Expose
    private String deliveryStatus;
    @SerializedName("price")
    @Expose
    private Integer price;
    /**
     * Named mPackage because package is a Java keyword; the JSON key is still "package".
     */
    @SerializedName("package")
    @Expose
    private Package mPackage;
    @SerializedName("user")
    @Expose
    private UserTimeLine user;
    /**
     * Null, not empty, when the server omits timeLine.
     */
    @SerializedName("timeLine")
    @Expose
    private List<TimeLine> timeLine;

    public int getStatus() {
        return status;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public Integer getPrice() {
        return price;
    }

    public Package getPackage() {
        return mPackage;
    }

    public UserTimeLine getUser() {
        return user;
    }

    public List<TimeLine> getTimeLine() {
        return timeLine;
    }
}
