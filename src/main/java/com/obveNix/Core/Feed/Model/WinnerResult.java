/*
 * Models one contest winner record from JSON: its id, the contest id, the winning User, a
 * position, a prize, a file reference, and created and modified timestamps kept as raw strings.
 * Each accessor passes its field through with no fallback.
 */
package com.obveNix.Core.Feed.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinnerResult
{
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("contest")
    @Expose
    private Integer contest;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("position")
    @Expose
    private Integer position;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a string gives String,
     * a number Double, an object a Map and an array a List. Callers must check the type before
     * casting.
     */
    @SerializedName("prize")
    @Expose
    private Object prize;
    @SerializedName("file")
    @Expose
    private String file;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("modified")
    @Expose
    private String modified;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getContest() {
        return contest;
    }

    public void setContest(Integer contest) {
        this.contest = contest;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Object getPrize() {
        return prize;
    }

    public void setPrize(Object prize) {
        this.prize = prize;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }
}
