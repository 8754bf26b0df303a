/*
 * Holds the paged feed and the rating requests for the landing screens. The constructor builds a
 * LiveData paged list from FeedDataSourceFactory, which creates FeedDataSource instances that
 * fetch pages over the API. getRateModel hands a rating to Repository and returns the LiveData
 * that will carry the server's reply.
 */
package com.obveNix.app.landing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.obveNix.app.landing.adapter.FeedDataSource;
import com.obveNix.app.landing.adapter.FeedDataSourceFactory;
import com.obveNix.app.model.RateModel;
import com.obveNix.app.model.Results;
import com.obveNix.app.networking.ApiClient;

import java.util.List;

public class LandingViewModel extends ViewModel {

    private Repository repository = new Repository(ApiClient.getService());

    private LiveData<List<Results>> feedPagedList;
    private LiveData<RateModel> rateModelLiveData;

    public LandingViewModel() {
        FeedDataSourceFactory sourceFactory = new FeedDataSourceFactory();
        // Both the initial load hint and the page size are PAGE_SIZE * 2 = 20. FeedDataSource
        // requests by page number and ignores the requested size, so the server decides how many
        // items each page holds.
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(FeedDataSource.PAGE_SIZE * 2)
                .setPageSize(FeedDataSource.PAGE_SIZE * 2).build();
        // A raw LivePagedListBuilder is used; its PagedList output is exposed as a LiveData of
        // List<Results>.
        feedPagedList = (new LivePagedListBuilder(sourceFactory, config)).build();
        rateModelLiveData = new MutableLiveData<>();
    }

    public LiveData<List<Results>> getFeedPagedList() {
        return feedPagedList;
    }

    public LiveData<RateModel> getRateModel(RateModel rateFeeds) {
        // Each call starts a new request and stores a new LiveData in the field, so callers must
        // observe the instance this call returns.
        return rateModelLiveData = repository.rateFeeds(rateFeeds);
    }
}
