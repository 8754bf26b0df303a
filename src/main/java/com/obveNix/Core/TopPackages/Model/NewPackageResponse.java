/*
 * Gson wrapper whose content is the "data" object, parsed as PackageData_; it is null if the
 * answer lacks it.
 */
package com.obveNix.Core.TopPackages.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A page of packages or creators.
 */
public class NewPackageResponse {

    @SerializedName("data")
    @Expose
    private PackageData_ data;

    public PackageData_ getData() {
        return data;
    }
}
