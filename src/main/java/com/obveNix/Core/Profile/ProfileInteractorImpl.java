/*
 * Runs the profile, image, follow and block requests through Retrofit and reports each result to a
 * ProfileListner or a FollowersListener. Most calls go through RetroClientService.enqueue with a
 * success and a failure callback; the user-details and rated-posts calls build their own Callback
 * instead. The class has no fields, so nothing is shared between calls.
 */
package com.obveNix.Core.Profile;

import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Profile.Model.BlockUserParam;
import com.obveNix.Core.Profile.Model.FollowListResponseModel;
import com.obveNix.Core.Profile.Model.ProfileCredentials;
import com.obveNix.Core.Profile.Model.ProfileModel;
import com.obveNix.Core.Profile.Model.UserModel;
import com.obveNix.Core.Profile.Photos.Photos;
import com.obveNix.Webservice.RetroClientService;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile and follow-list requests. Each call is enqueued and its answer handed to the listener;
 * a reply without a body is the server's error path, whose "detail" becomes the failure text.
 */
public class ProfileInteractorImpl implements ProfileInteractor, FollowingListInteractor {

    /**
     * Copies Gson's tree into an org.json object by re-parsing its text; it returns null if that
     * fails, so onFollowSuccess may receive null.
     */
    private static JSONObject toJson(JsonObject body) {
        try {
            return new JSONObject(body.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The profile sits in the reply's "data" object. One's own profile is also handed on as a
     * ProfileModel, which its screens read; there the skill ids become {id} objects.
     */
    private void userDetails(Call<JsonObject> call, boolean own, ProfileListner listner) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A reply with no body, or a body without "data", goes to onResponseFailure.
                if (response.body() != null && response.body().has("data")) {
                    JsonObject data = response.body().getAsJsonObject("data");
                    // The UserModel is parsed before the skills are rewritten below, so it still
                    // sees the plain ids; the listener gets it first and, for one's own profile,
                    // gets the ProfileModel second.
                    listner.onResponseSuccess(new Gson().fromJson(data, UserModel.class));
                    if (own) {
                        JsonArray skills = new JsonArray();
                        // Example: skills [3, 7] become [{"id": 3}, {"id": 7}] in place, and only
                        // the ProfileModel is parsed from the changed object.
                        for (JsonElement id : data.getAsJsonArray("skills")) {
                            JsonObject skill = new JsonObject();
                            skill.add("id", id);
                            skills.add(skill);
                        }
                        data.add("skills", skills);
                        listner.onResponseSuccess(new Gson().fromJson(data, ProfileModel.class));
                    }
                } else {
                    listner.onResponseFailure(RetroClientService.errorDetail(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Any transport failure gives this fixed text, whatever the cause.
                listner.onResponseFailure("Please check the internet connection.");
            }
        });
    }

    @Override
    public void getUserDetails(ProfileListner listner) {
        // This overload passes own as true, so the listener also gets a ProfileModel; the overload
        // that takes a user id does not.
        userDetails(RetroClientService.getNewService().getUserDetails(), true, listner);
    }

    @Override
    public void getUserDetails(String user_id, ProfileListner listner) {
        userDetails(RetroClientService.getNewService().getUserDetails(user_id), false, listner);
    }

    @Override
    public void updateUserDetails(ProfileCredentials body, ProfileListner listner) {
        RetroClientService.enqueue(RetroClientService.getNewService().updateUserDetails(body),
                listner::onProfileEditResponseSuccess, listner::onResponseFailure);
    }

    /**
     * ProfilePicUpdateModel carries no address, so an empty link is handed on; the new photo comes
     * with the next getUserDetails.
     */
    @Override
    public void uploadProfilePic(MultipartBody.Part file, Map<String, RequestBody> data, ProfileListner listner) {
        RetroClientService.enqueue(RetroClientService.getNewService().uploadProfilePic(file, data),
                answer -> listner.onProfilePicUploadResponseSuccess(""), listner::onResponseFailure);
    }

    /**
     * The listener has no video callback: a stored video is told as an upload with no link.
     */
    @Override
    public void uploadUserVideo(MultipartBody.Part file, Map<String, RequestBody> data, ProfileListner listner) {
        RetroClientService.enqueue(RetroClientService.getService().uploadUserVideo(file, data),
                answer -> listner.onProfilePicUploadResponseSuccess(""), listner::onResponseFailure);
    }

    private void userImages(Call<JsonObject> call, ProfileListner listner) {
        RetroClientService.enqueue(call, answer -> {
            ArrayList<Photos> photos = new ArrayList<>();
            // A missing or non-array "results" still reports success, with an empty list.
            JsonElement results = answer.get("results");
            if (results != null && results.isJsonArray()) {
                for (JsonElement item : (JsonArray) results) {
                    // Each item is parsed into its own Photos, whose fields come from the "id" and
                    // "image" keys.
                    photos.add(new Gson().fromJson(item, Photos.class));
                }
            }
            listner.onProfileImageResponseSuccess(photos);
        }, listner::onResponseFailure);
    }

    /**
     * The service's images call with an argument takes a user id, which is what is passed here.
     */
    @Override
    public void getUserImages(int page, ProfileListner listner) {
        userImages(RetroClientService.getService().getUserImages(page), listner);
    }

    @Override
    public void getUserImages(ProfileListner listner) {
        userImages(RetroClientService.getService().getUserImages(), listner);
    }

    @Override
    public void getUserRatedPosts(int user_id, ProfileListner listner) {
        RetroClientService.getService().getRatedActivities(user_id).enqueue(new Callback<FeedModel>() {
            @Override
            public void onResponse(Call<FeedModel> call, Response<FeedModel> response) {
                // Any 2xx status counts as success and passes the body on as it is; Retrofit
                // leaves that body null for an empty reply such as 204.
                if (response.isSuccessful()) {
                    listner.onRatedResponseSuccess(response.body());
                } else {
                    listner.onResponseFailure(RetroClientService.errorDetail(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<FeedModel> call, Throwable t) {
                listner.onResponseFailure("Please check the internet connection.");
            }
        });
    }

    @Override
    public void followUser(String id, ProfileListner listner) {
        // The answer is converted to org.json for the listener; see toJson for the null case.
        RetroClientService.enqueue(RetroClientService.getNewService().followUser(id),
                answer -> listner.onFollowSuccess(toJson(answer)), listner::onResponseFailure);
    }

    @Override
    public void blockUser(String id, ProfileListner listner) {
        // The id is wrapped in a BlockUserParam, which is the request's argument.
        RetroClientService.enqueue(RetroClientService.getNewService().blockUser(new BlockUserParam(id)),
                listner::onBlockSuccess, listner::onResponseFailure);
    }

    /**
     * Both follow lists share this handler, so followers and following both arrive through
     * onFollowingListSuccess.
     */
    private void followList(Call<FollowListResponseModel> call, FollowersListener listener) {
        RetroClientService.enqueue(call, listener::onFollowingListSuccess, listener::onResponseFailure);
    }

    /**
     * Whom user_id follows.
     */
    @Override
    public void getFollowingList(FollowersListener listener, String user_id, int page_no) {
        // page_no is passed through unchanged; the server applies the paging.
        followList(RetroClientService.getNewService().getFollowList(user_id, page_no), listener);
    }

    /**
     * Who follows the user fav.
     */
    @Override
    public void getFollowersList(FollowersListener listener, String fav, int page_no) {
        followList(RetroClientService.getNewService().getFollowersList(fav, page_no), listener);
    }

    @Override
    public void followUser(String fav, FollowersListener listener) {
        // Same request as the ProfileListner overload, reported to a FollowersListener instead.
        RetroClientService.enqueue(RetroClientService.getNewService().followUser(fav),
                answer -> listener.onFollowSuccess(toJson(answer)), listener::onResponseFailure);
    }
}
