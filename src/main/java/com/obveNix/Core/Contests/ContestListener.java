/*
 * Callback set that the contest interactor uses to report results back to the presenter: one
 * success method per request kind, plus error, failure and submission outcome.
 */
package com.obveNix.Core.Contests;

import com.obveNix.Core.Contests.Model.ContestModel;
import com.obveNix.Core.Contests.Model.ContestResult;
import com.obveNix.Core.Contests.Model.LeaderModel;
import com.obveNix.Core.Contests.Model.WinnerModel;

interface ContestListener
{
    void onContestListResponseSuccess(ContestModel model);
    void onWinnersListResponseSuccess(WinnerModel model);
    void onLeaderBoardResponseSuccess(LeaderModel model);
    void onContestDetailsResponseSuccess(ContestResult model);
    void onSubmitted(boolean message);
    void onError(String message);
    void onFailure(String message);
}
