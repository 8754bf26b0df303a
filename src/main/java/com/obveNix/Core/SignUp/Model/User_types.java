/*
 * Gson-mapped user type record with an id, a title, a description, and hidden and privileged
 * flags; Detail holds a list of them under user_types.
 */
package com.obveNix.Core.SignUp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User_types {

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("hidden")
    @Expose
    private Boolean hidden;
    /**
     * Boxed Integer, null when the JSON omits id. Compare with equals rather than ==, since == on
     * Integer compares references outside the small cached range.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("privileged")
    @Expose
    private Boolean privileged;
    @SerializedName("title")
    @Expose
    private String title;

    public String getDescription() {
        return description;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getPrivileged() {
        return privileged;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPrivileged(Boolean privileged) {
        this.privileged = privileged;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
