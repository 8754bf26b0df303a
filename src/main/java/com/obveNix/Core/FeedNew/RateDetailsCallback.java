/*
 * Second stage of the rating flow. It receives the details request started by RateCallback and
 * passes the Results body to the same listener through onRatingSuccess; a non-2xx reply becomes
 * the connection-failure message.
 */
package com.obveNix.Core.FeedNew;

import androidx.annotation.NonNull;

import com.obveNix.Core.Feed.Model.Results;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RateDetailsCallback implements Callback<Results> {

    /**
     * Gives access to the listener RateCallback was built with, so both stages report to one
     * listener.
     */
    final RateCallback outer;

    RateDetailsCallback(RateCallback o) {
        outer = o;
    }

    @Override
    public void onResponse(@NonNull Call<Results> call2, @NonNull Response<Results> response2) {
        if (response2.isSuccessful()) {
            outer.listner.onRatingSuccess(response2.body());
            Gson gson = new Gson();
            gson.toJson(response2.body());

        } else {
            outer.listner.onResponseFailure("Please check the internet connection.");
        }

    }

    @Override
    public void onFailure(@NonNull Call<Results> call2, @NonNull Throwable t) {
    }
}
