/*
 * Sits between a TalentFormView and a TalentFormInteracorImpl that it creates itself. Each request
 * first hides the view's progress, then hands the call to the interactor with this object as the
 * listener. Each listener callback hides progress again and forwards the result to the view method
 * with the same name and payload. The listener's own hideProgress and showProgress do nothing, so
 * progress calls from the interactor never reach the view.
 */
package com.obveNix.Core.TalentForm;

import com.obveNix.Core.TalentForm.TalentFormModel.TalentCredentials;
import com.obveNix.Core.TalentForm.TalentFormModel.TalentFormModel;
import com.obveNix.Core.TalentForm.TalentFormModel.TalentSkillModel;

import java.util.ArrayList;

public class TalentFormPresenterImpl implements TalentFormPresenter, TalentFormListner {
    TalentFormView view;
    TalentFormInteracor interactor;

    public TalentFormPresenterImpl(TalentFormView view) {
        this.view = view;
        // The interactor is built here, not passed in, so every presenter works with a
        // TalentFormInteracorImpl.
        interactor = new TalentFormInteracorImpl();
    }

    @Override
    public void getTalentApplyingForList() {
        view.hideProgress();
        interactor.getTalentApplyingForList(this);
    }

    @Override
    public void getTalentQuestionaire(String id) {
        view.hideProgress();
        interactor.getTalentQuestionaire(id,this);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress(String desc) {

    }

    @Override
    public void onResponseFailure(String error) {
        view.hideProgress();
        view.onResponseFailure(error);
    }

    @Override
    public void onResponseSuccess(TalentFormModel talentFormModel) {
        view.hideProgress();
        view.onResponseSuccess(talentFormModel);
    }

    @Override
    public void retrofitError(String error) {
        // Progress is always hidden; a null error is passed on as an empty one.
        view.hideProgress();
        if (error != null) {
            view.retrofitError(error);
        } else {
            view.retrofitError("");
        }
    }

    @Override
    public void submitQuestionaire(TalentCredentials body) {
        view.hideProgress();
        interactor.submitQuestionaire(body,this);

    }

    @Override
    public void onResponseSuccess(ArrayList<TalentSkillModel> al) {
        view.hideProgress();
        view.onResponseSuccess(al);
    }

    @Override
    public void onResponseSuccess(String telentID) {
        // The string overload passes its value unchanged to the view's string overload.
        view.hideProgress();
        view.onResponseSuccess(telentID);
    }
}
