/*
 * Gson-mapped user record from a discover response, pairing JSON keys with differently named
 * fields, such as userDp to profilePicUrl and nickName to nickname, and exposing them through
 * plain getters and setters.
 */
package com.obveNix.Core.DiscoverNew.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User_ {

    /**
     * The JSON "_id" and "id" keys fill two separate fields, a String and an Integer, and neither
     * is derived from the other.
     */
    @SerializedName("_id")
    @Expose
    private String _id;

    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("userDp")
    @Expose
    private String profilePicUrl;
    @SerializedName("nickName")
    @Expose
    private String nickname;
    /**
     * Primitive boolean, so a missing or null "status" key leaves it false rather than null,
     * unlike accountVerified below.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Boxed Boolean, so callers must handle null when the key is absent before unboxing.
     */
    @SerializedName("accountVerified")
    @Expose
    private Boolean accountVerified;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * Like status, a primitive that defaults to false; it also maps to the "checked" key, so a
     * value set through setChecked is written out if this object is serialized.
     */
    @SerializedName("checked")
    @Expose
    private boolean checked;

    public Boolean getAccountVerified() {
        return accountVerified;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public Integer getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public boolean getStatus() {
        return status;
    }

    public String get_id() {
        return _id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAccountVerified(Boolean accountVerified) {
        this.accountVerified = accountVerified;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

}
