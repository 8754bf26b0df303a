/*
 * Gson binding for a reply that lists packages: "data" is parsed as a list of Result, one entry
 * per package, alongside a message.
 */
package com.obveNix.Core.CreatePackage.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageListResp {

    @SerializedName("code")
    private String code;

    @SerializedName("status")
    private Long status;

    @SerializedName("message")
    private String mMessage;

    /**
     * A missing "data" key leaves this null, not an empty list, so callers that iterate getResult
     * must check for null first.
     */
    @SerializedName("data")
    private List<Result> mResult;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<Result> getResult() {
        return mResult;
    }

    public void setResult(List<Result> result) {
        mResult = result;
    }

}
