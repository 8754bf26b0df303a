/*
 * Gson data holder for a user record with name, birth date, gender, small thumbnail, short
 * description and id, each read from the JSON key named in @SerializedName.
 */
package com.obveNix.Core.Settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class To_user {
    @SerializedName("full_name")
    @Expose
    private String full_name;
    @SerializedName("dob")
    @Expose
    private Object dob;
    @SerializedName("gender")
    @Expose
    private Integer gender;
    @SerializedName("small_thumbnail")
    @Expose
    private String small_thumbnail;
    @SerializedName("brief_description")
    @Expose
    private String brief_description;
    @SerializedName("id")
    @Expose
    private Integer id;

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public Object getDob() {
        return dob;
    }

    public void setDob(Object dob) {
        this.dob = dob;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getSmall_thumbnail() {
        return small_thumbnail;
    }

    public void setSmall_thumbnail(String small_thumbnail) {
        this.small_thumbnail = small_thumbnail;
    }

    public String getBrief_description() {
        return brief_description;
    }

    public void setBrief_description(String brief_description) {
        this.brief_description = brief_description;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

}
