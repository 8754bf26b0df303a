/*
 * Describes one user type read from JSON through Gson, with an id, title, description and two
 * flags. Every field carries @Expose, so a Gson instance built to skip unannotated fields still
 * reads and writes all five. Absent keys leave the boxed fields null, so getId, getHidden and
 * getPrivileged need a null check before unboxing.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User_types {
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("hidden")
    private Boolean hidden;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("privileged")
    private Boolean privileged;
    @Expose
    @SerializedName("title")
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
