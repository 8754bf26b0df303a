/*
 * Gson binding for the reply to creating a package. The JSON "status" number lands in mErrorCode
 * and is read through getErrorCode, "message" carries the text, and "data" holds the created
 * package as a single Result.
 */
package com.obveNix.Core.CreatePackage.model;

import com.google.gson.annotations.SerializedName;

public class PackageCreateRes {

    @SerializedName("code")
    private String code;

    @SerializedName("status")
    private Long mErrorCode;

    @SerializedName("message")
    private String mMessage;

    @SerializedName("data")
    private Result mResult;

    public Long getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(Long errorCode) {
        mErrorCode = errorCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Result getResult() {
        return mResult;
    }

    public void setResult(Result result) {
        mResult = result;
    }

}
