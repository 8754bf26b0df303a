/*
 * Mutable Gson model of a package creator's first and last name, verification flag and _id.
 */
package com.obveNix.Core.CuratorPackage.model;

import com.google.gson.annotations.SerializedName;

public class PackageCreator {


    /**
     * Unlike the m-prefixed fields, this one keeps a plain name; Gson maps it by the annotation,
     * so the Java name does not affect parsing. As a boxed Boolean, a missing accountVerified is
     * null rather than false.
     */
    @SerializedName("accountVerified")
    private Boolean accountVerified;
    @SerializedName("firstName")
    private String mFirstName;
    @SerializedName("lastName")
    private String mLastName;
    @SerializedName("_id")
    private String m_id;

    public Boolean getAccountVerified() {
        return accountVerified;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String get_id() {
        return m_id;
    }

    public void setAccountVerified(Boolean accountVerified) {
        this.accountVerified = accountVerified;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public void set_id(String _id) {
        m_id = _id;
    }

}
