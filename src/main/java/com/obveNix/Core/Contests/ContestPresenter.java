/*
 * Requests the view can make for contest data: list, winners page, leaderboard, details and
 * content upload.
 */
package com.obveNix.Core.Contests;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ContestPresenter {
    void getContestList(int type,boolean fromApp);
    void getWinnerBoard(int page, int contest_id);
    void getLeaderBoard(int contest_id);
    void getContestDetails(int contest_id);
    void uploadContent(MultipartBody.Part file, RequestBody contestId, RequestBody challengeId);
}
