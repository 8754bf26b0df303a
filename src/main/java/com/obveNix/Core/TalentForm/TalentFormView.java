/*
 * Screen-side callbacks the presenter drives, mirroring the listener's result and error methods
 * one for one, matched by name and payload type.
 */
package com.obveNix.Core.TalentForm;

import com.obveNix.Core.TalentForm.TalentFormModel.TalentFormModel;
import com.obveNix.Core.TalentForm.TalentFormModel.TalentSkillModel;

import java.util.ArrayList;

public interface TalentFormView {

    void onResponseSuccess(TalentFormModel talentFormModel);
    void onResponseSuccess(ArrayList<TalentSkillModel> al);

    void onResponseSuccess(String telentID);

    void retrofitError(String error);
    void onResponseFailure(String error);


    void hideProgress();
    void showProgress(String desc);
}
