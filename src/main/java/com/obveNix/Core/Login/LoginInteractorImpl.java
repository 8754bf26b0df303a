package com.obveNix.Core.Login;

import com.obveNix.Core.Settings.DeactivateModel;
import com.obveNix.Core.SignUp.Model.SignUpModel;
import com.obveNix.Utils.MyDreamMoviePref;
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
 * A log in answer is read into the session model; a deactivation ends the stored session and
 * reports the server's message. A null body is the error path: the failure text is the "detail"
 * field of the error body.
 */
public class LoginInteractorImpl implements LoginInteractor {

    @Override
    public void userLogin(LoginModel loginModel, LoginListner listener) {
        RetroClientService.getService().userLogin(loginModel).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit leaves the body null for a non-2xx answer; the error body then carries
                // the message.
                if (response.body() != null) {
                    // The log in answer has the sign-up answer's shape, so it is read as
                    // SignUpModel.
                    listener.onResponseSuccess(new Gson().fromJson(response.body(), SignUpModel.class));
                } else {
                    onError(response, listener);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Reached when no HTTP answer came at all; the Throwable's message may be null.
                listener.retrofitError(t.getMessage());
            }
        });
    }

    @Override
    public void deActivateAccount(DeactivateModel deactivateModel, LoginListner listener) {
        RetroClientService.getService().deActivateAccount(deactivateModel).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                if (body != null) {
                    // The server drops the account's token, so the stored session goes with it.
                    MyDreamMoviePref.clearLoginData();
                    // A reply without "detail" still counts as success, with an empty message.
                    listener.onResponseSuccess(body.has("detail") ? body.get("detail").getAsString() : "");
                } else {
                    onError(response, listener);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.retrofitError(t.getMessage());
            }
        });
    }

    private void onError(Response<JsonObject> response, LoginListner listener) {
        try {
            // A body that cannot be read or parsed, or has no "detail", ends in the fixed text
            // below.
            JSONObject jObjError = new JSONObject(response.errorBody().string());
            listener.onResponseFailure(jObjError.getString("detail"));
        } catch (JSONException | IOException e) {
            listener.onResponseFailure("Something went wrong");
        }
    }
}
