/*
 * Gson-mapped carrier for a one-time code exchange: the code, mobile number, email and nickname,
 * plus an otp_timeout flag, each under its snake_case key.
 */
package com.obveNix.Core.SignUp.Model;

import com.google.gson.annotations.SerializedName;

public class UserOtpModel
{

    @SerializedName("otp")
    String otp;
    @SerializedName("mobile")
    String mobile;
    @SerializedName("email")
    String email;
    @SerializedName("nickname")
    String nickname;
    /**
     * Primitive and initialised to false, so it reads false before any response and also when the
     * JSON has no otp_timeout key.
     */
    @SerializedName("otp_timeout")
    boolean otp_timeout = false;

    public String getEmail()
    {
        return email;
    }

    public String getMobile()
    {
        return mobile;
    }

    public String getNickname()
    {
        return nickname;
    }

    public String getOtp()
    {
        return otp;
    }

    public boolean isOtp_timeout()
    {
        return otp_timeout;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public void setOtp(String otp)
    {
        this.otp = otp;
    }

    public void setOtp_timeout(boolean otp_timeout)
    {
        this.otp_timeout = otp_timeout;
    }

}
