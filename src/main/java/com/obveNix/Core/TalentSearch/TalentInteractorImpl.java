/*
 * Issues the talent Retrofit requests and turns each JSON answer into one listener callback. All
 * requests go through enqueue, which gives a non-null body to a per-request OnBody lambda and
 * otherwise reports the error body's "detail" text via failure, while transport errors go to
 * retrofitError. The plain search, the popular search and the filtered search share talents, which
 * reads the "results" array into TalentModel cards. The language list uses the two-argument
 * TalentModel instead, and message forwards the raw JSON text of answers that are not parsed here.
 * results and text turn missing keys and JSON nulls into empty arrays and nulls rather than
 * exceptions.
 */
package com.obveNix.Core.TalentSearch;

import com.obveNix.Webservice.RetroClientService;
import com.google.gson.JsonArray;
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
 * Runs the talent requests and hands each answer to the listener: people searches as talent cards,
 * the language list as id and name pairs, other answers as a message.
 */
public class TalentInteractorImpl implements TalentInteractor {

    /**
     * Per-request handler for a non-null body, so one enqueue serves every request whatever its
     * parsing.
     */
    private interface OnBody {
        void onBody(JsonObject body);
    }

    @Override
    public void getTalentSearch(String query, TalentListner listener) {
        enqueue(RetroClientService.getService().getTalentSearch(query), listener,
                body -> listener.onTalentSearchResponseSuccess(talents(body)));
    }

    @Override
    public void getPopularTalentSearch(TalentListner listener) {
        enqueue(RetroClientService.getService().getPopularTalentSearch(), listener,
                body -> listener.onTalentPopularSearchResponseSuccess(talents(body)));
    }

    @Override
    public void checkQuestionnaireSubmitted(String talent_id, String questionnaire, TalentListner listener) {
        message(RetroClientService.getService().checkQuestionnaireSubmitted(questionnaire), listener);
    }

    @Override
    public void getLanguage(TalentListner listener) {
        enqueue(RetroClientService.getService().getLanguage(), listener, body -> {
            ArrayList<TalentModel> languages = new ArrayList<>();
            // Reads the same "results" array as the searches, but each entry keeps only its id and
            // name, and a missing or null key becomes null.
            for (JsonElement e : results(body)) {
                JsonObject o = e.getAsJsonObject();
                languages.add(new TalentModel(text(o, "id"), text(o, "name")));
            }
            listener.onLanguageResponseSuccess(languages);
        });
    }

    @Override
    public void getTalentHuntList(TalentListner listener) {
        message(RetroClientService.getService().getTalentHuntList(), listener);
    }

    /**
     * The filters map onto the search query: gender, experience as the least projects completed,
     * age as the least age, language, location and the search text; the rest have no query field.
     */
    @Override
    public void getApplyTalentFilter(String location, String age, String gender, String category, String interest,
                                     String experience, String sortBy, String language, TalentListner listener) {
        // The service takes its query values by position, so this argument order must match its
        // parameters exactly. Swapping two String arguments would send each value under the other
        // field without any error.
        enqueue(RetroClientService.getService().getApplyTalentFilter(gender, experience, null, age, null, language, location, interest),
                listener, body -> listener.onTalentSearchResponseSuccess(talents(body)));
    }

    /**
     * Used for answers with no model here: the listener gets body.toString(), the compact JSON
     * text, for example {"results":[]}.
     */
    private static void message(Call<JsonObject> call, TalentListner listener) {
        enqueue(call, listener, body -> listener.onResponseSuccess(body.toString()));
    }

    private static void enqueue(Call<JsonObject> call, TalentListner listener, OnBody onBody) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    onBody.onBody(response.body());
                } else {
                    failure(response, listener);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.retrofitError(t.getMessage());
            }
        });
    }

    /**
     * Builds one card per "results" element, with every field read through text. Absent or null
     * keys give null, except projects_completed, which defaults to "0" so each card has a count.
     * Example: {"id":7,"first_name":"A"} gives id "7", first name "A", count "0" and null for the
     * rest.
     */
    private static ArrayList<TalentModel> talents(JsonObject body) {
        ArrayList<TalentModel> talents = new ArrayList<>();
        for (JsonElement e : results(body)) {
            JsonObject o = e.getAsJsonObject();
            String films = text(o, "projects_completed");
            talents.add(new TalentModel(text(o, "id"), text(o, "first_name"), text(o, "last_name"),
                    text(o, "account_verified"), text(o, "profile_pic_url"), films == null ? "0" : films,
                    text(o, "location"), text(o, "interest"), text(o, "age"), text(o, "gender")));
        }
        return talents;
    }

    private static JsonArray results(JsonObject body) {
        // Returns a new empty array when "results" is missing or not an array, so the callers'
        // loops simply run zero times.
        return body.has("results") && body.get("results").isJsonArray() ? body.getAsJsonArray("results") : new JsonArray();
    }

    private static String text(JsonObject o, String key) {
        // getAsString turns JSON numbers and booleans into text; for example 12 becomes "12" and
        // true becomes "true".
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /**
     * Same rule as the other interactors: the error body's "detail" text, or the fixed message if
     * the body cannot be read or parsed.
     */
    private static void failure(Response<JsonObject> response, TalentListner listener) {
        try {
            JSONObject jObjError = new JSONObject(response.errorBody().string());
            listener.onResponseFailure(jObjError.getString("detail"));
        } catch (JSONException | IOException e) {
            listener.onResponseFailure("Something went wrong");
        }
    }
}
