/*
 * Receives the outcomes of ProfileInteractor calls: one success callback per kind of result, plus
 * failure, error and progress callbacks.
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

public interface ProfileListner {
    void onResponseSuccess(ProfileModel fources);
    /**
     * The overload is chosen by the result type; ProfilePresenterImpl forwards both to the view
     * after hiding progress.
     */
    void onResponseSuccess(UserModel model);
    void onResponseFailure(String message);
    void onProfileEditResponseSuccess(ResponseUserDetailsUpdate profile);
    void onProfilePicUploadResponseSuccess(String url);
    void onProfileImageResponseSuccess(ArrayList<Photos> imageUrls);
    /**
     * ProfilePresenterImpl leaves both progress callbacks empty, so progress requested through
     * them never reaches the view.
     */
    void showProgress(String message);
    void hideProgress();
    /**
     * Separate from onResponseFailure; ProfilePresenterImpl passes a null message on as an empty one.
     */
    void retrofitError(String message);
    void onRatedResponseSuccess(FeedModel fources);
    void onFollowSuccess(JSONObject object);
    void onBlockSuccess(BaseResponse<BlockedUser> object);
}
