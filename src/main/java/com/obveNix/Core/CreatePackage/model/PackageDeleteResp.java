/*
 * Gson binding for the reply to deleting a package: a string code, a message and a numeric status,
 * each read and written through plain accessors with no checks.
 */
package com.obveNix.Core.CreatePackage.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PackageDeleteResp {

    @SerializedName("code")
    private String mCode;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private Long mStatus;

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Long getStatus() {
        return mStatus;
    }

    public void setStatus(Long status) {
        mStatus = status;
    }

}
