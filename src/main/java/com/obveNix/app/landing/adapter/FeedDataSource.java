/*
 * Page-keyed source that loads feed Results from the API by page number, starting at page 1.
 * loadInitial fetches page 1 and returns key 2 when the response has a next link. Each loadAfter
 * fetches params.key and returns key + 1, or null when next is absent, which ends paging. Both
 * publish LOADING and then LOADED or FAILED to networkState. initialLoading tracks only the first
 * page, so a screen can show a separate loader for it.
 */
package com.obveNix.app.landing.adapter;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.obveNix.app.model.FeedModel;
import com.obveNix.app.model.Results;
import com.obveNix.app.networking.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedDataSource extends PageKeyedDataSource<Integer, Results> {
    /**
     * The base unit; LandingViewModel asks for twice this, but the API is called by page number
     * only.
     */
    public static final int PAGE_SIZE = 10;
    private ApiInterface apiInterface;
    private MutableLiveData<NetworkState> networkState;
    private MutableLiveData<NetworkState> initialLoading;
    public FeedDataSource(ApiInterface apiInterface) {
        this.apiInterface = apiInterface;
        networkState = new MutableLiveData<>();
        initialLoading = new MutableLiveData<>();
    }

    public MutableLiveData getInitialLoading() {
        return initialLoading;
    }

    public MutableLiveData getNetworkState() {
        return networkState;
    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params,
                          @NonNull final LoadCallback<Integer, Results> callback) {
        networkState.postValue(NetworkState.LOADING);

        apiInterface.getFeedDetails(params.key).enqueue(new Callback<FeedModel>() {
            @Override
            public void onResponse(Call<FeedModel> call, Response<FeedModel> response) {
                // A success needs a non-null body. Otherwise FAILED is posted and the callback is
                // not called, so no more pages are appended from this source.
                if (response.isSuccessful() && response.body() != null) {
                    // For example, key 3 with a non-null next gives 4; a null next gives null and
                    // stops loadAfter.
                    Integer key = (response.body().getNext() == null) ? null : params.key + 1;
                    callback.onResult(response.body().getResults(), key);
                    networkState.postValue(NetworkState.LOADED);
                } else
                    networkState.postValue(NetworkState.FAILED);
            }

            @Override
            public void onFailure(Call<FeedModel> call, Throwable t) {
                networkState.postValue(NetworkState.FAILED);
            }
        });
    }

    @Override
    public void loadInitial(@NonNull final LoadInitialParams<Integer> params,
                            @NonNull final LoadInitialCallback<Integer, Results> callback) {
        initialLoading.postValue(NetworkState.LOADING);
        networkState.postValue(NetworkState.LOADING);
        // The requested load size in params is not used; the first request is always page 1.
        apiInterface.getFeedDetails(1).enqueue(new Callback<FeedModel>() {
            @Override
            public void onResponse(Call<FeedModel> call, Response<FeedModel> response) {
                if (response.isSuccessful()) {
                    Integer key = (response.body().getNext() == null) ? null : 2;
                    // The previous key is null because nothing comes before page 1.
                    callback.onResult(response.body().getResults(), null, key);
                    initialLoading.postValue(NetworkState.LOADED);
                    networkState.postValue(NetworkState.LOADED);
                } else {
                    initialLoading.postValue(NetworkState.FAILED);
                    networkState.postValue(NetworkState.FAILED);
                }
            }

            @Override
            public void onFailure(Call<FeedModel> call, Throwable t) {
                String msg = "onFailure: " + t.getMessage();
                initialLoading.postValue(NetworkState.FAILED);
                networkState.postValue(NetworkState.FAILED);
            }
        });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Results> callback) {

    }

}
