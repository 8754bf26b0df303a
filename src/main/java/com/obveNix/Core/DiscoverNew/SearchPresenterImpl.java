package com.obveNix.Core.DiscoverNew;

import com.obveNix.Core.DiscoverNew.Model.SearchModel;

/**
 * Implementation of the {@link SearchPresenter} interface
 */
public class SearchPresenterImpl implements SearchPresenter, SearchListener {
    SearchView view;
    SearchInteractor interactor;

    public SearchPresenterImpl(SearchView view) {
        this.view = view;
        this.interactor = new SearchInteractorImpl();
    }

    /**
     * {@inheritDoc}
     * @param text search text
     */
    @Override
    public void getSearchDetails(String text) {
        // Every request shows progress; both success and failure hide it again.
        view.showProgress("Loading");
        interactor.getSearchDetails(this, text);
    }

    /**
     * {@inheritDoc}
     * @param response Search details
     */
    @Override
    public void onSearchResultSuccess(SearchModel response) {
        this.view.onSearchSuccess(response);
        this.view.hideProgress();
    }

    /**
     * Hides the progress on failure
     * @param message failure message
     */
    @Override
    public void onFailure(String message) {
        // The failure message is dropped and the view is not told of the error.
        this.view.hideProgress();
    }
}
