package com.obveNix.Core.DiscoverNew;

import com.obveNix.Core.DiscoverNew.Model.SearchModel;

/**
 * View callbacks of the search functionality
 */
public interface SearchView {
    /**
     * Called before hideProgress on success.
     */
    void onSearchSuccess(SearchModel response);
    void showProgress(String message);
    void hideProgress();
}
