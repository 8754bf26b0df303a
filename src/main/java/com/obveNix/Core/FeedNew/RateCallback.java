/*
 * Handles the reply to a posted rating. On success it starts a second request for the rated
 * activity's details, keyed by model.getActivty(), and passes that reply to RateDetailsCallback.
 * On an HTTP error it forwards the error body's "detail" text, else a connection message.
 */
package com.obveNix.Core.FeedNew;

import androidx.annotation.NonNull;

import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Webservice.RetroClientService;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RateCallback implements Callback<RateModel> {
    /**
     * The rating that was sent. It is kept because the activity id for the follow-up request comes
     * from here, not from the rating reply.
     */
    final RateModel model;
    /**
     * Shared with RateDetailsCallback, which reaches it through its outer reference.
     */
    final FullScreenFeedListner listner;

    RateCallback(FeedFullScreenInteractorImpl o, RateModel model, FullScreenFeedListner listner) {
        this.model = model;
        this.listner = listner;
    }
    @Override
    public void onFailure(@NonNull Call<RateModel> call, @NonNull Throwable t) {
        listner.onResponseFailure("Please check the internet connection.");
    }
    @Override
    public void onResponse(@NonNull Call<RateModel> call, @NonNull Response<RateModel> response) {
        if (response.isSuccessful()) {
            // Runs only after the rating is accepted, so details are never requested for a rating
            // the server rejected.
            Call<Results> call2 =RetroClientService.getService().getRatedActivityDetails(model.getActivty());
            call2.enqueue(new RateDetailsCallback(this));
        } else {
            JSONObject errorObj = null;

            try {
                errorObj = new JSONObject(response.errorBody().string());
                listner.onResponseFailure(errorObj.getString("detail"));

            } catch (JSONException e) {
                e.printStackTrace();
                listner.onResponseFailure("Please check the internet connection.");
            } catch (IOException e) {
                e.printStackTrace();
                listner.onResponseFailure("Please check the internet connection.");
            }
        }
    }
}
