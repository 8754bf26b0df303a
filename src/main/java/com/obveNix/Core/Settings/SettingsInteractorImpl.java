/*
 * Sends the settings screen's four network requests (password change, blocked-user list, logout
 * and unblock) through Retrofit and reports each outcome to a SettingsListner. Each method builds
 * a call from RetroClientService, enqueues it to run asynchronously and returns at once, so the
 * result arrives later in the anonymous Callback. A response with a body goes to a success method.
 * An HTTP error has its error body parsed for a "detail" message, and a transport failure yields
 * the fixed text "Something went wrong". No state is kept between calls, so requests may overlap
 * and their callbacks can arrive in any order.
 */
package com.obveNix.Core.Settings;

import com.obveNix.Core.ForgotPassword.ForgotPasswordModel;
import com.obveNix.Core.Profile.Model.BlockUserParam;
import com.obveNix.Core.Profile.Model.BlockedUser;
import com.obveNix.Core.Settings.Model.BlockUserData;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.model.BaseResponse;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsInteractorImpl implements SettingsInteractor {

    @Override
    public void changeUserPassword(ForgotPasswordModel model, SettingsListner listener) {
        // Two of the four methods take their service from getService() and two from
        // getNewService().
        Call<JsonObject> call = RetroClientService.getService().changeUserPassword(model);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit leaves body() null when the HTTP status is not 2xx, which sends control
                // to the error-body branch.
                if (response.body() != null) {
                    // The fixed tag "ResetPassword", not server data, tells the listener which
                    // request succeeded, since the same onResponseSuccess(String) also receives
                    // "Logout".
                    listener.onResponseSuccess("ResetPassword");
                } else {
                    try {
                        // When the error body is not JSON or has no "detail" key, the exception is
                        // printed and the listener gets the generic failure message.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // For an error body of {"detail":"Wrong old password"} the listener
                        // receives "Wrong old password".
                        listener.onResponseFailure(jObjError.getString("detail"));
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
                // Called for transport errors and for bodies that cannot be converted; the
                // Throwable is not passed on, so the listener sees only the generic text.
                listener.onResponseFailure("Something went wrong");
            }
        });
    }

    @Override
    public void getBlockedList(SettingsListner listener) {

        Call<BaseResponse<BlockUserData>> call = RetroClientService.getNewService().getBlockedUser();
        call.enqueue(new Callback<BaseResponse<BlockUserData>>() {
            @Override
            public void onResponse(Call<BaseResponse<BlockUserData>> call, Response<BaseResponse<BlockUserData>> response) {
                if (response.body() != null) {
                    // Passes the whole BaseResponse wrapper to the BaseResponse overload of
                    // onResponseSuccess, leaving the unpacking of BlockUserData to the receiver.
                    listener.onResponseSuccess(response.body());
                } else {
                    try {
                        // ResponseBody.string() reads and consumes the stream, so the error body
                        // can be read only once per response.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        listener.onResponseFailure(jObjError.getString("detail"));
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
            public void onFailure(Call<BaseResponse<BlockUserData>> call, Throwable t) {
                t.getMessage();
                listener.onResponseFailure("Something went wrong");
            }
        });
    }

    @Override
    public void logout(SettingsListner listener) {
        Call<JsonObject> call = RetroClientService.getService().logout();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    // Reports success with the tag "Logout"; the response body itself is not read.
                    listener.onResponseSuccess("Logout");
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        listener.onResponseFailure(jObjError.getString("detail"));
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
    public void unBlockUser(String id, SettingsListner listener) {
        // The id is wrapped in a BlockUserParam and sent through the service's blockUser call, and
        // the server response goes to onBlockSuccess rather than onResponseSuccess.
        BlockUserParam param = new BlockUserParam(id);
        Call<BaseResponse<BlockedUser>> call = RetroClientService.getNewService().blockUser(param);
        call.enqueue(new Callback<BaseResponse<BlockedUser>>() {
            @Override
            public void onResponse(Call<BaseResponse<BlockedUser>> call, Response<BaseResponse<BlockedUser>> response) {
                if (response.body() != null) {
                    listener.onBlockSuccess(response.body());
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        listener.onResponseFailure(jObjError.getString("detail"));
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
            public void onFailure(Call<BaseResponse<BlockedUser>> call, Throwable t) {
                listener.onResponseFailure("Something went wrong");
            }
        });
    }
}
