/*
 * Sends each feed request through the shared Retrofit service from RetroClientService and ends it
 * with one call on the FeedActivityListner passed in. Each method except updateRating enqueues an
 * asynchronous call and returns at once, and the result arrives later in an anonymous Callback. On
 * success the callback hands a parsed model or JSONObject to a typed listener method, or calls
 * onPostSuccess with a short tag naming the action. Error replies are read as JSON and their
 * "detail" text is forwarded to onResponseFailure, with a fixed message when that read fails.
 * Transport failures send a fixed message, and no state is kept between calls.
 */
package com.obveNix.Core.Feed;

import androidx.annotation.NonNull;

import com.obveNix.Core.Feed.Model.FeedCredentials;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Feed.Model.ReportAbuseModel;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.WinnerModel;
import com.obveNix.Webservice.RetroClientService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no fields, so one instance can serve overlapping requests. Each anonymous Callback captures
 * its own listener and keeps it until that call completes.
 */
public class FeedActivityInteractorImpl implements FeedActivityInteractor {
    @Override
    public void deletePost(int postID, final FeedActivityListner listner) {
        // Success is judged by a non-null body rather than the status code. Any reply without a
        // body, error replies included, gets the generic message, because this method never reads
        // the error body.
        RetroClientService.getService().deletePost(postID)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() != null) {
                            // The tag "delete" is how the view's onPostSuccess tells this result
                            // apart from the "like", "unlike" and "report" tags and from the two
                            // methods that send "success".
                            listner.onPostSuccess("delete");
                        } else {
                            listner.onResponseFailure("Something went wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        listner.onResponseFailure("Something went wrong");
                    }
                });
    }

    @Override
    public void feedUnlike(String feedID, String userID, final FeedActivityListner listner) {
        RetroClientService.getService().feedUnlike(feedID, userID)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // This method branches on isSuccessful() rather than on the body, so a 2xx
                        // reply counts as success even when it has no body.
                        if (response.isSuccessful()) {
                            listner.onPostSuccess("unlike");

                        } else {
                            try {
                                // string() reads and consumes the error stream, so it can be read
                                // only once. For an error body {"detail":"Not found."} the view
                                // receives "Not found.". A body that is not JSON, or JSON without
                                // a detail key, throws JSONException and ends in the fallback
                                // text.
                                JSONObject object = new JSONObject(response.errorBody().string());
                                listner.onResponseFailure(object.getString("detail"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            } catch (IOException e) {
                                // Raised when the error stream cannot be read. The same fallback
                                // text is sent, so the caller still gets a failure call and
                                // progress is hidden.
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Retrofit calls onFailure on a network error, or when building the
                        // request or processing the reply throws, so no HTTP status is available
                        // here.
                        listner.onResponseFailure("Please check the internet connection.");
                    }
                });
    }

    @Override
    public void followUser(String userID, final FeedActivityListner listner) {
        // A successful reply is passed on as an org.json JSONObject rather than a model, because
        // the listener and the view take that type.
        RetroClientService.getService().followUser(userID)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() != null) {
                            JSONObject object = null;
                            try {
                                // The Gson tree is written out as text and parsed again by
                                // org.json. If that parse throws, object stays null and
                                // onFollowSuccess is still called with null, so receivers have to
                                // handle a null argument.
                                object = new JSONObject(response.body().getAsJsonObject().toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            listner.onFollowSuccess(object);

                        } else {
                            try {
                                JSONObject object = new JSONObject(response.errorBody().string());
                                // The "detail" key is the only field read from an error reply. Any
                                // other fields the server sends are dropped.
                                listner.onResponseFailure(object.getString("detail"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            } catch (IOException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        listner.onResponseFailure("Please check the internet connection.");
                    }
                });
    }

    @Override
    public void getFeedDetails(String feedID, final FeedActivityListner listner) {
        // The String id selects this single-feed endpoint. The paged int overload further down
        // uses a different service method.
        RetroClientService.getService().getFeedDetails(feedID)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (response.body() != null) {
                            // Gson maps the JsonObject tree onto FeedModel. Fields absent from the
                            // JSON keep whatever value FeedModel gives them on construction.
                            FeedModel model = new Gson().fromJson(response.body(), FeedModel.class);
                            listner.onFeedSuccess(model);
                        } else {
                            try {
                                JSONObject object = new JSONObject(response.errorBody().string());
                                listner.onResponseFailure(object.getString("detail"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            } catch (IOException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        // Transport failures here send the generic text, not the connectivity text
                        // that feedUnlike, followUser and others use.
                        listner.onResponseFailure("Something went wrong");
                    }
                });
    }

    @Override
    public void getMyLikedVideos(int userID, boolean own, int page, final FeedActivityListner listner) {
        // own and page are passed straight to the service, so paging is driven by the caller. The
        // result goes to onFeedSuccess, the same listener method a feed fetch uses, so the view
        // cannot tell the two apart by callback.
        RetroClientService.getService().getLikedVideos(userID, own, page)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() != null) {
                            FeedModel model = new Gson().fromJson(response.body(), FeedModel.class);
                            listner.onFeedSuccess(model);

                        } else {

                            try {
                                JSONObject object = new JSONObject(response.errorBody().string());
                                listner.onResponseFailure(object.getString("detail"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            } catch (IOException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        listner.onResponseFailure("Please check the internet connection.");
                    }
                });
    }

    @Override
    public void getUserRatedPosts(int userID, final FeedActivityListner listner) {
        // Retrofit converts this body straight to FeedModel, so there is no Gson step. A 2xx reply
        // with no content, such as 204, gives a null body, which is forwarded as it is.
        RetroClientService.getService().getRatedActivities(userID)
                .enqueue(new Callback<FeedModel>() {
                    @Override
                    public void onResponse(@NonNull Call<FeedModel> call, @NonNull Response<FeedModel> response) {
                        if (response.isSuccessful()) {
                            listner.onRatedResponseSuccess(response.body());

                        } else {
                            try {
                                JSONObject object = new JSONObject(response.errorBody().string());
                                listner.onResponseFailure(object.getString("detail"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            } catch (IOException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<FeedModel> call, @NonNull Throwable t) {
                        listner.onResponseFailure("Please check the internet connection.");
                    }
                });
    }

    @Override
    public void getWinnersList(int contestID, final FeedActivityListner listner) {
        // Same pattern as getUserRatedPosts but with a typed WinnerModel reply. A transport
        // failure sends the generic text.
        RetroClientService.getService().getFeedWinners(contestID)
                .enqueue(new Callback<WinnerModel>() {
                    @Override
                    public void onResponse(@NonNull Call<WinnerModel> call, @NonNull Response<WinnerModel> response) {
                        if (response.isSuccessful()) {
                            listner.onWinnersSuccess(response.body());

                        } else {
                            try {
                                JSONObject object = new JSONObject(response.errorBody().string());
                                listner.onResponseFailure(object.getString("detail"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            } catch (IOException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<WinnerModel> call, @NonNull Throwable t) {
                        listner.onResponseFailure("Something went wrong");
                    }
                });
    }

    @Override
    public void getmyActivityDetails(boolean own, int userID, final FeedActivityListner listner) {
        // The argument order differs from getMyLikedVideos. Here own comes before userID, and it
        // is passed to the service in that same order.
        RetroClientService.getService().getmyActivityDetails(own, userID)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() != null) {
                            FeedModel model = new Gson().fromJson(response.body(), FeedModel.class);
                            listner.onFeedSuccess(model);

                        } else {
                            try {
                                JSONObject object = new JSONObject(response.errorBody().string());
                                listner.onResponseFailure(object.getString("detail"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            } catch (IOException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        listner.onResponseFailure("Please check the internet connection.");
                    }
                });
    }

    @Override
    public void likeFeed(FeedCredentials credentials, final FeedActivityListner listner) {
        // Success sends the "like" tag. When the error body cannot be read, this method sends
        // "Something wrong happened " with a trailing space instead of the usual fallback, so code
        // that matches failure strings has to allow for both.
        RetroClientService.getService().likeFeed(credentials)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() != null) {
                            listner.onPostSuccess("like");

                        } else {
                            try {
                                JSONObject object = new JSONObject(response.errorBody().string());
                                listner.onResponseFailure(object.getString("detail"));
                            } catch (JSONException e) {
                                listner.onResponseFailure("Something wrong happened ");
                                e.printStackTrace();
                            } catch (IOException e) {
                                listner.onResponseFailure("Something wrong happened ");
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        listner.onResponseFailure("Something went wrong");
                    }
                });
    }

    @Override
    public void postMediaUrl(FeedCredentials credentials, final FeedActivityListner listner) {
        // Posts the credentials to the media-URL endpoint. Success sends "success", the same tag
        // updateUserStatus uses.
        RetroClientService.getService().postMediaUrl(credentials)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (response.body() != null) {
                            // The body only has to be present. Its content is not inspected.
                            listner.onPostSuccess("success");
                        } else {
                            try {
                                JSONObject object = new JSONObject(response.errorBody().string());
                                listner.onResponseFailure(object.getString("detail"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            } catch (IOException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        listner.onResponseFailure("Please check the internet connection.");
                    }
                });
    }

    @Override
    public void rateFeed(final RateModel model, final FeedActivityListner listner) {
        // Runs two requests in sequence. The rating is posted first, and only after a 2xx reply is
        // the rated activity fetched by model.getActivty(), whose Results reach onRatingSuccess.
        // model is final so the nested callback can read it.
        RetroClientService.getService().postRating(model)
                .enqueue(new Callback<RateModel>() {
                    @Override
                    public void onResponse(@NonNull Call<RateModel> call, @NonNull Response<RateModel> response) {
                        if (response.isSuccessful()) {


                            // Because this call is issued from inside the outer onResponse, the
                            // details are requested only after the server has accepted the rating.
                            // The listener hears nothing between the two calls, so progress stays
                            // shown until this one ends.
                            RetroClientService.getService().getRatedActivityDetails(model.getActivty())
                                    .enqueue(new Callback<Results>() {
                                        @Override
                                        public void onResponse(@NonNull Call<Results> call, @NonNull Response<Results> response) {
                                            if (response.isSuccessful()) {
                                                listner.onRatingSuccess(response.body());
                                                Gson gson = new Gson();
                                                String string = gson.toJson(response.body());
                                            } else {
                                                // A failed details request sends the generic text
                                                // without reading its error body, even though the
                                                // rating itself was accepted.
                                                listner.onResponseFailure("Something went wrong");
                                            }
                                        }

                                        @Override
                                        public void onFailure(@NonNull Call<Results> call, @NonNull Throwable t) {
                                            listner.onResponseFailure("Something went wrong");
                                        }
                                    });

                        } else {
                            try {
                                JSONObject object = new JSONObject(response.errorBody().string());
                                listner.onResponseFailure(object.getString("detail"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            } catch (IOException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<RateModel> call, @NonNull Throwable t) {
                        listner.onResponseFailure("Please check the internet connection.");
                    }
                });
    }

    @Override
    public void reportAbuse(ReportAbuseModel model, final FeedActivityListner listner) {
        // Branches on isSuccessful(). Success sends the "report" tag, and a transport failure
        // sends the generic text rather than the connectivity text.
        RetroClientService.getService().reportAbuse(model)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            // A 2xx reply counts as success whether or not it has a body.
                            listner.onPostSuccess("report");
                        } else {
                            try {
                                JSONObject object = new JSONObject(response.errorBody().string());
                                listner.onResponseFailure(object.getString("detail"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            } catch (IOException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        listner.onResponseFailure("Something went wrong");
                    }
                });
    }

    @Override
    public void updateRating(RateModel model, FeedActivityListner listner) {

    }

    @Override
    public void updateUserStatus(FeedCredentials credentials, final FeedActivityListner listner) {
        // Uses isSuccessful() and the same "success" tag as postMediaUrl, so a view that issues
        // both has to keep track of which request it made.
        RetroClientService.getService().updateUserStatus(credentials)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // An error reply is reported through onResponseFailure so progress is hidden.
                        if (response.isSuccessful()) {
                            listner.onPostSuccess("success");

                        } else {
                            try {
                                JSONObject object = new JSONObject(response.errorBody().string());
                                listner.onResponseFailure(object.getString("detail"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            } catch (IOException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        listner.onResponseFailure("Please check the internet connection.");
                    }
                });
    }

    @Override
    public void getFeedDetails(int feedID, int page, final FeedActivityListner listner) {
        // Paged overload of getFeedDetails. The int feedID and page go to a different service
        // method, and the failure texts match the String version.
        RetroClientService.getService().getFeedDetails(feedID, page)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() != null) {
                            FeedModel model = new Gson().fromJson(response.body(), FeedModel.class);

                            // Shares onFeedSuccess with the other feed fetches, so the view has to
                            // know which page it asked for.
                            listner.onFeedSuccess(model);

                        } else {
                            try {
                                JSONObject object = new JSONObject(response.errorBody().string());
                                listner.onResponseFailure(object.getString("detail"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            } catch (IOException e) {
                                e.printStackTrace();
                                listner.onResponseFailure("Something went wrong");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        listner.onResponseFailure("Something went wrong");
                    }
                });
    }

    @Override
    public void likeFeed(Integer feedID, String user, final FeedActivityListner listner) {
        // The service call takes only feedID. Unlike the credentials overload, the result goes to
        // onLikeSuccess with the reply as a JSONObject instead of a tag.
        RetroClientService.getService().likeFeed(feedID)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() != null) {
                            JSONObject object = null;
                            try {
                                // As in followUser, a failed parse leaves object null, and
                                // onLikeSuccess is still called with it.
                                object = new JSONObject(response.body().getAsJsonObject().toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            listner.onLikeSuccess(object);

                        } else {
                            try {
                                JSONObject object = new JSONObject(response.errorBody().string());
                                listner.onResponseFailure(object.getString("detail"));
                            } catch (JSONException e) {
                                // Same trailing-space fallback text as the credentials overload of
                                // likeFeed.
                                listner.onResponseFailure("Something wrong happened ");
                                e.printStackTrace();
                            } catch (IOException e) {
                                listner.onResponseFailure("Something wrong happened ");
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        listner.onResponseFailure("Please check the internet connection.");
                    }
                });
    }
}
