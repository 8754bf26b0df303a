/*
 * Sends an FCMModel push token to the server and turns the asynchronous reply into exactly one
 * listener call. A body becomes a success carrying the whole JSON as text, while an empty or error
 * response and a transport failure both report the same failure text.
 */
package com.obveNix.Core.Home;

import com.obveNix.Webservice.RetroClientService;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the push token to the server and reports the outcome to the listener.
 */
public class HomeInteractorImpl implements HomeInteractor {

    @Override
    public void sendFCMToken(FCMModel fcmModel, HomeListner listener) {
        // This request goes through getPackageService, not getService.
        Call<JsonObject> call = RetroClientService.getPackageService().sendFCMToken(fcmModel);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    // The whole JSON body is passed on as its string form, not as a single field.
                    listener.onFCMResponseSuccess(response.body().toString());
                } else {
                    listener.onFCMResponseFailure("Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onFCMResponseFailure("Something went wrong");
            }
        });
    }
}
