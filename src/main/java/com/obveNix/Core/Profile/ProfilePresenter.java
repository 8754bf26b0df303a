/*
 * Lists the profile actions a screen can ask for. Unlike ProfileInteractor, no method takes a
 * listener, since the implementing presenter receives the results itself and passes them to its
 * view.
 */
package com.obveNix.Core.Profile;

import com.obveNix.Core.Profile.Model.ProfileCredentials;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ProfilePresenter {
    void getUserDetails();
    void getUserDetails(String user_id);
    void updateUserDetails(ProfileCredentials body);
    void uploadProfilePic(MultipartBody.Part file,
                          Map<String, RequestBody> data);
    void uploadUserVideo(MultipartBody.Part file,
                          Map<String, RequestBody> data);
    void followUser(String id);
    void blockUser(String id);

}
