/*
 * Wraps the API's rating endpoint. rateFeeds enqueues postRating asynchronously and returns a
 * LiveData at once. That LiveData receives the response body only when the call succeeds. After an
 * unsuccessful response or a network failure it never gets a value, so observers see nothing.
 */
package com.obveNix.app.landing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obveNix.app.model.RateModel;
import com.obveNix.app.networking.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Repository {

    private ApiInterface apiInterface = null;

    public Repository(ApiInterface apiInterface) {
        this.apiInterface = apiInterface;
    }

    public LiveData<RateModel> rateFeeds(RateModel rateFeeds) {
        MutableLiveData<RateModel> responseLiveData = new MutableLiveData<>();
        Call<RateModel> submit = apiInterface.postRating(rateFeeds);
        submit.enqueue(new Callback<RateModel>() {
            @Override
            public void onResponse(Call<RateModel> call, Response<RateModel> response) {
                // postValue works from any thread. A successful response with an empty body posts
                // null.
                if (response.isSuccessful())
                    responseLiveData.postValue(response.body());
            }

            @Override
            public void onFailure(Call<RateModel> call, Throwable t) {

            }
        });

        return responseLiveData;
    }
}
