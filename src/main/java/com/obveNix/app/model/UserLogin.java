/*
 * Mutable holder for contact details, names and an otp value, mapped to JSON keys by Gson. It is
 * created empty and then filled through setters.
 */
package com.obveNix.app.model;

import com.google.gson.annotations.SerializedName;

public class UserLogin {

    @SerializedName("mobile")
    String mobile;

    /**
     * Carries the "phone" key. The separate mobile field carries "mobile", so the two travel as
     * distinct keys.
     */
    @SerializedName("phone")
    String mobileNumber;

    @SerializedName("email")
    String email;

    /**
     * Carries the JSON key "username". getUsername and setUsername do not touch this field.
     */
    @SerializedName("username")
    String nickname;

    @SerializedName("first_name")
    String firstname;

    @SerializedName("last_name")
    String lastname;

    @SerializedName("otp")
    String otp;

    @SerializedName("fullname")
    String fullname;

    /**
     * The empty constructor lets both callers and Gson build an instance and set only the fields a
     * request needs.
     */
    public UserLogin() {
    }

    public String getEmail() {
        return email;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOtp() {
        return otp;
    }

    /**
     * Reads the fullname field, which is sent under the key "fullname", not "username".
     */
    public String getUsername() {
        return fullname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setUsername(String username) {
        this.fullname = username;
    }
}
