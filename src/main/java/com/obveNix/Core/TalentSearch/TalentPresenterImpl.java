/*
 * Sits between a TalentView and a TalentInteractor. Each request method first shows the view's
 * progress indicator, then hands the call to the interactor with this presenter as the listener.
 * The interactor answers through the TalentListner methods here, each of which hides the indicator
 * before passing the result or message on to the view. The indicator is therefore cleared only
 * when one of those callbacks arrives.
 */
package com.obveNix.Core.TalentSearch;

import java.util.ArrayList;

public class TalentPresenterImpl implements TalentPresenter, TalentListner {

    TalentView view;
    TalentInteractor interactor;

    public TalentPresenterImpl(TalentView view) {
        this.view = view;
        // The interactor is created here rather than passed in, so all requests from this
        // presenter go to a TalentInteractorImpl.
        this.interactor = new TalentInteractorImpl();
    }

    /*
     * getTalentSearch
     * */
    @Override
    public void getTalentSearch(String query) {
        view.showProgress("Loading....");
        interactor.getTalentSearch(query, this);
    }

    /*
     * getPopularTalentSearch
     * */
    @Override
    public void getPopularTalentSearch() {
        view.showProgress("Loading....");
        interactor.getPopularTalentSearch(this);
    }

    /*
     * checkQuestionnaireSubmitted
     * */
    @Override
    public void checkQuestionnaireSubmitted(String talent_id, String questionnaire) {
        view.showProgress("Loading....");
        interactor.checkQuestionnaireSubmitted(talent_id, questionnaire, this);
    }

    /*
     * getLanguage
     * */
    @Override
    public void getLanguage() {
        view.showProgress("Loading....");
        interactor.getLanguage(this);
    }

    /*
     * getTalentHuntList
     * */
    @Override
    public void getTalentHuntList() {
        view.showProgress("Loading....");
        interactor.getTalentHuntList(this);
    }

    /*
     * getApplyTalentFilter
     * */
    @Override
    public void getApplyTalentFilter(String location, String age, String gender, String category, String interest,
                                     String experience, String sortBy, String language) {
        // Shows "Loading..." with three dots, unlike the four-dot text used by the other requests.
        view.showProgress("Loading...");
        interactor.getApplyTalentFilter(location, age, gender, category, interest, experience, sortBy, language,this);
    }

    /**
     * Left empty because the presenter drives the view's progress indicator itself around each
     * request, so interactor calls to showProgress or hideProgress change nothing on screen.
     */
    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onResponseSuccess(String message) {
        // Hiding before forwarding means the view's success handler runs with the indicator
        // already gone.
        view.hideProgress();
        view.onResponseSuccess(message);
    }

    @Override
    public void onTalentSearchResponseSuccess(ArrayList<TalentModel> talentsArrayList) {
        view.hideProgress();
        view.onTalentSearchResponseSuccess(talentsArrayList);
    }

    @Override
    public void onTalentPopularSearchResponseSuccess(ArrayList<TalentModel> talentsArrayList) {
        view.hideProgress();
        view.onTalentPopularSearchResponseSuccess(talentsArrayList);
    }

    @Override
    public void onLanguageResponseSuccess(ArrayList<TalentModel> languageArrayList) {
        view.hideProgress();
        view.onLanguageResponseSuccess(languageArrayList);
    }

    @Override
    public void onResponseFailure(String message) {
        view.hideProgress();
        view.onResponseFailure(message);
    }

    @Override
    public void retrofitError(String message) {
        // Progress is always hidden; a null message is passed on as an empty one.
        view.hideProgress();
        if (message != null) {
            view.retrofitError(message);
        } else {
            view.retrofitError("");
        }
    }
}
