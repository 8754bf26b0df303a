/*
 * Performs the three network requests through the package service from RetroClientService and
 * turns each outcome into a listener call. Every method follows the same path: build the Call and
 * enqueue it asynchronously. A successful response passes its parsed body to the matching success
 * method. An error response, a transport failure or a synchronous exception passes a message to
 * onFailure.
 */
package com.obveNix.Core.TopPackages;

import androidx.annotation.NonNull;

import com.obveNix.Core.TopPackages.Model.NewDiscoverResponse;
import com.obveNix.Core.TopPackages.Model.NewPackageResponse;
import com.obveNix.Webservice.RetroClientService;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Query;

public class TopPackagesInteractorImpl implements TopPackagesInteractor{

    @Override
    public void getCreatorsDetails(TopPackagesListener listener, int page) {

        try {
            Call<NewPackageResponse> call = RetroClientService.getPackageService().getCreatorsData(page);

            call.enqueue(new Callback<NewPackageResponse>() {
                @Override
                public void onResponse(@NonNull Call<NewPackageResponse> call, @NonNull Response<NewPackageResponse> response) {
                    // isSuccessful means an HTTP 2xx code. The body is forwarded as it is and can
                    // be null for an empty response.
                    if (response.isSuccessful()) {
                        listener.onCreatorsSuccess(response.body());
                    } else {
                        try {
                            // The error body is expected to be a JSON object with a "detail"
                            // string; for {"detail":"Not found."} the listener receives "Not
                            // found.". A non-JSON body or a missing key sends the JSONException
                            // message instead.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            listener.onFailure(jObjError.getString("detail"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailure(e.getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NewPackageResponse> call, @NonNull Throwable t) {
                    // Called for network or conversion failures. The throwable's message is passed
                    // on and may be null.
                    listener.onFailure(t.getMessage());
                }
            });

        } catch (Exception e) {
            // Catches failures while building or enqueuing the call. These reach the listener
            // synchronously, before this method returns.
            e.printStackTrace();
            listener.onFailure(e.getMessage());
        }

    }

    @Override
    public void getFullPackagesDetails(TopPackagesListener listener, @Query("page") int id) {
        try {
            Call<NewPackageResponse> call = RetroClientService.getPackageService().getFullPackageData(id);

            call.enqueue(new Callback<NewPackageResponse>() {
                @Override
//                response from server
                public void onResponse(@NonNull Call<NewPackageResponse> call, @NonNull Response<NewPackageResponse> response) {
                    if (response.isSuccessful()) {
                        listener.onFullPackagesSuccess(response.body());
                    } else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            listener.onFailure(jObjError.getString("detail"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailure(e.getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NewPackageResponse> call, @NonNull Throwable t) {
                    listener.onFailure(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure(e.getMessage());
        }
    }

    @Override
    public void getTopPackagesDetails(TopPackagesListener listener, String url) {
        try {
            Call<NewDiscoverResponse> call = RetroClientService.getPackageService().getNewDiscoverData(url);

            call.enqueue(new Callback<NewDiscoverResponse>() {
                @Override
                public void onResponse(@NonNull Call<NewDiscoverResponse> call, @NonNull Response<NewDiscoverResponse> response) {
                    if (response.isSuccessful())
                        listener.onTopPackagesSuccess(response.body());
                    else {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            listener.onFailure(jObjError.getString("detail"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailure(e.getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NewDiscoverResponse> call, @NonNull Throwable t) {
                    listener.onFailure(t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure(e.getMessage());
        }
    }

}
