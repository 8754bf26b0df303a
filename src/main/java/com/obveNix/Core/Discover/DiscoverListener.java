/*
 * Callback contract the interactor reports to: one success method per kind of request, plus
 * onFailure carrying either the server's "detail" text or a generic message.
 */
package com.obveNix.Core.Discover;

import com.obveNix.Core.CoProducer.Model.GetAllProjects.GetAllProjectResponse;
import com.obveNix.Core.Discover.Model.DiscoverModel;
import com.obveNix.Core.Discover.Model.ViewAllModel;
import com.obveNix.Core.Feed.Model.FeedModel;

import org.json.JSONObject;

public interface DiscoverListener {

    void onDiscoverResponseSuccess(DiscoverModel discoverModel);

    void onMoviesResponseSuccess(GetAllProjectResponse getAllMoviesResponse);

    void onParticipantsResponseSuccess(ViewAllModel getDiscoverResponse);

    void onLikeSuccess(JSONObject likeObject);

    void onUnLikeSuccess(String liked);

    void onFailure(String message);

    void onError(String message);

    /**
     * Receives the literal "unlike" when discoverUnlike succeeds.
     */
    void onPostSuccess(String unlike);

    void onFeedSuccess(FeedModel data);

    void onFollowSuccess(JSONObject followObj);
}
