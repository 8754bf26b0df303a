/*
 * Performs the contest network calls through the Retrofit service and turns each outcome into a
 * call on the given ContestListener. Every method enqueues its request, so it returns at once and
 * the listener hears later. All five share one pattern. A successful status passes the parsed body
 * (or, for uploads, just true) to the matching success method. An error status has its body parsed
 * as JSON and its "detail" string sent to onFailure, with "Something went wrong" as the fallback
 * when the body cannot be read or parsed; the same text is sent when the request itself fails.
 */
package com.obveNix.Core.Contests;

import androidx.annotation.NonNull;

import com.obveNix.Core.Contests.Model.ContestModel;
import com.obveNix.Core.Contests.Model.ContestResult;
import com.obveNix.Core.Contests.Model.LeaderModel;
import com.obveNix.Core.Contests.Model.WinnerModel;
import com.obveNix.Webservice.RetroClientService;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContestInteractorImpl implements ContestInteractor {

    @Override
    public void getContestDetails(final ContestListener presenter, int contestId) {
        // The listener parameter is named presenter; on success, the parsed body goes to
        // onContestDetailsResponseSuccess as it is.
        Call<ContestResult> call = RetroClientService.getService().getContestDetails(contestId);

        call.enqueue(new Callback<ContestResult>() {
            @Override
            public void onResponse(@NonNull Call<ContestResult> call, @NonNull Response<ContestResult> response) {
                if (response.isSuccessful()) {
                    presenter.onContestDetailsResponseSuccess(response.body());
                } else {
                    try {
                        // Error bodies are expected as JSON with a "detail" field. If the field is
                        // missing, getString throws JSONException and the generic message is sent
                        // instead, so each of these paths ends in a single onFailure call.
                        JSONObject object = new JSONObject(response.errorBody().string());
                        presenter.onFailure(object.getString("detail"));
                    } catch (JSONException e) {
                        presenter.onFailure("Something went wrong");

                        e.printStackTrace();
                    } catch (IOException e) {
                        presenter.onFailure("Something went wrong");

                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ContestResult> call, Throwable t) {
                // Transport failures, such as no connection or a timeout, carry no server text, so
                // only the generic message is sent.
                presenter.onFailure("Something went wrong");
            }
        });

    }

    @Override
    public void getContestList(final ContestListener presenter, int page, boolean discover) {
        // The discover flag becomes the filter value "true"; otherwise an empty string is passed.
        String filter = "";
        if (discover) {
            filter = "true";
        }
        Call<ContestModel> call = RetroClientService.getService().getContestList(page, filter);

        call.enqueue(new Callback<ContestModel>() {
            @Override
            public void onResponse(@NonNull Call<ContestModel> call, @NonNull Response<ContestModel> response) {
                if (response.isSuccessful()) {
                    presenter.onContestListResponseSuccess(response.body());
                } else {
                    try {
                        JSONObject object = new JSONObject(response.errorBody().string());
                        presenter.onFailure(object.getString("detail"));
                    } catch (JSONException e) {
                        presenter.onFailure("Something went wrong");

                        e.printStackTrace();
                    } catch (IOException e) {
                        presenter.onFailure("Something went wrong");

                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ContestModel> call, @NonNull Throwable t) {
                presenter.onFailure("Something went wrong");
            }
        });

    }

    @Override
    public void getLeaderBoard(final ContestListener presenter, int contestId) {
        Call<LeaderModel> call = RetroClientService.getService().getLeaderBoard(contestId);

        call.enqueue(new Callback<LeaderModel>() {
            @Override
            public void onResponse(@NonNull Call<LeaderModel> call, @NonNull Response<LeaderModel> response) {
                if (response.isSuccessful()) {
                    // Leader board results go to onLeaderBoardResponseSuccess on the listener.
                    presenter.onLeaderBoardResponseSuccess(response.body());
                } else {
                    try {
                        JSONObject object = new JSONObject(response.errorBody().string());
                        presenter.onFailure(object.getString("detail"));
                    } catch (JSONException e) {
                        presenter.onFailure("Something went wrong");

                        e.printStackTrace();
                    } catch (IOException e) {
                        presenter.onFailure("Something went wrong");

                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LeaderModel> call, @NonNull Throwable t) {
                presenter.onFailure("Something went wrong");
            }
        });
    }

    @Override
    public void getWinnerBoard(ContestListener presenter, int contestId, int page) {
        // The winner board is paged: the page is sent with the contest id, and results go to
        // onWinnersListResponseSuccess.
        Call<WinnerModel> call = RetroClientService.getService().getWinnerBoard(contestId, page);

        call.enqueue(new Callback<WinnerModel>() {
            @Override
            public void onResponse(@NonNull Call<WinnerModel> call, @NonNull Response<WinnerModel> response) {
                if (response.isSuccessful()) {
                    presenter.onWinnersListResponseSuccess(response.body());
                } else {
                    try {
                        JSONObject object = new JSONObject(response.errorBody().string());
                        presenter.onFailure(object.getString("detail"));
                    } catch (JSONException e) {
                        presenter.onFailure("Something went wrong");

                        e.printStackTrace();
                    } catch (IOException e) {
                        presenter.onFailure("Something went wrong");

                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<WinnerModel> call, @NonNull Throwable t) {
                presenter.onFailure("Something went wrong");
            }
        });
    }

    @Override
    public void uploadContent(ContestListener presenter, MultipartBody.Part image, RequestBody id, RequestBody type) {
        // The last two parts are the contest id and a text part; the details screen sends the text
        // as an empty string for file entries. The names differ from the interface's, but the
        // order is the same.
        Call<JsonObject> call = RetroClientService.getService().uploadPatricipationFiles(image, id, type);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // A successful upload passes no body to the listener, only onSubmitted(true).
                    presenter.onSubmitted(true);
                } else {
                    try {
                        JSONObject object = new JSONObject(response.errorBody().string());
                        presenter.onFailure(object.getString("detail"));
                    } catch (JSONException e) {
                        presenter.onFailure("Something went wrong");

                        e.printStackTrace();
                    } catch (IOException e) {
                        presenter.onFailure("Something went wrong");

                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                presenter.onFailure("Something went wrong");

            }
        });
    }
}
