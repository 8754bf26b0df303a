/*
 * Callbacks for a follow list request: a parsed list on success and a message on failure.
 */
package com.obveNix.Core.Profile;

import com.obveNix.Core.Profile.Model.FollowListResponseModel;

public interface FollowListListener {
    void onFollowSuccess(FollowListResponseModel object);
    void onFailure(String message);
}
