/*
 * Declares the contest network operations; each returns nothing and reports its outcome to the
 * ContestListener it is given.
 */
package com.obveNix.Core.Contests;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ContestInteractor {
    void getContestDetails(ContestListener presenter, int movieId);

    void getContestList(ContestListener presenter, int page, boolean discover);

    void getLeaderBoard(ContestListener presenter, int contestId);

    void getWinnerBoard(ContestListener presenter, int contestId, int page);

    void uploadContent(ContestListener presenter, MultipartBody.Part image, RequestBody contestId, RequestBody text);
}
