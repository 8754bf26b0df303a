/*
 * Callbacks that a discover screen implements so results can be reported back to it: start and
 * stop of progress, then one success method for each kind of response, covering discover sections,
 * projects, participants, posts, likes, follows and feed.
 */
package com.obveNix.Core.Discover;

import com.obveNix.Core.CoProducer.Model.GetAllProjects.GetAllProjectResponse;
import com.obveNix.Core.Discover.Model.DiscoverModel;
import com.obveNix.Core.Discover.Model.ViewAllModel;
import com.obveNix.Core.Feed.Model.FeedModel;

import org.json.JSONObject;

public interface DiscoverView {
    void showProgress(String msg);

    void hideProgress();

    void onDiscoverResponseSuccess(DiscoverModel discoverModel);

    void onMoviesResponseSuccess(GetAllProjectResponse discoverModel);

    void onParticipantsResponseSuccess(ViewAllModel feedModel);

    void onPostSuccess(String msg);

    void onLikeSuccess(JSONObject msg);

    void onFollowSuccess(JSONObject msg);

    void onFeedSuccess(FeedModel feedModel);
}
