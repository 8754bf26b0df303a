/*
 * Contract for fetching one video's detail asynchronously and reporting through a listener.
 */
package com.obveNix.Core.MovieDetail;

public interface MovieDetailInteractor {
    void getMovieDetail(MovieDetailListner movieDetailListner, String videoId);
}
