/*
 * Gson binding for one package category: a display title and the JSON "_id" value, read through
 * get_id. Lists of these arrive in Data and PackageInitRes.
 */
package com.obveNix.Core.CreatePackage.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PackageCategory {

    @SerializedName("title")
    private String mTitle;
    @SerializedName("_id")
    private String m_id;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String get_id() {
        return m_id;
    }

    public void set_id(String _id) {
        m_id = _id;
    }

}
