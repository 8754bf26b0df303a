/*
 * Performs the discover, feed, participation, movie, like and follow network requests through
 * Retrofit and turns each outcome into DiscoverListener callbacks. Every method builds a Call from
 * a RetroClientService accessor (getService, getHlsService or getNewService), enqueues it and
 * returns at once, so the listener is invoked later from the Callback. Error responses share one
 * pattern: the error body is read as JSON and its "detail" string goes to onFailure, with a
 * generic message when the body is not JSON, lacks "detail" or cannot be read. Transport failures
 * reach onFailure with a generic message. The class holds no fields, so calls are independent and
 * may overlap.
 */
package com.obveNix.Core.Discover;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obveNix.Core.CoProducer.Model.GetAllProjects.GetAllProjectResponse;
import com.obveNix.Core.Discover.Model.DiscoverModel;
import com.obveNix.Core.Discover.Model.ViewAllModel;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Webservice.RetroClientService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DiscoverInteractorImpl implements DiscoverInteractor {

    @Override
    public void getDiscoverDetails(final DiscoverListener listener, boolean featured) {
        // Catches exceptions thrown while building or enqueuing the call and reports them as a
        // generic failure, so they do not reach the caller.
        try {
            Call<DiscoverModel> call = RetroClientService.getService().getDiscoverItems(featured);
            call.enqueue(new Callback<DiscoverModel>() {
                @Override
                public void onResponse(@NonNull Call<DiscoverModel> call, @NonNull Response<DiscoverModel> response) {
                    // isSuccessful means an HTTP code from 200 to 299; every other code, including
                    // redirects and 4xx, goes to the error-body branch.
                    if (response.isSuccessful()) {
                        listener.onDiscoverResponseSuccess(response.body());
                    } else {
                        try {
                            // string() consumes the error body, so it can be read only once.
                            // Example: {"detail":"Not found."} yields onFailure("Not found."),
                            // while {"error":"x"} makes getString throw JSONException and yields
                            // the generic message.
                            org.json.JSONObject jObjError = new org.json.JSONObject(response.errorBody().string());
                            listener.onFailure(jObjError.getString("detail"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailure("Something went wrong.");
                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onFailure("Something went wrong.");
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<DiscoverModel> call, @NonNull Throwable t) {
                    // Logs the transport error at verbose level under the tag "error" before
                    // reporting. This message has no trailing period, unlike the error-body
                    // fallbacks, so listeners comparing text see two different strings.
                    Timber.tag("error").v(t.getMessage());
                    listener.onFailure("Something went wrong");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure("Something went wrong");
        }

    }

    @Override
    public void getDiscoverDetails(final DiscoverListener listener, boolean featured, int page) {
        try {
            Call<DiscoverModel> call = RetroClientService.getHlsService().getDiscoverList(featured, page);
            call.enqueue(new Callback<DiscoverModel>() {
                @Override
                public void onResponse(@NonNull Call<DiscoverModel> call, @NonNull Response<DiscoverModel> response) {
                    if (response.isSuccessful()) {
                        listener.onDiscoverResponseSuccess(response.body());
                    } else {
                        try {
                            org.json.JSONObject jObjError = new org.json.JSONObject(response.errorBody().string());
                            listener.onFailure(jObjError.getString("detail"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailure("Something went wrong.");
                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onFailure("Something went wrong.");
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<DiscoverModel> call, @NonNull Throwable t) {
                    Timber.tag("error").v(t.getMessage());
                    listener.onFailure("Something went wrong");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure("Something went wrong");
        }

    }

    @Override
    public void likeDiscover(Integer discoverId, String userdId, DiscoverListener listener) {
        retrofit2.Call<JsonObject> call = RetroClientService.getService().likeDiscover(discoverId);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {

                JSONObject likeObject = null;

                // Success is judged by a non-null body rather than isSuccessful; a 2xx response
                // with an empty body is reported through onLikeSuccess with null.
                if (response.body() != null) {
                    try {
                        // Converts Gson's JsonObject to an org.json JSONObject by serialising it
                        // to text and reparsing it. If that parse throws, likeObject stays null
                        // and onLikeSuccess still runs with null.
                        likeObject = new JSONObject(response.body().getAsJsonObject().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    listener.onLikeSuccess(likeObject);
                } else if (response.isSuccessful()) {
                    listener.onLikeSuccess(null);
                } else {
                    try {
                        org.json.JSONObject jObjError = new org.json.JSONObject(response.errorBody().string());
                        listener.onFailure(jObjError.getString("detail"));
                    } catch (JSONException e) {
                        // The fallback text here, "Something wrong happened ", differs from the
                        // other methods' messages.
                        listener.onFailure("Something wrong happened ");
                        e.printStackTrace();
                    } catch (IOException e) {
                        listener.onFailure("Something wrong happened ");
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onFailure("Something went wrong");
            }
        });
    }

    @Override
    public void discoverUnlike(String discoverId, String userdId, DiscoverListener listener) {
        retrofit2.Call<JsonObject> call = RetroClientService.getService().discoverUnlike(discoverId, userdId);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {


                if (response.isSuccessful()) {

                    listener.onPostSuccess("unlike");
                } else {
                    try {
                        org.json.JSONObject jObjError = new org.json.JSONObject(response.errorBody().string());
                        listener.onFailure(jObjError.getString("detail"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onFailure("Something went wrong.");
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onFailure("Something went wrong.");
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onFailure("Something went wrong");
            }
        });
    }

    @Override
    public void getDiscoverDetails(final DiscoverListener listener, String category, String sortOrder) {
        try {
            Call<DiscoverModel> call = RetroClientService.getService().getDiscoverItems(category, sortOrder);
            call.enqueue(new Callback<DiscoverModel>() {
                @Override
                public void onResponse(@NonNull Call<DiscoverModel> call, @NonNull Response<DiscoverModel> response) {

                    if (response.isSuccessful()) {
                        listener.onDiscoverResponseSuccess(response.body());
                    } else {
                        try {
                            org.json.JSONObject jObjError = new org.json.JSONObject(response.errorBody().string());
                            listener.onFailure(jObjError.getString("detail"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailure("Something went wrong.");
                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onFailure("Something went wrong.");
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<DiscoverModel> call, @NonNull Throwable t) {
                    listener.onFailure("Something went wrong");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure("Something went wrong");
        }

    }

    @Override
    public void getFeedDetails(final DiscoverListener listener, int page, String cursor) {

        try {
            Call<JsonObject> call;
            // TextUtils.isEmpty is true for null as well as "", so both use the overload without a
            // cursor. Any other cursor is sent alongside the page.
            if (TextUtils.isEmpty(cursor))
                call = RetroClientService.getService().getFeedDetails(page + "");
            else
                call = RetroClientService.getService().getFeedDetails(page + "", cursor);

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    // Success here is judged by a non-null body. The JSON is mapped onto FeedModel
                    // with a new Gson instance before it reaches onFeedSuccess.
                    if (response.body() != null) {
                        System.out.println("@Enterenter");
                        FeedModel data = new Gson().fromJson(response.body(), FeedModel.class);

                        listener.onFeedSuccess(data);
                    } else {
                        System.out.println("@Enterfail");
                        try {
                            org.json.JSONObject jObjError = new org.json.JSONObject(response.errorBody().string());

                            listener.onFailure(jObjError.getString("detail"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailure("Something went wrong");

                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onFailure("Something went wrong");

                        }
                    }


                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    listener.onFailure("Something went wrong");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure("Something went wrong");
        }
    }

    @Override
    public void getAllDebutParticipations(final DiscoverListener listener, int page, String search) {
        Call<ViewAllModel> call = RetroClientService.getService().getAllDebutParticipations(page, search);
        call.enqueue(new Callback<ViewAllModel>() {
            @Override
            public void onResponse(@NonNull Call<ViewAllModel> call, @NonNull Response<ViewAllModel> response) {

                if (response.isSuccessful()) {
                    listener.onParticipantsResponseSuccess(response.body());
                } else {
                    try {
                        org.json.JSONObject jObjError = new org.json.JSONObject(response.errorBody().string());
                        listener.onFailure(jObjError.getString("detail"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onFailure("Something went wrong.");
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onFailure("Something went wrong.");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ViewAllModel> call, @NonNull Throwable t) {
                listener.onFailure("Something went wrong");
            }
        });


    }

    @Override
    public void getAllContestParticipations(final DiscoverListener listener, int activityId, int page, String search) {
        Call<ViewAllModel> call = RetroClientService.getService().getAllContestParticipations(activityId, page, search);
        call.enqueue(new Callback<ViewAllModel>() {
            @Override
            public void onResponse(@NonNull Call<ViewAllModel> call, @NonNull Response<ViewAllModel> response) {

                if (response.isSuccessful()) {
                    listener.onParticipantsResponseSuccess(response.body());
                    Gson gson = new Gson();
                    String data = gson.toJson(response.body());

                } else {
                    try {
                        org.json.JSONObject jObjError = new org.json.JSONObject(response.errorBody().string());
                        listener.onFailure(jObjError.getString("detail"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onFailure("Something went wrong.");
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onFailure("Something went wrong.");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ViewAllModel> call, @NonNull Throwable t) {
                listener.onFailure("Something went wrong");
            }
        });


    }

    @Override
    public void getAllMovies(final DiscoverListener listener, int page, String search) {
        Call<JsonObject> call = RetroClientService.getService().getAllMovies(page, search);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    listener.onMoviesResponseSuccess(gson.fromJson(response.body(), GetAllProjectResponse.class));
                } else {
                    try {
                        org.json.JSONObject jObjError = new org.json.JSONObject(response.errorBody().string());
                        listener.onFailure(jObjError.getString("detail"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onFailure("Something went wrong.");
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onFailure("Something went wrong.");
                    }
                }


            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                listener.onFailure("Something went wrong");
            }
        });


    }

    @Override
    public void followUser(String userId, DiscoverListener listener) {
        retrofit2.Call<JsonObject> call = RetroClientService.getNewService().followUser(userId);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                JSONObject followObj = null;
                if (response.body() != null) {
                    try {
                        // Converts the Gson body to an org.json JSONObject by reparsing its text,
                        // as likeDiscover does.
                        followObj = new JSONObject(response.body().getAsJsonObject().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onFailure("Something went wrong.");
                    }
                    listener.onFollowSuccess(followObj);
                } else if (response.isSuccessful()) {
                    listener.onFollowSuccess(null);
                } else {
                    try {
                        org.json.JSONObject jObjError = new org.json.JSONObject(response.errorBody().string());
                        listener.onFailure(jObjError.getString("detail"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onFailure("Something went wrong.");
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.onFailure("Something went wrong.");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onFailure("Something went wrong");
            }
        });
    }

}
