/*
 * Carries a comment-related server reply as Gson reads it: code, message and status as plain
 * values, the payload as a DataComment, and any error entries as a list of ErrorItem. Each field
 * stays null when its key is missing from the JSON.
 */
package com.obveNix.Core.Profile.Model;

import com.obveNix.app.model.DataComment;
import com.obveNix.app.model.ErrorItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class BaseResponseComment {

    @SerializedName("code")
    private String mCode;
    @SerializedName("data")
    private DataComment mData;
    @SerializedName("message")
    private String mMessage;
    /**
     * A boxed Long, so a missing status is null rather than 0, and unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName("status")
    private Long mStatus;
    @SerializedName("errors")
    private List<ErrorItem> errors;

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public DataComment getData() {
        return mData;
    }

    public void setData(DataComment data) {
        mData = data;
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
