/*
 * Plain Gson data holder for one debutant entry: each field is filled from the JSON key named in
 * its @SerializedName, and the getters and setters read and write the fields directly, with no
 * conversion or validation. Every numeric field is a wrapper type, so a missing key leaves it null
 * rather than zero.
 */
package com.obveNix.Core.Discover.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Debutant {

    @SerializedName("contest")
    @Expose
    private Integer contest;
    /**
     * Timestamps here stay as the raw strings from the JSON, and nothing in this class parses
     * them.
     */
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("file")
    @Expose
    private String file;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("position")
    @Expose
    private Integer position;
    /**
     * Declared as Object, so Gson keeps whatever JSON shape arrives: a number becomes a Double, an
     * object a map and a string a String.
     */
    @SerializedName("prize")
    @Expose
    private Object prize;
    /**
     * This is the User type from this package, not com.obveNix.app.model.User.
     */
    @SerializedName("user")
    @Expose
    private User user;

    public Integer getContest() {
        return contest;
    }

    public String getCreated() {
        return created;
    }

    public String getFile() {
        return file;
    }

    public Integer getId() {
        return id;
    }

    public String getModified() {
        return modified;
    }

    public Integer getPosition() {
        return position;
    }

    public Object getPrize() {
        return prize;
    }

    public User getUser() {
        return user;
    }

    public void setContest(Integer contest) {
        this.contest = contest;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setPrize(Object prize) {
        this.prize = prize;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
