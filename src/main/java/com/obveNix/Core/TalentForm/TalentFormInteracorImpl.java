/*
 * Issues three Retrofit calls for the talent form and turns each JSON answer into one listener
 * callback. Every call goes through enqueue, which hands a non-null body to a per-call OnBody
 * lambda and otherwise passes the response to failure. failure reports the error body's "detail"
 * text, or a fixed fallback message. Transport errors go to retrofitError instead. Results arrive
 * asynchronously, never before the public method returns.
 */
package com.obveNix.Core.TalentForm;

import com.obveNix.Core.TalentForm.TalentFormModel.TalentCredentials;
import com.obveNix.Core.TalentForm.TalentFormModel.TalentFormModel;
import com.obveNix.Core.TalentForm.TalentFormModel.TalentSkillModel;
import com.obveNix.Webservice.RetroClientService;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the talent-form requests: the skills one can apply for, a questionnaire and its submission.
 */
public class TalentFormInteracorImpl implements TalentFormInteracor {

    /**
     * Per-call handler for a non-null JSON body, so one enqueue can serve requests that parse
     * their answers differently.
     */
    private interface OnBody {
        void onBody(JsonObject body);
    }

    @Override
    public void getTalentApplyingForList(TalentFormListner listner) {
        enqueue(RetroClientService.getService().getTalentApplyingForList(), listner, body -> {
            ArrayList<TalentSkillModel> skills = new ArrayList<>();
            // A missing or non-array "results" gives an empty list rather than an error, so a
            // successful answer still reaches the listener.
            if (body.has("results") && body.get("results").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("results")) {
                    // Each element is mapped through TalentSkillModel's serialized names: id,
                    // title and selected.
                    skills.add(new Gson().fromJson(e, TalentSkillModel.class));
                }
            }
            listner.onResponseSuccess(skills);
        });
    }

    @Override
    public void getTalentQuestionaire(String id, TalentFormListner listner) {
        enqueue(RetroClientService.getService().getTalentQuestionaire(id), listner,
                body -> listner.onResponseSuccess(new Gson().fromJson(body, TalentFormModel.class)));
    }

    /**
     * A stored submission is reported with the id the server gave it.
     */
    @Override
    public void submitQuestionaire(TalentCredentials body, TalentFormListner listner) {
        // An answer without "id", or with a JSON null id, is reported as an empty string, so the
        // listener never receives null here.
        enqueue(RetroClientService.getService().submitQuestionaire(body), listner,
                o -> listner.onResponseSuccess(o.has("id") && !o.get("id").isJsonNull() ? o.get("id").getAsString() : ""));
    }

    private static void enqueue(Call<JsonObject> call, TalentFormListner listner, OnBody onBody) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit leaves body() null for non-2xx responses and for empty ones, so this
                // check also serves as the success test.
                if (response.body() != null) {
                    onBody.onBody(response.body());
                } else {
                    failure(response, listner);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Reached when the request could not be sent or its answer could not be read or
                // converted; no HTTP error status comes this way.
                listner.retrofitError(t.getMessage());
            }
        });
    }

    /**
     * Expects an error body such as {"detail": "..."}; a body that is not JSON, lacks "detail" or
     * cannot be read falls back to the fixed message.
     */
    private static void failure(Response<JsonObject> response, TalentFormListner listner) {
        try {
            JSONObject jObjError = new JSONObject(response.errorBody().string());
            listner.onResponseFailure(jObjError.getString("detail"));
        } catch (JSONException | IOException e) {
            listner.onResponseFailure("Something went wrong");
        }
    }
}
