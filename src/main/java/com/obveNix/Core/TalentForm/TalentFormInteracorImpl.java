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

    @Override
    public void getTalentApplyingForList(TalentFormListner listner) {
        RetroClientService.getService().getTalentApplyingForList().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    ArrayList<TalentSkillModel> skills = new ArrayList<>();
                    if (response.body().has("results") && response.body().get("results").isJsonArray()) {
                        for (JsonElement e : response.body().getAsJsonArray("results")) {
                            skills.add(new Gson().fromJson(e, TalentSkillModel.class));
                        }
                    }
                    listner.onResponseSuccess(skills);
                } else {
                    failure(response, listner);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listner.retrofitError(t.getMessage());
            }
        });
    }

    @Override
    public void getTalentQuestionaire(String id, TalentFormListner listner) {
        RetroClientService.getService().getTalentQuestionaire(id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    listner.onResponseSuccess(new Gson().fromJson(response.body(), TalentFormModel.class));
                } else {
                    failure(response, listner);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listner.retrofitError(t.getMessage());
            }
        });
    }

    /**
     * A stored submission is reported with the id the server gave it.
     */
    @Override
    public void submitQuestionaire(TalentCredentials body, TalentFormListner listner) {
        RetroClientService.getService().submitQuestionaire(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    JsonObject o = response.body();
                    listner.onResponseSuccess(o.has("id") && !o.get("id").isJsonNull() ? o.get("id").getAsString() : "");
                } else {
                    failure(response, listner);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listner.retrofitError(t.getMessage());
            }
        });
    }

    private static void failure(Response<JsonObject> response, TalentFormListner listner) {
        try {
            JSONObject jObjError = new JSONObject(response.errorBody().string());
            listner.onResponseFailure(jObjError.getString("detail"));
        } catch (JSONException | IOException e) {
            listner.onResponseFailure("Something went wrong");
        }
    }
}
