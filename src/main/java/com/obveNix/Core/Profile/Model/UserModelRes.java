/*
 * Wraps a profile response: Gson fills code, message and status from the envelope keys and maps
 * the data object into a UserModel, which getData returns. A key absent from the JSON leaves its
 * field null, so getStatus and getData can return null.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.SerializedName;

public class UserModelRes {
    @SerializedName("code")
    private String mCode;
    @SerializedName("data")
    private UserModel mData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private Long mStatus;

    public String getCode() {
        return mCode;
    }

    public UserModel getData() {
        return mData;
    }

    public String getMessage() {
        return mMessage;
    }

    public Long getStatus() {
        return mStatus;
    }

    public void setCode(String mCode) {
        this.mCode = mCode;
    }

    public void setData(UserModel mData) {
        this.mData = mData;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setStatus(Long mStatus) {
        this.mStatus = mStatus;
    }
}
