package com.obveNix.Core.DiscoverNew;

/**
 * This interface represents the entry point for interacting with the search
 * functionality
 */
public interface SearchInteractor {
    /**
     * Results are delivered asynchronously through the listener.
     */
    void getSearchDetails(SearchListener listener, String text);

}
