/*
 * Implements CoProducerInteractor on Retrofit: each method builds a call from RetroClientService,
 * queues it, and converts the JSON answer into a model or a string for one of the listener's
 * callbacks. Every method except getAllProjects goes through the shared enqueue helper. That
 * helper treats a non-null body as success and sends refusals and transport failures to
 * onResponseFailure. Short text answers are read with text, which accepts absent or null fields.
 * Results arrive when Retrofit delivers the callback, so callers receive them later, not on
 * return.
 */
package com.obveNix.Core.CoProducer;

import com.obveNix.Core.CoProducer.Model.GetAllProjects.GetAllProjectResponse;
import com.obveNix.Core.CoProducer.Model.GetAllProjects.Results;
import com.obveNix.Core.CoProducer.Model.MovieCommitmentRequest;
import com.obveNix.Core.CoProducer.Model.OrderRequest;
import com.obveNix.Core.CoProducer.Model.PrimaryForm.FormResponseModel;
import com.obveNix.Core.CoProducer.Model.PrimaryForm.PrimaryFormCredentials;
import com.obveNix.Core.CoProducer.Model.SecondaryForm.GenreModelResponse;
import com.obveNix.Core.CoProducer.Model.SecondaryForm.SecondaryFormCredentials;
import com.obveNix.Core.CoProducer.Model.ShortlistProjectRequest;
import com.obveNix.Core.CoProducer.Model.Status.CoProducerStatusResponse;
import com.obveNix.Core.CoProducer.Model.TransactionModel;
import com.obveNix.Webservice.RetroClientService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the co-producer requests through RetroClientService. A project is a movie of the server
 * (getAllMovies, getMovieDetails); the project actions answer onResponseSuccess(message, key) with
 * the keys "interest", "removeInterest", "commitment", "order" (the message is then the payment
 * order id) and "payment". A refused request reports the server's "detail".
 */
public class CoProducerInteractorImpl implements CoProducerInteractor {

    /** What to do with an accepted answer's body. */
    private interface OnBody {
        void onBody(JsonObject body);
    }

    @Override
    public void getAllProjects(CoProducerListner listener) {
        // Kept apart from enqueue because its outcomes go to the dedicated onResponseAllProjects
        // callbacks, not to onResponseFailure.
        RetroClientService.getService().getAllMovies(1, "").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit gives a body only for a 2xx answer that parsed; a refusal has only an
                // errorBody.
                if (response.body() != null) {
                    listener.onResponseAllProjectsSuccess(new Gson().fromJson(response.body(), GetAllProjectResponse.class));
                } else {
                    listener.onResponseAllProjectsFailure(RetroClientService.errorDetail(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A transport or parsing failure gives fixed text, not the exception.
                listener.onResponseAllProjectsFailure("Something went wrong");
            }
        });
    }

    @Override
    public void getCoProducerFormOne(CoProducerListner listener) {
        enqueue(RetroClientService.getService().getCoProducerFormOne(), listener,
                body -> listener.onResponseSuccess(new Gson().fromJson(body, FormResponseModel.class)));
    }

    @Override
    public void getCoProducerStatus(CoProducerListner listener) {
        enqueue(RetroClientService.getService().getCoProducerStatus(), listener,
                body -> listener.onResponseSuccess(new Gson().fromJson(body, CoProducerStatusResponse.class)));
    }

    @Override
    public void getFormStatus(CoProducerListner listener) {
        // Both status endpoints parse into CoProducerStatusResponse, so a listener cannot tell
        // them apart by argument type.
        enqueue(RetroClientService.getService().getFormStatus(), listener,
                body -> listener.onResponseSuccess(new Gson().fromJson(body, CoProducerStatusResponse.class)));
    }

    @Override
    public void getGenre(CoProducerListner listener) {
        enqueue(RetroClientService.getService().getGenre(), listener,
                body -> listener.onResponseSuccess(new Gson().fromJson(body, GenreModelResponse.class)));
    }

    @Override
    public void getOrderId(OrderRequest request, CoProducerListner listener) {
        // The id is read from "order_id"; if that field is absent, the listener gets an empty id
        // with the key "order".
        enqueue(RetroClientService.getService().getOrderId(request), listener,
                body -> listener.onResponseSuccess(text(body, "order_id"), "order"));
    }

    @Override
    public void getProjectDetails(int id, CoProducerListner listener) {
        enqueue(RetroClientService.getService().getMovieDetails(id), listener,
                body -> listener.onResponseProjectDetails(new Gson().fromJson(body, Results.class)));
    }

    @Override
    public void interestProject(ShortlistProjectRequest request, CoProducerListner listener) {
        enqueue(RetroClientService.getService().interestProject(request), listener,
                body -> listener.onResponseSuccess(text(body, "detail"), "interest"));
    }

    @Override
    public void movieCommitment(MovieCommitmentRequest request, CoProducerListner listener) {
        enqueue(RetroClientService.getService().movieCommitment(request), listener,
                body -> listener.onResponseSuccess(text(body, "detail"), "commitment"));
    }

    @Override
    public void paymentTransaction(TransactionModel request, CoProducerListner listener) {
        enqueue(RetroClientService.getService().paymentTransaction(request), listener,
                body -> listener.onResponseSuccess(text(body, "detail"), "payment"));
    }

    @Override
    public void removeInterestProject(int id, int contentType, CoProducerListner listener) {
        enqueue(RetroClientService.getService().removeInterestProject(id, contentType), listener,
                body -> listener.onResponseSuccess(text(body, "detail"), "removeInterest"));
    }

    @Override
    public void submitCoProducerPrimaryForm(PrimaryFormCredentials credentials, CoProducerListner listener) {
        // Both form submissions use the single-argument overload, so their answers carry no key.
        enqueue(RetroClientService.getService().submitCoProducerPrimaryForm(credentials), listener,
                body -> listener.onResponseSuccess(text(body, "detail")));
    }

    @Override
    public void submitCoProducerSecondaryForm(SecondaryFormCredentials credentials, CoProducerListner listener) {
        enqueue(RetroClientService.getService().submitCoProducerSecondaryForm(credentials), listener,
                body -> listener.onResponseSuccess(text(body, "detail")));
    }

    /**
     * Retrofit calls exactly one of onResponse or onFailure per request, so each request ends in
     * exactly one of onBody, errorDetail's text sent to onResponseFailure, or the fixed failure
     * text.
     */
    private static void enqueue(Call<JsonObject> call, CoProducerListner listener, OnBody onBody) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    onBody.onBody(response.body());
                } else {
                    listener.onResponseFailure(RetroClientService.errorDetail(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                listener.onResponseFailure("Something went wrong");
            }
        });
    }

    /**
     * Gives the field as a string, or "" when it is absent or JSON null; {"detail":"Saved"} gives
     * "Saved" and {"detail":null} gives "".
     */
    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }
}
