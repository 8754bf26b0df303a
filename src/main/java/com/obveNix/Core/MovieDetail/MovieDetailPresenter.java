/*
 * Starts a detail load for the given entry, keyed by its videoId.
 */
package com.obveNix.Core.MovieDetail;

import com.obveNix.Core.Movie.models.ListItem;

public interface MovieDetailPresenter {
    void getHomeDetail(ListItem item);
}
