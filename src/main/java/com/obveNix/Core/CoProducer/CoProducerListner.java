package com.obveNix.Core.CoProducer;

import com.obveNix.Core.CoProducer.Model.GetAllProjects.GetAllProjectResponse;
import com.obveNix.Core.CoProducer.Model.GetAllProjects.Results;
import com.obveNix.Core.CoProducer.Model.PrimaryForm.FormResponseModel;
import com.obveNix.Core.CoProducer.Model.PrimaryForm.PrimaryFormResponse;
import com.obveNix.Core.CoProducer.Model.SecondaryForm.GenreModelResponse;
import com.obveNix.Core.CoProducer.Model.Status.CoProducerStatusResponse;

/**
 * Callbacks of CoProducerInteractor; the success overloads are told apart by their argument types.
 */
public interface CoProducerListner {
    /**
     * The success overloads below differ only by argument type, so a call with a bare null literal
     * would not compile as ambiguous.
     */
    void showProgress(String mesage);

    void hideProgress();

    void retrofitError(String message);

    void onResponseAllProjectsFailure(String message);

    void onResponseAllProjectsSuccess(GetAllProjectResponse allProjectsResponse);

    /**
     * The shared error path for every request except getAllProjects.
     */
    void onResponseFailure(String message);

    void onResponseProjectDetails(Results result);

    /**
     * A project action's answer: the message (or, for an order, the payment order id) and the key
     * of the request it answers.
     */
    void onResponseSuccess(String message, String key);

    /**
     * The message of a form submission; it has no key.
     */
    void onResponseSuccess(String message);

    void onResponseSuccess(FormResponseModel model);

    void onResponseSuccess(PrimaryFormResponse primaryFormResponse);

    void onResponseSuccess(GenreModelResponse genreModelResponse);

    void onResponseSuccess(CoProducerStatusResponse coProducerStatusResponse);
}
