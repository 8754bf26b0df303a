/*
 * Callbacks through which co-producer results reach a screen. showProgress and hideProgress
 * bracket work, each kind of success arrives through an onResponseSuccess overload or one of the
 * project-specific methods, and failures arrive as plain strings.
 */
package com.obveNix.Core.CoProducer;

import com.obveNix.Core.CoProducer.Model.GetAllProjects.GetAllProjectResponse;
import com.obveNix.Core.CoProducer.Model.GetAllProjects.Results;
import com.obveNix.Core.CoProducer.Model.PrimaryForm.FormResponseModel;
import com.obveNix.Core.CoProducer.Model.PrimaryForm.PrimaryFormResponse;
import com.obveNix.Core.CoProducer.Model.SecondaryForm.GenreModelResponse;
import com.obveNix.Core.CoProducer.Model.Status.CoProducerStatusResponse;

public interface CoProducerView
{
    /**
     * Overloads are chosen at compile time by static argument type, so calling onResponseSuccess
     * with an untyped null does not compile.
     */
    void onResponseSuccess(GenreModelResponse genreModelResponse);

    void onResponseSuccess(PrimaryFormResponse formResponseModel);

    void onResponseSuccess(String langauge, String genre);

    void onResponseFailure(String errorMessage);

    void onResponseSuccess(FormResponseModel formResponseModel);

    void onResponseSuccess(String successMessage);

    void showProgress(String message);

    void hideProgress();

    void retrofitError(String errorResponse);

    void onResponseSuccess(CoProducerStatusResponse coProducerStatusResponse);

    void onResponseAllProjectsSuccess(GetAllProjectResponse getAllProjectResponse);

    void onResponseAllProjectsFailure(String errorResponse);

    void onResponseProjectDetails(Results results);
}
