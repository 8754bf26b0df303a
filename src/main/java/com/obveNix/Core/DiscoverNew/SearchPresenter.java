package com.obveNix.Core.DiscoverNew;

/**
 * Presenter for the search view
 */
public interface SearchPresenter {
    void getSearchDetails(String text);
}
