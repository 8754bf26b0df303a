/*
 * Creates a new FeedDataSource each time the paging library asks for one, at the start and after
 * each invalidation. It keeps the latest source and publishes it through a LiveData, so observers
 * can reach the current source's network state.
 */
package com.obveNix.app.landing.adapter;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.obveNix.app.networking.ApiClient;

public class FeedDataSourceFactory extends DataSource.Factory {

    private MutableLiveData<FeedDataSource> mutableLiveData;
    private FeedDataSource feedDataSource;

    public FeedDataSourceFactory() {
        this.mutableLiveData = new MutableLiveData<>();
    }

    @NonNull
    @Override
    public DataSource create() {
        feedDataSource = new FeedDataSource(ApiClient.getService());
        // postValue is used because create may be called off the main thread.
        mutableLiveData.postValue(feedDataSource);
        return feedDataSource;
    }

    public MutableLiveData<FeedDataSource> getMutableLiveData() {
        return mutableLiveData;
    }
}
