/*
 * Sends plain, Google and Facebook sign-up, mobile verification and OTP resend requests through
 * the Retrofit service, and routes each asynchronous answer to a SignUpListner. Every public
 * method passes its call to the shared enqueue helper along with a kind constant. That constant
 * alone decides which listener method receives a successful body. Transport failures go to
 * retrofitError rather than onResponseFailure.
 */
package com.obveNix.Core.SignUp;

import com.obveNix.Webservice.RetroClientService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A sign-up answer is read into the response model; a verified code is reported through
 * onOTPResendResponseSuccess and a sent code through onResendResponseSuccess. A null body is the
 * error path: the failure text is the "detail" field of the error body.
 */
public class SignUpInteractorImpl implements SignUpInteractor {

    /**
     * Kinds passed to enqueue. All three sign-up calls share SIGN_UP because their answers parse
     * into the same response model.
     */
    private static final int SIGN_UP = 0;
    private static final int VERIFY = 1;
    private static final int RESEND = 2;

    @Override
    public void userSignUp(SignUpModel signUpModel, SignUpListner listener) {
        enqueue(RetroClientService.getService().userSignUp(signUpModel), SIGN_UP, listener);
    }

    @Override
    public void userGoogleSignUp(SocialSignUpModel socialSignUpModel, SignUpListner listener) {
        enqueue(RetroClientService.getService().userGoogleSignUp(socialSignUpModel), SIGN_UP, listener);
    }

    @Override
    public void userFacebookSignUp(SocialSignUpModel socialSignUpModel, SignUpListner listener) {
        enqueue(RetroClientService.getService().userFacebookSignUp(socialSignUpModel), SIGN_UP, listener);
    }

    @Override
    public void verifyMobile(OtpCredentials otpCredentials, SignUpListner listener) {
        enqueue(RetroClientService.getService().verifyMobile(otpCredentials), VERIFY, listener);
    }

    @Override
    public void resendOtp(OtpCredentials otpCredentials, SignUpListner listener) {
        enqueue(RetroClientService.getService().resendOtpMobileVerify(otpCredentials), RESEND, listener);
    }

    /**
     * Each call gets exactly one listener callback: a success method chosen by kind,
     * onResponseFailure, or retrofitError.
     */
    private void enqueue(Call<JsonObject> call, int kind, SignUpListner listener) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                if (body != null) {
                    // A missing message field becomes an empty string; sign-up answers never read
                    // it.
                    String message = body.has("message") ? body.get("message").getAsString() : "";
                    if (kind == SIGN_UP) {
                        listener.onResponseSuccess(new Gson().fromJson(body, com.obveNix.Core.SignUp.Model.SignUpModel.class));
                    } else if (kind == VERIFY) {
                        listener.onOTPResendResponseSuccess(message);
                    } else {
                        listener.onResendResponseSuccess(message);
                    }
                } else {
                    try {
                        // Retrofit leaves body null for non-2xx answers, so the error text is read
                        // from the raw error body.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        listener.onResponseFailure(jObjError.getString("detail"));
                    } catch (JSONException | IOException e) {
                        // Reached when the error body is not JSON, has no "detail" field, or
                        // cannot be read.
                        listener.onResponseFailure("Something went wrong");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Covers no connection, timeouts and unparsable bodies; getMessage may return
                // null.
                listener.retrofitError(t.getMessage());
            }
        });
    }
}
