/*
 * Runs the six password-reset requests of the RetroClientService API and reports each one through
 * a single ForgotPasswordListner call. Every public method only chooses the request and the key to
 * report, and enqueue handles every reply the same way. Both code requests pass a null key, both
 * verifications "token" and both password changes "message".
 */
package com.obveNix.Core.ForgotPassword;

import com.obveNix.Webservice.RetroClientService;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A code request reports "resend_success_msg", a verified code reports the reset token the server
 * returns, and a password change reports the server's message. A null body is the error path:
 * the failure text is the "detail" field of the error body.
 */
public class ForgotPasswordInteractorImpl implements ForgotPasswordInteractor {

    @Override
    public void forgotPwdEmailSend(ForgotPasswordModel forgotPasswordModel, ForgotPasswordListner listner) {
        // A null key makes enqueue report the fixed "resend_success_msg", so the body of a code
        // send is never read.
        enqueue(RetroClientService.getService().forgotPwdEmailSend(forgotPasswordModel), null, listner);
    }

    @Override
    public void forgotPwdMobileSend(ForgotPasswordModel forgotPasswordModel, ForgotPasswordListner listner) {
        enqueue(RetroClientService.getService().forgotPwdMobileSend(forgotPasswordModel), null, listner);
    }

    @Override
    public void verifyOtpEmail(ForgotPasswordModel forgotPasswordModel, ForgotPasswordListner listner) {
        // Reports the body's "token", which the reset flow uses for the later password change.
        enqueue(RetroClientService.getService().verifyOtpEmail(forgotPasswordModel), "token", listner);
    }

    @Override
    public void verifyOtp(ForgotPasswordModel forgotPasswordModel, ForgotPasswordListner listner) {
        enqueue(RetroClientService.getService().verifyOtp(forgotPasswordModel), "token", listner);
    }

    @Override
    public void changePassword(ForgotPasswordModel forgotPasswordModel, ForgotPasswordListner listner) {
        enqueue(RetroClientService.getService().changePassword(forgotPasswordModel), "message", listner);
    }

    @Override
    public void changePasswordEmail(ForgotPasswordModel forgotPasswordModel, ForgotPasswordListner listner) {
        enqueue(RetroClientService.getService().changePasswordEmail(forgotPasswordModel), "message", listner);
    }

    /**
     * Reports the body's field under key, or "resend_success_msg" when key is null.
     */
    private void enqueue(Call<JsonObject> call, String key, ForgotPasswordListner listner) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit fills body only for a successful response that has content, so every
                // error status goes to the else branch.
                if (response.body() != null) {
                    if (key == null) {
                        listner.onResponseSuccess("resend_success_msg");
                    } else {
                        // A body without the key still counts as success and reports an empty
                        // string rather than a failure.
                        listner.onResponseSuccess(response.body().has(key) ? response.body().get(key).getAsString() : "");
                    }
                } else {
                    try {
                        // The error body is parsed as JSON; if it cannot be read or has no
                        // "detail", the generic message below is reported instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        listner.onResponseFailure(jObjError.getString("detail"));
                    } catch (JSONException | IOException e) {
                        listner.onResponseFailure("Something went wrong");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network or conversion failure: the Throwable's message is passed through as is,
                // and it may be null.
                listner.retrofitError(t.getMessage());
            }
        });
    }
}
