/*
 * Implemented by FollowLisPresenterImpl. Follow list results arrive parsed into a model, a follow
 * action's result arrives as a raw JSONObject, and failures arrive as messages.
 */
package com.obveNix.Core.Profile;

import com.obveNix.Core.Profile.Model.FollowListResponseModel;

import org.json.JSONObject;

/**
 * Callbacks for follow and follow list requests.
 */

public interface FollowersListener {
    void onFollowingListSuccess(FollowListResponseModel object);
    void retrofitError(String message);
    void onFollowSuccess(JSONObject object);
    void onResponseFailure(String message);
}
