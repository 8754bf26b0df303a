/*
 * Data calls of the talent form, each reporting its outcome through the TalentFormListner passed
 * in rather than a return value.
 */
package com.obveNix.Core.TalentForm;

import com.obveNix.Core.TalentForm.TalentFormModel.TalentCredentials;

public interface TalentFormInteracor {
    void getTalentApplyingForList(TalentFormListner listner);
    void getTalentQuestionaire(String id,TalentFormListner listner);
    void submitQuestionaire(TalentCredentials body, TalentFormListner listner);
}
