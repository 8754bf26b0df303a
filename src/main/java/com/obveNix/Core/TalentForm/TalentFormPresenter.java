package com.obveNix.Core.TalentForm;

import com.obveNix.Core.TalentForm.TalentFormModel.TalentCredentials;

/**
 * Requests the talent form screen makes: load the options list, load a questionnaire by id, submit
 * answers.
 */
public interface TalentFormPresenter {
    void getTalentApplyingForList();
    void getTalentQuestionaire(String id);
    void submitQuestionaire(TalentCredentials body);
}
