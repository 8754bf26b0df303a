/*
 * Screen-side contract that ContestPresenterImpl drives: progress show and hide, one success
 * method per contest request, failure text and upload submission outcome.
 */
package com.obveNix.Core.Contests;

import com.obveNix.Core.Contests.Model.ContestModel;
import com.obveNix.Core.Contests.Model.ContestResult;
import com.obveNix.Core.Contests.Model.LeaderModel;
import com.obveNix.Core.Contests.Model.WinnerModel;

public interface ContestView {
    void showProgress(String message);
    void hideProgress();
    void onContestListResponseSuccess(ContestModel model);
    void onWinnersListResponseSuccess(WinnerModel model);
    void onLeaderBoardListResponseSuccess(LeaderModel model);
    void onContestDetailsResponseSuccess(ContestResult model);
    void onFailure(String message);
    void onSubmitted(boolean message);
}
