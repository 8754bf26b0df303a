/*
 * Gson model for a critique award: its id, its position, the money as a whole number and the
 * awarded User, with getters and setters that do no conversion.
 */
package com.obveNix.Core.Contests.Model;

import com.obveNix.Core.Discover.Model.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Critique {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * This is an Integer, unlike the Double money in Winners, so a fractional amount in the JSON
     * does not fit this field.
     */
    @SerializedName("money")
    @Expose
    private Integer money;
    @SerializedName("position")
    @Expose
    private Integer position;
    @SerializedName("user")
    @Expose
    private User user;

    public Integer getId() {
        return id;
    }

    public Integer getMoney() {
        return money;
    }

    public Integer getPosition() {
        return position;
    }

    public User getUser() {
        return user;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
