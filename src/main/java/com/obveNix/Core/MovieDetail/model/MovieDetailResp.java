/*
 * Wraps a movie detail reply as Gson parses it: code, message and status describe the outcome, and
 * data holds the MovieDetailData. Code is a String while status is a boxed Long, so they are
 * separate fields and either may be null.
 */
package com.obveNix.Core.MovieDetail.model;

import com.google.gson.annotations.SerializedName;

public class MovieDetailResp {

    @SerializedName("code")
    private String mCode;
    @SerializedName("data")
    private MovieDetailData mData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private Long mStatus;

    public String getCode() {
        return mCode;
    }

    public MovieDetailData getData() {
        return mData;
    }

    public String getMessage() {
        return mMessage;
    }

    public Long getStatus() {
        return mStatus;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setData(MovieDetailData data) {
        mData = data;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setStatus(Long status) {
        mStatus = status;
    }

}
