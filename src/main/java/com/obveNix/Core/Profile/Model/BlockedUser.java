/*
 * Describes a user as a block-list reply returns it, with Gson filling the fields from the JSON
 * keys isBlocked, firstName, lastName, _id, nickname and userDp. Field names differ from keys in
 * places: mFullName holds firstName and mUsername holds lastName, while the accessors are named
 * after the keys.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.SerializedName;

public class BlockedUser {
    /**
     * A boxed Boolean, so it is null when the key is missing. getBlocked can then return null, and
     * unboxing that result directly would throw.
     */
    @SerializedName("isBlocked")
    private Boolean isBlocked;
    @SerializedName("firstName")
    private String mFullName;
    @SerializedName("_id")
    private String mId;
    @SerializedName("nickname")
    private String mNickname;
    @SerializedName("userDp")
    private String mProfilePic;


    /**
     * setmId and getmId touch the same mId field as setId and getId, so either pair reads or
     * writes one value.
     */
    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getmId() {
        return mId;
    }


    @SerializedName("lastName")
    private String mUsername;

    /**
     * The no-argument constructor gives Gson a way to create the object before setting its fields.
     */
    public BlockedUser() {
    }

    public Boolean getBlocked() {
        return isBlocked;
    }

    public void setBlocked(Boolean blocked) {
        this.isBlocked = blocked;
    }

    public String getFirstName() {
        return mFullName;
    }

    public void setFirstName(String fullName) {
        mFullName = fullName;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getLastName() {
        return mUsername;
    }

    public void setLastName(String username) {
        mUsername = username;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public String getProfilePic() {
        return mProfilePic;
    }

    public void setProfilePic(String profilePic) {
        mProfilePic = profilePic;
    }

}
