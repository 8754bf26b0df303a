/*
 * Generic envelope for a server reply: a code, a message and a status alongside a payload whose
 * type is the Body parameter.
 */
package com.obveNix.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse<Body> {
    @SerializedName("code")
    @Expose
    private String mCode;
    /**
     * Gson fills this as Body only when given the full parameterized type, such as through a
     * TypeToken. Given the raw class, it fills it with generic maps and lists.
     */
    @SerializedName("data")
    @Expose
    private Body mData;
    @SerializedName("message")
    @Expose
    private String mMessage;
    /**
     * The status is boxed, so it reads as null when the key is absent rather than 0.
     */
    @SerializedName("status")
    @Expose
    private Long mStatus;

    public String getCode() {
        return mCode;
    }

    public Body getData() {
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

    public void setData(Body mData) {
        this.mData = mData;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setStatus(Long mStatus) {
        this.mStatus = mStatus;
    }
}
