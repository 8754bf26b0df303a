/*
 * onFollowSuccess receives a follow list, while doFollowingSuccess receives the raw JSON result of
 * a follow action.
 */
package com.obveNix.Core.Profile;

import com.obveNix.Core.Profile.Model.FollowListResponseModel;

import org.json.JSONObject;

/**
 * View for follow list screens.
 */

public interface FollowersView {
    void showProgress(String message);
    void hideProgress();
    void onFollowSuccess(FollowListResponseModel object);
    void doFollowingSuccess(JSONObject object);
}
