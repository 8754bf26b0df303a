/*
 * Holds one name and value pair from the meta list of MovieDetailData; both are strings mapped
 * from the metaName and metaValue JSON keys.
 */
package com.obveNix.Core.MovieDetail.model;

import com.google.gson.annotations.SerializedName;

public class Metum {

    @SerializedName("metaName")
    private String mMetaName;
    @SerializedName("metaValue")
    private String mMetaValue;

    public String getMetaName() {
        return mMetaName;
    }

    public String getMetaValue() {
        return mMetaValue;
    }

    public void setMetaName(String metaName) {
        mMetaName = metaName;
    }

    public void setMetaValue(String metaValue) {
        mMetaValue = metaValue;
    }

}
