/*
 * Gson model for one winner: id, position, money and the User who won. WinnersListAdapter reads
 * the user for each row.
 */
package com.obveNix.Core.Contests.Model;

import com.obveNix.Core.Discover.Model.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Winners {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("money")
    @Expose
    private Double money;
    @SerializedName("position")
    @Expose
    private Integer position;
    @SerializedName("user")
    @Expose
    private User user;

    public Integer getId() {
        return id;
    }

    /**
     * A missing amount reads as 0.0, so callers can unbox the result without a null check, while
     * the field itself still holds null.
     */
    public Double getMoney() {
        String ol = "";
        ol += money;
        if (money == null) {
            return 0.0;
        }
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

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
