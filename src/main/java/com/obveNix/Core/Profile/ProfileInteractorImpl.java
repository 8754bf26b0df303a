package com.obveNix.Core.Profile;

import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Profile.Model.BlockUserParam;
import com.obveNix.Core.Profile.Model.BlockedUser;
import com.obveNix.Core.Profile.Model.FollowListResponseModel;
import com.obveNix.Core.Profile.Model.ProfileCredentials;
import com.obveNix.Core.Profile.Model.ProfileModel;
import com.obveNix.Core.Profile.Model.ProfilePicUpdateModel;
import com.obveNix.Core.Profile.Model.ResponseUserDetailsUpdate;
import com.obveNix.Core.Profile.Model.UserModel;
import com.obveNix.Core.Profile.Photos.Photos;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.model.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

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
     * The "detail" of an error body, or a generic text when the body has none.
     */
    private static String errorDetail(ResponseBody errorBody) {
        try {
            return new JSONObject(errorBody.string()).getString("detail");
        } catch (JSONException | IOException | NullPointerException e) {
            e.printStackTrace();
            return "Something went wrong";
        }
    }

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
                if (response.body() != null && response.body().has("data")) {
                    JsonObject data = response.body().getAsJsonObject("data");
                    listner.onResponseSuccess(new Gson().fromJson(data, UserModel.class));
                    if (own) {
                        JsonArray skills = new JsonArray();
                        for (JsonElement id : data.getAsJsonArray("skills")) {
                            JsonObject skill = new JsonObject();
                            skill.add("id", id);
                            skills.add(skill);
                        }
                        data.add("skills", skills);
                        listner.onResponseSuccess(new Gson().fromJson(data, ProfileModel.class));
                    }
                } else {
                    listner.onResponseFailure(errorDetail(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listner.onResponseFailure("Please check the internet connection.");
            }
        });
    }

    @Override
    public void getUserDetails(ProfileListner listner) {
        userDetails(RetroClientService.getNewService().getUserDetails(), true, listner);
    }

    @Override
    public void getUserDetails(String user_id, ProfileListner listner) {
        userDetails(RetroClientService.getNewService().getUserDetails(user_id), false, listner);
    }

    @Override
    public void updateUserDetails(ProfileCredentials body, ProfileListner listner) {
        RetroClientService.getNewService().updateUserDetails(body).enqueue(new Callback<ResponseUserDetailsUpdate>() {
            @Override
            public void onResponse(Call<ResponseUserDetailsUpdate> call, Response<ResponseUserDetailsUpdate> response) {
                if (response.body() != null) {
                    listner.onProfileEditResponseSuccess(response.body());
                } else {
                    listner.onResponseFailure(errorDetail(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<ResponseUserDetailsUpdate> call, Throwable t) {
                listner.onResponseFailure("Please check the internet connection.");
            }
        });
    }

    /**
     * ProfilePicUpdateModel carries no address, so an empty link is handed on; the new photo comes
     * with the next getUserDetails.
     */
    @Override
    public void uploadProdilePic(MultipartBody.Part file, Map<String, RequestBody> data, ProfileListner listner) {
        RetroClientService.getNewService().uploadProfilePic(file, data).enqueue(new Callback<ProfilePicUpdateModel>() {
            @Override
            public void onResponse(Call<ProfilePicUpdateModel> call, Response<ProfilePicUpdateModel> response) {
                if (response.body() != null) {
                    listner.onProfilePicUploadResponseSuccess("");
                } else {
                    listner.onResponseFailure(errorDetail(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<ProfilePicUpdateModel> call, Throwable t) {
                listner.onResponseFailure("Please check the internet connection.");
            }
        });
    }

    /**
     * The listener has no video callback: a stored video is told as an upload with no link.
     */
    @Override
    public void uploadUserVideo(MultipartBody.Part file, Map<String, RequestBody> data, ProfileListner listner) {
        RetroClientService.getService().uploadUserVideo(file, data).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    listner.onProfilePicUploadResponseSuccess("");
                } else {
                    listner.onResponseFailure(errorDetail(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listner.onResponseFailure("Please check the internet connection.");
            }
        });
    }

    private void userImages(Call<JsonObject> call, ProfileListner listner) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    ArrayList<Photos> photos = new ArrayList<>();
                    JsonElement results = response.body().get("results");
                    if (results != null && results.isJsonArray()) {
                        for (JsonElement item : (JsonArray) results) {
                            photos.add(new Gson().fromJson(item, Photos.class));
                        }
                    }
                    listner.onProfileImageResponseSuccess(photos);
                } else {
                    listner.onResponseFailure(errorDetail(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listner.onResponseFailure("Please check the internet connection.");
            }
        });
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
                if (response.isSuccessful()) {
                    listner.onRatedResponseSuccess(response.body());
                } else {
                    listner.onResponseFailure(errorDetail(response.errorBody()));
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
        RetroClientService.getNewService().followUser(id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    listner.onFollowSuccess(toJson(response.body()));
                } else {
                    listner.onResponseFailure(errorDetail(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listner.onResponseFailure("Please check the internet connection.");
            }
        });
    }

    @Override
    public void blockUser(String id, ProfileListner listner) {
        RetroClientService.getNewService().blockUser(new BlockUserParam(id)).enqueue(new Callback<BaseResponse<BlockedUser>>() {
            @Override
            public void onResponse(Call<BaseResponse<BlockedUser>> call, Response<BaseResponse<BlockedUser>> response) {
                if (response.body() != null) {
                    listner.onBlockSuccess(response.body());
                } else {
                    listner.onResponseFailure(errorDetail(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BlockedUser>> call, Throwable t) {
                listner.onResponseFailure("Please check the internet connection.");
            }
        });
    }

    private void followList(Call<FollowListResponseModel> call, FollowersListener listener) {
        call.enqueue(new Callback<FollowListResponseModel>() {
            @Override
            public void onResponse(Call<FollowListResponseModel> call, Response<FollowListResponseModel> response) {
                if (response.body() != null) {
                    listener.onFollowingListSuccess(response.body());
                } else {
                    listener.onResponseFailure(errorDetail(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<FollowListResponseModel> call, Throwable t) {
                listener.onResponseFailure("Please check the internet connection.");
            }
        });
    }

    /**
     * Whom user_id follows.
     */
    @Override
    public void getFollowingList(FollowersListener listener, String user_id, int page_no) {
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
        RetroClientService.getNewService().followUser(fav).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    listener.onFollowSuccess(toJson(response.body()));
                } else {
                    listener.onResponseFailure(errorDetail(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onResponseFailure("Please check the internet connection.");
            }
        });
    }
}
