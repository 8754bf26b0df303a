/*
 * Requests one video's detail by id and sends the outcome to the listener. Retrofit runs the call
 * in the background and calls back later.
 */
package com.obveNix.Core.MovieDetail;

import androidx.annotation.NonNull;

import com.obveNix.Core.MovieDetail.model.MovieDetailResp;
import com.obveNix.Webservice.RetroClientService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieDetailInteractorImpl implements MovieDetailInteractor {
    @Override
    public void getMovieDetail(MovieDetailListner movieDetailListner, String videoId) {
        Call<MovieDetailResp> movieDetailRespCall = RetroClientService.getServiceOtt().getMovieDetail(videoId);
        // Returns at once. One of the two callbacks below runs later, on Android's main thread by
        // Retrofit's default.
        movieDetailRespCall.enqueue(new Callback<MovieDetailResp>() {
            @Override
            public void onResponse(@NonNull Call<MovieDetailResp> call, @NonNull Response<MovieDetailResp> response) {
                // Retrofit leaves body null for non-2xx replies and for empty bodies, so both go
                // to onResponseFailure.
                if (response.body() != null) {
                    movieDetailListner.onLoadSuccess(response.body());
                } else {
                    // The message comes from the status message of the server's reply.
                    movieDetailListner.onResponseFailure(response.message());
                }
            }

            // Network or parsing errors lose their detail; the listener only receives a fixed
            // text.
            @Override
            public void onFailure(@NonNull Call<MovieDetailResp> call, @NonNull Throwable t) {
                movieDetailListner.onResponseFailure("Something went wrong");
            }
        });
    }

}
