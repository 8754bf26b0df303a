/*
 * Sends package requests through Retrofit and turns each outcome into a PackageListener callback
 * instead of a return value. Each method enqueues one call whose result arrives later. A 2xx
 * response forwards the parsed body. Other responses are read as JSON for a server message.
 * Transport errors and unreadable error bodies fall back to the text "Something went wrong".
 * Delete and subscribe go through getPackageService, and the two list calls go through
 * getNewService.
 */
package com.obveNix.Core.CuratorPackage;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obveNix.Core.CreatePackage.model.PackageDeleteResp;
import com.obveNix.Core.CreatePackage.model.PackageListResp;
import com.obveNix.Core.CuratorPackage.model.SubscribeResp;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.model.BaseResponse;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PackageInteractImpl implements PackageInteractor {

    /**
     * Server-reported delete errors go to onDelFailure, so the view can tell them apart from
     * transport failures, which go to onFailure.
     */
    @Override
    public void deletePackage(final PackageListener listener, String package_id, final String curator_id) {
        RetroClientService.getPackageService().deletePackage(package_id, curator_id).enqueue(new Callback<PackageDeleteResp>() {
            @Override
            public void onFailure(@NonNull Call<PackageDeleteResp> call, @NonNull Throwable t) {
                listener.onFailure("Something went wrong");
            }

            @Override
            public void onResponse(@NonNull Call<PackageDeleteResp> call,@NonNull Response<PackageDeleteResp> response) {
                // isSuccessful is true for status codes 200 to 299; for any other code the content
                // is in errorBody rather than body.
                if (response.isSuccessful()) {
                    listener.onSuccessDeletePackage(response.body(),curator_id);
                } else {
                    try {
                        // Expects an error body like {"message": "..."}. A body that is not JSON,
                        // or has no message key, throws JSONException. A failed stream read throws
                        // IOException. Both fall back to onFailure.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        listener.onDelFailure(jObjError.getString("message"));
                    } catch (JSONException e) {
                        listener.onFailure("Something went wrong");
                        e.printStackTrace();
                    } catch (IOException e) {
                        listener.onFailure("Something went wrong");
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public void getPackageList(final PackageListener listener, String  d) {
        // Unlike deletePackage, server error messages from this call are reported through
        // onFailure.
        RetroClientService.getNewService().getPackageList(d)
                .enqueue(new Callback<PackageListResp>() {
                    @Override
                    public void onFailure(@NonNull Call<PackageListResp> call,@NonNull Throwable t) {
                        listener.onFailure("Something went wrong");
                    }

                    @Override
                    public void onResponse(@NonNull Call<PackageListResp> call,@NonNull Response<PackageListResp> response) {
                        if (response.isSuccessful()) {
                            listener.onPackageList(response.body());
                        } else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                listener.onFailure(jObjError.getString("message"));
                            } catch (JSONException e) {
                                listener.onFailure("Something went wrong");
                                e.printStackTrace();
                            } catch (IOException e) {
                                listener.onFailure("Something went wrong");
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    @Override
    public void getSubscribedPackageList(final PackageListener listener, String d) {
        RetroClientService.getNewService().getSubscribedPackage()
                .enqueue(new Callback<PackageListResp>() {
                    @Override
                    public void onFailure(@NonNull Call<PackageListResp> call,@NonNull Throwable t) {
                        listener.onFailure("Something went wrong");
                        // Logs the transport error at verbose level under the ERROR tag, after the
                        // listener has already been told.
                        Timber.tag("ERROR").v(" getSubscribedPackages "+t.getMessage());
                    }

                    @Override
                    public void onResponse(@NonNull Call<PackageListResp> call,@NonNull Response<PackageListResp> response) {
                        if (response.isSuccessful()) {
                            listener.onPackageList(response.body());
                        } else {
                            // Starts as the fallback so that a parse or read failure below still
                            // reports text; a readable message key replaces it, and onFailure is
                            // called exactly once afterwards.
                            String err_msg="Something went wrong";

                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                err_msg=jObjError.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }catch (IOException e) {
                                e.printStackTrace();
                            }
                            listener.onFailure(err_msg);

                        }
                    }
                });
    }

    /**
     * The curator_id given here is what onSuccessSubscribePackage receives back, although the
     * interface names this parameter user_id.
     */
    @Override
    public void subscribePackage(final PackageListener listener, String package_id, final String curator_id) {
        RetroClientService.getPackageService().subscribePackage(package_id, curator_id).enqueue(new Callback<BaseResponse<SubscribeResp>>() {
            @Override
            public void onFailure(@NonNull Call<BaseResponse<SubscribeResp>> call,@NonNull Throwable t) {
                listener.onFailure("Something went wrong");
            }

            @Override
            public void onResponse(@NonNull Call<BaseResponse<SubscribeResp>> call, @NonNull Response<BaseResponse<SubscribeResp>> response) {
                if (response.isSuccessful()) {
                    listener.onSuccessSubscribePackage(response.body(),curator_id);
                } else {
                    // If the error body is not valid JSON, the catch blocks below see this
                    // fallback still set.
                    String error="Something went wrong";

                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // an unsuccessful response has no parsed body
                        error= response.body() != null ? response.body().getMessage() : null;
                        // With no message from body, the text comes from the detail key, so
                        // {"detail": "Not found"} reaches the listener as Not found.
                        if(TextUtils.isEmpty(error))
                            error=jObjError.getString("detail");
                        listener.onFailure(error);
                    } catch (JSONException e) {
                        // Reached when the detail key is missing or the body is not JSON; error is
                        // then null or still the fallback, and either way the listener gets
                        // non-empty text.
                        if(TextUtils.isEmpty(error))
                            error="Something went wrong";
                        listener.onFailure(error);
                        e.printStackTrace();
                    } catch (IOException e) {
                        // The only IOException comes from reading the error body, before error is
                        // reassigned, so the fallback is what gets sent.
                        if(TextUtils.isEmpty(error))
                            error="Something went wrong";
                        listener.onFailure(error);
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
