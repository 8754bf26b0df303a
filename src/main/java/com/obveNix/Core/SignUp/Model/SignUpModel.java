package com.obveNix.Core.SignUp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to an OTP check or a registration: the session token, the user's id and whether the
 * profile is complete.
 */
public class SignUpModel {

    /**
     * If the answer has no "data" object, getData returns null.
     */
    @SerializedName("data")
    @Expose
    private SignUpModel.Data data;

    public SignUpModel.Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("token")
        @Expose
        private String token;
        @SerializedName("userId")
        @Expose
        private String userId;
        /**
         * A missing field reads as false, the primitive default.
         */
        @SerializedName("profileCompleteStatus")
        @Expose
        private boolean profileCompleteStatus;

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isProfileCompleteStatus() {
            return profileCompleteStatus;
        }
    }
}
