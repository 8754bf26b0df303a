/*
 * Gson binding for one payment option: a title and the JSON "code" value. The code is stored in
 * m_id and read through get_id. Unlike PackageCategory, this accessor never reflects an "_id" key.
 */
package com.obveNix.Core.CreatePackage.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PaymentType {

    @SerializedName("title")
    private String mTitle;
    @SerializedName("code")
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
