/*
 * Runs the full-screen feed's server requests through RetroClientService and reports each outcome
 * to the FullScreenFeedListner passed in. Calls are enqueued asynchronously, so a method returns
 * at once and the listener hears the result later from a Retrofit callback. Feed replies are
 * mapped to FeedModel with Gson, and follow and like replies become org.json objects. Plain
 * actions report a short tag through onPostSuccess. Server errors are read from the error body's
 * "detail" field, with fixed text when that read fails. Rating is handed to RateCallback, which
 * chains a second request before the listener is told.
 */
package com.obveNix.Core.FeedNew;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obveNix.Core.Feed.Model.FeedCredentials;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Feed.Model.ReportAbuseModel;
import com.obveNix.Core.Feed.Model.WinnerModel;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no instance fields, so one instance can serve many requests at once. All context for a
 * request travels in the parameters and in the anonymous callbacks that capture them.
 */
public class FeedFullScreenInteractorImpl implements FeedFullScreenInteractor {

    public static String myClap = "0";

    @Override
    public void updateRating(RateModel ratedModel, FullScreenFeedListner listner) {


    }

    @Override
    public void deletePost(int id, FullScreenFeedListner listener) {
        // The post id goes straight to the service. Success is judged by a non-null body, not by
        // status code, so a 2xx reply with no body (such as a 204) ends in onResponseFailure.
        Call<JsonObject> call = RetroClientService.getService().deletePost(id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    listener.onPostSuccess("delete");
                } else {
                    // No error body is read on this path, so the server's own message is never
                    // shown for a failed delete.
                    listener.onResponseFailure("Something went wrong");
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Retrofit calls onFailure for transport problems such as no network, or a reply
                // that could not be converted. HTTP error codes arrive in onResponse instead.
                listener.onResponseFailure("Something went wrong");
            }
        });
    }

    @Override
    public void feedUnlike(String id, String login_id, FullScreenFeedListner listener) {
        // Both ids are passed through unchanged; nothing here checks them for null or empty.
        Call<JsonObject> call = RetroClientService.getService().feedUnlike(id, login_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The unlike checks isSuccessful rather than the body, so any 2xx status counts as
                // success, even with an empty body.
                if (response.isSuccessful()) {
                    listener.onPostSuccess("unlike");
                } else {
                    JSONObject errorObj = null;
                    try {
                        // errorBody() is only read on the unsuccessful path. Reading it with
                        // string() consumes the stream, so it can only be read once.
                        errorObj = new JSONObject(response.errorBody().string());
                        // Expects an error body like {"detail":"Not found."}, in which case the
                        // listener gets Not found. A body that is not JSON, or has no detail key,
                        // throws JSONException and falls to the generic text below.
                        listener.onResponseFailure(errorObj.getString("detail"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onResponseFailure("Something went wrong");

                    } catch (IOException e) {
                        // string() reads the body stream and can throw IOException if that read
                        // breaks.
                        e.printStackTrace();
                        listener.onResponseFailure("Something went wrong");

                    }

                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onResponseFailure("Something went wrong");
            }
        });
    }

    @Override
    public void followUser(String id, FullScreenFeedListner listener) {
        Call<JsonObject> call = RetroClientService.getService().followUser(id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A non-null body only comes with a 2xx reply, so the else branch covers both HTTP
                // errors and 2xx replies without a body.
                if (response.body() != null) {
                    JSONObject json = null;
                    try {
                        // The Gson tree is turned back into text and parsed again by org.json,
                        // because onFollowSuccess takes an org.json JSONObject rather than a Gson
                        // one.
                        json = new JSONObject(response.body().getAsJsonObject().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onResponseFailure("Something went wrong");
                    }
                    listener.onFollowSuccess(json);

                } else {
                    JSONObject errorObj = null;
                    try {
                        // Same error-body convention as feedUnlike: the "detail" text if present,
                        // else the generic message.
                        errorObj = new JSONObject(response.errorBody().string());
                        listener.onResponseFailure(errorObj.getString("detail"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onResponseFailure("Something went wrong");

                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onResponseFailure("Something went wrong");

                    }

                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onResponseFailure("Something went wrong");
            }
        });

    }

    @Override
    public void getFeedDetails(String feedId, String userId, FullScreenFeedListner listener) {
        try {
            // Login state picks the service only for requests without a user id: a signed-in user
            // goes through getService().getFeedDetails(feedId), a guest through
            // getHlsService().getFeedDetailsNotLogin(feedId). With a user id, both branches build
            // getService().getFeedDetails(feedId, userId).
            if (AbstractBaseActivity.isUserValid()) {

                // TextUtils.isEmpty is true for null as well as "", so both take the request keyed
                // by feedId alone.
                if (TextUtils.isEmpty(userId)) {
                    Call<JsonObject> call = RetroClientService.getService().getFeedDetails(feedId);
                    call.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(@NonNull Call<JsonObject> call, @NonNull final Response<JsonObject> response) {
                            if (response.body() != null) {
                                System.out.println("@Enterenter");
                                // Gson maps the JsonObject tree straight to FeedModel. JSON fields
                                // with no matching member are ignored, and members missing from
                                // the JSON keep their defaults.
                                FeedModel feedModel = new Gson().fromJson(response.body(), FeedModel.class);
                                listener.onFeedSuccess(feedModel);
                            } else {
                                System.out.println("@Enterfail");
                                JSONObject errorObj = null;
                                try {
                                    errorObj = new JSONObject(response.errorBody().string());
                                    listener.onResponseFailure(errorObj.getString("detail"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    listener.onResponseFailure("Something went wrong");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    listener.onResponseFailure("Something went wrong");
                                }

                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                            listener.onResponseFailure("Something went wrong");
                        }

                    });

                } else {
                    // Builds the same request as the guest branch with a user id further down, so
                    // the four callbacks in this method behave the same and differ only in the
                    // call they answer.
                    Call<JsonObject> call = RetroClientService.getService().getFeedDetails(feedId, userId);
                    call.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(@NonNull Call<JsonObject> call, @NonNull final Response<JsonObject> response) {
                            if (response.body() != null) {
                                System.out.println("@Enterenter");
                                FeedModel feedModel = new Gson().fromJson(response.body(), FeedModel.class);
                                listener.onFeedSuccess(feedModel);
                            } else {
                                System.out.println("@Enterfail");
                                JSONObject errorObj = null;
                                try {
                                    errorObj = new JSONObject(response.errorBody().string());
                                    listener.onResponseFailure(errorObj.getString("detail"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    listener.onResponseFailure("Something went wrong");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    listener.onResponseFailure("Something went wrong");
                                }

                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                            listener.onResponseFailure("Something went wrong");
                        }

                    });
                }
            } else {
                if (TextUtils.isEmpty(userId)) {
                    // This is the only path that uses getHlsService; every other request in this
                    // method goes through getService.
                    Call<JsonObject> call = RetroClientService.getHlsService().getFeedDetailsNotLogin(feedId);
                    call.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(@NonNull Call<JsonObject> call, @NonNull final Response<JsonObject> response) {
                            if (response.body() != null) {
                                System.out.println("@Enterenter");
                                FeedModel feedModel = new Gson().fromJson(response.body(), FeedModel.class);
                                listener.onFeedSuccess(feedModel);
                            } else {
                                System.out.println("@Enterfail");
                                JSONObject errorObj = null;
                                try {
                                    errorObj = new JSONObject(response.errorBody().string());
                                    listener.onResponseFailure(errorObj.getString("detail"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    listener.onResponseFailure("Something went wrong");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    listener.onResponseFailure("Something went wrong");
                                }

                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                            listener.onResponseFailure("Something went wrong");
                        }

                    });

                } else {
                    // Identical to the signed-in call with a user id: once a user id is given,
                    // login state makes no difference to the request.
                    Call<JsonObject> call = RetroClientService.getService().getFeedDetails(feedId, userId);
                    call.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(@NonNull Call<JsonObject> call, @NonNull final Response<JsonObject> response) {
                            if (response.body() != null) {
                                System.out.println("@Enterenter");
                                FeedModel feedModel = new Gson().fromJson(response.body(), FeedModel.class);
                                listener.onFeedSuccess(feedModel);
                            } else {
                                System.out.println("@Enterfail");
                                JSONObject errorObj = null;
                                try {
                                    errorObj = new JSONObject(response.errorBody().string());
                                    listener.onResponseFailure(errorObj.getString("detail"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    listener.onResponseFailure("Something went wrong");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    listener.onResponseFailure("Something went wrong");
                                }

                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                            listener.onResponseFailure("Something went wrong");
                        }

                    });
                }

            }
        } catch (Exception ex) {
            // Catches only what is thrown while choosing and enqueuing the call, such as from
            // isUserValid. Code inside the callbacks runs later, on Retrofit's schedule, and is
            // not covered by this try.
            ex.printStackTrace();
            listener.onResponseFailure("Something went wrong");
        }

    }

    @Override
    public void getTrendingFeed(String feedId, String userId, FullScreenFeedListner listener) {
        try {

            // Unlike getFeedDetails, login state is not checked here. An empty or null userId uses
            // getService(), and a non-empty one switches to getHeaderlessService() with the same
            // two-argument request.
            if (TextUtils.isEmpty(userId)) {
                Call<JsonObject> call = RetroClientService.getService().getFeedDetails(feedId);
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull final Response<JsonObject> response) {
                        if (response.body() != null) {
                            System.out.println("@Enterenter");
                            // Parsing and reporting match getFeedDetails, so a trending load
                            // reaches the listener through onFeedSuccess just like a detail load.
                            FeedModel feedModel = new Gson().fromJson(response.body(), FeedModel.class);
                            listener.onFeedSuccess(feedModel);
                        } else {
                            System.out.println("@Enterfail");
                            JSONObject errorObj = null;
                            try {
                                errorObj = new JSONObject(response.errorBody().string());
                                listener.onResponseFailure(errorObj.getString("detail"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onResponseFailure("Something went wrong");
                            } catch (IOException e) {
                                e.printStackTrace();
                                listener.onResponseFailure("Something went wrong");
                            }

                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        listener.onResponseFailure("Something went wrong");
                    }

                });

            } else {
                // Only this branch uses getHeaderlessService; the callback that follows is the
                // same as the one in the empty-userId branch.
                Call<JsonObject> call = RetroClientService.getHeaderlessService().getFeedDetails(feedId, userId);
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull final Response<JsonObject> response) {
                        if (response.body() != null) {
                            System.out.println("@Enterenter");
                            FeedModel feedModel = new Gson().fromJson(response.body(), FeedModel.class);
                            listener.onFeedSuccess(feedModel);
                        } else {
                            System.out.println("@Enterfail");
                            JSONObject errorObj = null;
                            try {
                                errorObj = new JSONObject(response.errorBody().string());
                                listener.onResponseFailure(errorObj.getString("detail"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onResponseFailure("Something went wrong");
                            } catch (IOException e) {
                                e.printStackTrace();
                                listener.onResponseFailure("Something went wrong");
                            }

                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        listener.onResponseFailure("Something went wrong");
                    }

                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            listener.onResponseFailure("Something went wrong");
        }

    }


    @Override
    public void getUserRatedPosts(int userId, FullScreenFeedListner listener) {
        // The call is typed to FeedModel, so Retrofit's converter builds the model itself and no
        // Gson step is needed here.
        RetroClientService.getService().getRatedActivities(userId).enqueue(new Callback<FeedModel>() {
            @Override
            public void onResponse(@NonNull Call<FeedModel> call, @NonNull Response<FeedModel> response) {
                if (response.isSuccessful()) {
                    // Success is decided by status code, so a 2xx reply with no body hands the
                    // listener a null FeedModel.
                    listener.onRatedResponseSuccess(response.body());
                } else {
                    JSONObject errorObj = null;
                    try {
                        errorObj = new JSONObject(response.errorBody().string());
                        listener.onResponseFailure(errorObj.getString("detail"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Every failure path in this method, including an unreadable error body,
                        // reports the connection message rather than the generic text.
                        listener.onResponseFailure("Please check the internet connection.");
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onResponseFailure("Please check the internet connection.");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<FeedModel> call, @NonNull Throwable t) {
                listener.onResponseFailure("Please check the internet connection.");
            }
        });

    }


    @Override
    public void getWinnersList(int postId, FullScreenFeedListner listener) {
        // Typed to WinnerModel like getUserRatedPosts. The postId is passed unchanged, and the
        // body goes to onWinnersSuccess as Retrofit converted it.
        RetroClientService.getService().getFeedWinners(postId).enqueue(new Callback<WinnerModel>() {
            @Override
            public void onResponse(@NonNull Call<WinnerModel> call, @NonNull Response<WinnerModel> response) {
                if (response.isSuccessful()) {
                    listener.onWinnersSuccess(response.body());
                } else {
                    JSONObject errorObj = null;
                    try {
                        errorObj = new JSONObject(response.errorBody().string());
                        listener.onResponseFailure(errorObj.getString("detail"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onResponseFailure("Something went wrong");
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onResponseFailure("Something went wrong");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<WinnerModel> call, @NonNull Throwable t) {
                listener.onResponseFailure("Something went wrong");
            }
        });
    }

    @Override
    public void getmyActivityDetails(boolean rating, int userId, FullScreenFeedListner listener) {
        // rating and userId reach the service unchanged. The reply is mapped to FeedModel and
        // delivered through onFeedSuccess, the same callback the feed loads use.
        Call<JsonObject> call = RetroClientService.getService().getmyActivityDetails(rating, userId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    Gson gson = new Gson();
                    FeedModel jobDetailModel = new FeedModel();
                    jobDetailModel = gson.fromJson(response.body(), FeedModel.class);
                    listener.onFeedSuccess(jobDetailModel);
                } else {
                    JSONObject errorObj = null;
                    try {
                        errorObj = new JSONObject(response.errorBody().string());
                        listener.onResponseFailure(errorObj.getString("detail"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onResponseFailure("Something went wrong");
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onResponseFailure("Something went wrong");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A transport failure here reports the connection message, while HTTP errors above
                // fall back to the generic text.
                listener.onResponseFailure("Please check the internet connection.");
            }
        });


    }

    @Override
    public void likeFeed(FeedCredentials feedCredentials, FullScreenFeedListner listener) {
        // The whole FeedCredentials object is sent as the request. Success is judged by a non-null
        // body, and the listener gets the tag "like".
        Call<JsonObject> call = RetroClientService.getService().likeFeed(feedCredentials);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    listener.onPostSuccess("like");
                } else {
                    JSONObject errorObj = null;
                    try {
                        errorObj = new JSONObject(response.errorBody().string());
                        listener.onResponseFailure(errorObj.getString("detail"));

                    } catch (JSONException e) {
                        // The fallback text in this method differs from the "Something went wrong"
                        // used elsewhere, so a listener comparing strings sees a different message
                        // for like failures.
                        listener.onResponseFailure("Something wrong happened ");
                        e.printStackTrace();
                    } catch (IOException e) {
                        listener.onResponseFailure("Something wrong happened ");
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onResponseFailure("Something went wrong");
            }
        });
    }

    @Override
    public void postMediaUrl(FeedCredentials feedCredentials, FullScreenFeedListner listener) {
        // Success reports the tag "success", which updateUserStatus also uses, so a listener
        // cannot tell these two actions apart by tag alone.
        Call<JsonObject> call = RetroClientService.getService().postMediaUrl(feedCredentials);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.body() != null) {
                    listener.onPostSuccess("success");
                } else {
                    JSONObject errorObj = null;
                    try {
                        errorObj = new JSONObject(response.errorBody().string());
                        listener.onResponseFailure(errorObj.getString("detail"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onResponseFailure("Something went wrong");

                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onResponseFailure("Something went wrong");

                    }

                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onResponseFailure("Something went wrong");
            }
        });
    }

    @Override
    public void rateFeed(RateModel model, FullScreenFeedListner listner) {
        // RateCallback keeps the model so that, once the rating is accepted, it can request the
        // rated activity's details. The listener hears onRatingSuccess only after that second call
        // succeeds.
        Call<RateModel> call = RetroClientService.getService().postRating(model);
        call.enqueue(new RateCallback(this, model, listner));

    }

    @Override
    public void reportAbuse(ReportAbuseModel model, FullScreenFeedListner listener) {
        // Success is judged by status code and reported with the tag "report".
        Call<JsonObject> call = RetroClientService.getService().reportAbuse(model);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    listener.onPostSuccess("report");
                } else {
                    JSONObject errorObj = null;
                    try {
                        errorObj = new JSONObject(response.errorBody().string());
                        listener.onResponseFailure(errorObj.getString("detail"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onResponseFailure("Something went wrong");

                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onResponseFailure("Something went wrong");
                    }

                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onResponseFailure("Something went wrong");
            }
        });

    }

    @Override
    public void updateUserStatus(FeedCredentials feedCredentials, FullScreenFeedListner listener) {
        Call<JsonObject> call = RetroClientService.getService().updateUserStatus(feedCredentials);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Any 2xx status counts as success here, whether or not a body came back.
                if (response.isSuccessful()) {
                    listener.onPostSuccess("success");
                } else {
                    // Unlike most methods, the error body is not parsed, so every non-2xx reply
                    // gets the same generic message.
                    listener.onResponseFailure("Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onResponseFailure("Something went wrong");

            }
        });
    }

    @Override
    public void likeFeed(Integer postId, String clap, FullScreenFeedListner listener) {
        // The post id alone builds the request. Instead of a tag, the whole reply, converted to
        // org.json, goes to onLikeSuccess.
        Call<JsonObject> call = RetroClientService.getService().likeFeed(postId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    JSONObject json = null;
                    try {
                        // The Gson-to-org.json round trip is the same one followUser uses to suit
                        // a listener that takes org.json objects.
                        json = new JSONObject(response.body().getAsJsonObject().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    listener.onLikeSuccess(json);
                } else {
                    JSONObject errorObj = null;
                    try {
                        // Error handling matches the other likeFeed overload, including its
                        // distinct fallback text.
                        errorObj = new JSONObject(response.errorBody().string());
                        listener.onResponseFailure(errorObj.getString("detail"));

                    } catch (JSONException e) {
                        listener.onResponseFailure("Something wrong happened ");
                        e.printStackTrace();
                    } catch (IOException e) {
                        listener.onResponseFailure("Something wrong happened ");
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onResponseFailure("Something went wrong");
            }
        });
    }

    @Override
    public void getFeedDetails(String feedId, boolean hasNextPage, FullScreenFeedListner listener) {
        // This overload loads the following feed through getFeedListForFollowing, passing feedId
        // and hasNextPage through. Results arrive through the same onFeedSuccess as single-feed
        // loads.
        Call<JsonObject> call = RetroClientService.getService().getFeedListForFollowing(feedId, hasNextPage);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull final Response<JsonObject> response) {
                if (response.body() != null) {
                    System.out.println("@Enterenter");
                    FeedModel feedModel = new Gson().fromJson(response.body(), FeedModel.class);
                    listener.onFeedSuccess(feedModel);
                } else {
                    System.out.println("@Enterfail");
                    JSONObject errorObj = null;
                    try {
                        errorObj = new JSONObject(response.errorBody().string());
                        listener.onResponseFailure(errorObj.getString("detail"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onResponseFailure("Something went wrong");
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onResponseFailure("Something went wrong");
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                listener.onResponseFailure("Something went wrong");
            }

        });

    }

    @Override
    public void getFeedDetails(int pageStart, int limit, FullScreenFeedListner listener) {
        // Paged load: pageStart and limit reach the service as given, with no bounds check here,
        // so zero or negative values go to the server unchanged.
        Call<JsonObject> call = RetroClientService.getService().getFeedDetails(pageStart, limit);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    Gson gson = new Gson();
                    FeedModel jobDetailModel = new FeedModel();
                    jobDetailModel = gson.fromJson(response.body(), FeedModel.class);
                    // The FeedModel created on the line above is replaced by Gson's result, so the
                    // listener only ever sees the parsed model.
                    listener.onFeedSuccess(jobDetailModel);
                } else {
                    JSONObject errorObj = null;
                    try {
                        errorObj = new JSONObject(response.errorBody().string());
                        listener.onResponseFailure(errorObj.getString("detail"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onResponseFailure("Something went wrong");
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onResponseFailure("Something went wrong");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onResponseFailure("Something went wrong");
            }
        });

    }
}
