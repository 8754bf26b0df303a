package com.obveNix.Core.DiscoverNew;

import com.obveNix.Core.DiscoverNew.Model.SearchModel;

/**
 * Listener interface that can be used to pass results from the interactor
 * to the presenter
 */
public interface SearchListener {
    /**
     * The message is the server's detail text when it could be read, otherwise a generic message.
     */
    void onFailure(String message);
    void onSearchResultSuccess(SearchModel response);
}
