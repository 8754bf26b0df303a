/*
 * Callbacks that carry interactor results to the presenter. The three onResponseSuccess overloads
 * are chosen by payload type (form model, skill list or string), and errors arrive on two separate
 * paths.
 */
package com.obveNix.Core.TalentForm;

import com.obveNix.Core.TalentForm.TalentFormModel.TalentFormModel;
import com.obveNix.Core.TalentForm.TalentFormModel.TalentSkillModel;

import java.util.ArrayList;

public interface TalentFormListner {
    void onResponseSuccess(TalentFormModel talentFormModel);
    void  onResponseSuccess(String msg);
    void onResponseSuccess(ArrayList<TalentSkillModel> al);
    void retrofitError(String error);
    void onResponseFailure(String error);


    void hideProgress();
    void showProgress(String desc);
}
