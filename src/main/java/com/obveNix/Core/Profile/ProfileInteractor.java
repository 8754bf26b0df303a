/*
 * Declares the calls that fetch, update and upload profile data and follow or block users. Each
 * takes a ProfileListner and reports its outcome through that listener's callbacks instead of
 * returning a value.
 */
package com.obveNix.Core.Profile;

import com.obveNix.Core.Profile.Model.ProfileCredentials;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ProfileInteractor {
    void getUserDetails(ProfileListner listner);
    void getUserDetails(String user_id, ProfileListner listner);
    void updateUserDetails(ProfileCredentials body, ProfileListner listner);
    void uploadProfilePic(MultipartBody.Part file,
                          Map<String, RequestBody> data,ProfileListner listner);
    void uploadUserVideo(MultipartBody.Part file,
                         Map<String, RequestBody> data,ProfileListner listner);
    void getUserImages(int page,ProfileListner listner);
    void getUserImages(ProfileListner listner);
    /**
     * Takes the user id as an int, whereas getUserDetails, followUser and blockUser take ids as
     * strings.
     */
    void getUserRatedPosts(int user_id,ProfileListner listner);
    void followUser(String id,ProfileListner listner);
    void blockUser(String id,ProfileListner listner);
}
