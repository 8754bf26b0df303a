/*
 * Declares what a profile screen must handle: one method per result or failure delivered by
 * ProfilePresenterImpl, plus showing and hiding a progress indicator with a message.
 */
package com.obveNix.Core.Profile;

import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Profile.Model.BlockedUser;
import com.obveNix.Core.Profile.Model.ProfileModel;
import com.obveNix.Core.Profile.Model.ResponseUserDetailsUpdate;
import com.obveNix.Core.Profile.Model.UserModel;
import com.obveNix.Core.Profile.Photos.Photos;
import com.obveNix.app.model.BaseResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public interface ProfileView {
    void onResponseSuccess(ProfileModel fources);
    void onResponseSuccess(UserModel fources);
    void onResponseFailure(String fources);
    void onProfileEditResponseSuccess(ResponseUserDetailsUpdate profile);
    void onProfilePicUploadResponseSuccess(String url);
    void onProfileImageResponseSuccess(ArrayList<Photos> imageUrls);
    void retrofitError(String message);
    void onRatedResponseSuccess(FeedModel fources);
    void onFollowSuccess(JSONObject object);
    void onBlockSuccess(BaseResponse<BlockedUser> object);

    /**
     * ProfilePresenterImpl calls showProgress with "Loading.." before most requests and calls
     * hideProgress before handing over each result or failure.
     */
    void showProgress(String message);
    void hideProgress();

}
