/*
 * Holds the user object nested under the user key of a package-detail response, filled by Gson
 * from the listed keys. The getters and setters read and write fields directly without checks.
 */
package com.obveNix.Core.PackageDetail;

import com.google.gson.annotations.SerializedName;

public class User {

    /**
     * Boxed, so a missing key gives null. Callers must null-check before using it as a condition.
     */
    @SerializedName("accountVerified")
    private Boolean mAccountVerified;
    @SerializedName("firstName")
    private String mFirstName;
    @SerializedName("lastName")
    private String mLastName;
    /**
     * A boxed Integer, so it is null, not 0, when the response leaves the key out.
     */
    @SerializedName("userDkId")
    private Integer userDkId;
    @SerializedName("userDp")
    private String mUserDp;
    /**
     * This user's own _id, separate from the package _id held in the enclosing response.
     */
    @SerializedName("_id")
    private String m_id;

    public Boolean getAccountVerified() {
        return mAccountVerified;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public Integer getUserDkId() {
        return userDkId;
    }

    public String getUserDp() {
        return mUserDp;
    }

    public String get_id() {
        return m_id;
    }

    public void setAccountVerified(Boolean mAccountVerified) {
        this.mAccountVerified = mAccountVerified;
    }

    public void setFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public void setLastName(String mLastName) {
        this.mLastName = mLastName;
    }

    public void setUserDkId(Integer userDkId) {
        this.userDkId = userDkId;
    }

    public void setUserDp(String mUserDp) {
        this.mUserDp = mUserDp;
    }

    public void set_id(String m_id) {
        this.m_id = m_id;
    }

}
