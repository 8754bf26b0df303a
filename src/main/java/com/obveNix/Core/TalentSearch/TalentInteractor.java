/*
 * Declares the talent data requests. Each one reports its outcome by calling back the
 * TalentListner passed as its last argument, instead of returning a value.
 */
package com.obveNix.Core.TalentSearch;

public interface TalentInteractor {

    void getTalentSearch(String query, TalentListner listener);

    void getPopularTalentSearch(TalentListner listener);

    void checkQuestionnaireSubmitted(String talent_id, String questionnaire, TalentListner listener);

    void getLanguage(TalentListner listener);

    void getTalentHuntList(TalentListner listener);

    void getApplyTalentFilter(String location, String age, String gender, String category, String interest,
                              String experience, String sortBy, String language, TalentListner listener);
}
