/*
 * Connects a ProfileView to a ProfileInteractor. Each request method may show progress on the
 * view, then calls the interactor with itself as the ProfileListner. Each result callback hides
 * the view's progress and forwards the result unchanged. The view is held for the presenter's
 * whole life and is called directly from the callbacks.
 */
package com.obveNix.Core.Profile;

import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Profile.Model.BlockedUser;
import com.obveNix.Core.Profile.Model.ProfileCredentials;
import com.obveNix.Core.Profile.Model.ProfileModel;
import com.obveNix.Core.Profile.Model.ResponseUserDetailsUpdate;
import com.obveNix.Core.Profile.Model.UserModel;
import com.obveNix.Core.Profile.Photos.Photos;
import com.obveNix.app.model.BaseResponse;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import timber.log.Timber;

public class ProfilePresenterImpl implements ProfilePresenter , ProfileListner {
    ProfileView  view;
    ProfileInteractor interactor;

    public ProfilePresenterImpl(ProfileView view) {
        this.view = view;
        // The interactor is created here rather than passed in, so every presenter builds its own
        // ProfileInteractorImpl.
        interactor = new ProfileInteractorImpl();
    }

    @Override
    public void blockUser(String id) {
        view.showProgress("Loading..");
        interactor.blockUser(id,this);
    }

    @Override
    public void followUser(String id) {
        // No progress is shown for a follow request, yet onFollowSuccess still calls hideProgress.
        interactor.followUser(id,this);
    }

    @Override
    public void getUserDetails(String user_id) {
        view.showProgress("Loading..");
        interactor.getUserDetails(user_id, this);
    }

    @Override
    public void onBlockSuccess(BaseResponse<BlockedUser> arrayList) {
        view.hideProgress();
        view.onBlockSuccess(arrayList);
    }

    @Override
    public void onFollowSuccess(JSONObject object) {
        // Unlike the other callbacks, this one hands the result to the view before progress is
        // hidden.
        view.onFollowSuccess(object);
        view.hideProgress();
    }

    @Override
    public void onProfileEditResponseSuccess(ResponseUserDetailsUpdate profile) {
        // Logs only a divider line, at error level, each time an edit succeeds.
        Timber.e("----------------------------");
        view.hideProgress();
        view.onProfileEditResponseSuccess(profile);
    }

    @Override
    public void onProfileImageResponseSuccess(ArrayList<Photos> imageUrls) {
        view.hideProgress();
        view.onProfileImageResponseSuccess(imageUrls);
    }

    @Override
    public void onProfilePicUploadResponseSuccess(String url) {
        view.hideProgress();
        view.onProfilePicUploadResponseSuccess(url);
    }

    /**
     * Left empty, so progress calls from the interactor have no effect; the presenter alone
     * decides when the view shows progress.
     */
    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Progress is always hidden; a null message is passed on as an empty one.
     */
    @Override
    public void retrofitError(String message) {
        view.hideProgress();
        if (message!=null){
            view.retrofitError(message);
        } else {
            view.retrofitError("");
        }
    }

    @Override
    public void onRatedResponseSuccess(FeedModel fources) {
        view.hideProgress();
        view.onRatedResponseSuccess(fources);

    }

    @Override
    public void updateUserDetails(ProfileCredentials body) {
        view.showProgress("Loading..");
        interactor.updateUserDetails(body, this);
    }

    @Override
    public void uploadProfilePic(MultipartBody.Part file, Map<String, RequestBody> data) {
        // The upload methods show no progress themselves; a successful picture upload still hides
        // it through onProfilePicUploadResponseSuccess.
        interactor.uploadProfilePic(file,data,this);

    }

    @Override
    public void uploadUserVideo(MultipartBody.Part file, Map<String, RequestBody> data) {
        interactor.uploadUserVideo(file,data,this);

    }

    @Override
    public void getUserDetails() {
        view.showProgress("Loading..");
        interactor.getUserDetails(this);
    }

    @Override
    public void onResponseSuccess(UserModel model) {
        view.hideProgress();
        view.onResponseSuccess(model);
    }

    @Override
    public void onResponseSuccess(ProfileModel fources) {
        view.hideProgress();
        view.onResponseSuccess(fources);
    }

    @Override
    public void onResponseFailure(String message) {
        view.hideProgress();
        // Unlike retrofitError, a null message is passed on as null.
        view.onResponseFailure(message);

    }
}
