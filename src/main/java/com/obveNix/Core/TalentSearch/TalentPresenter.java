/*
 * Requests a view layer can make; each mirrors a TalentInteractor method without the listener
 * argument, which TalentPresenterImpl supplies itself.
 */
package com.obveNix.Core.TalentSearch;

public interface TalentPresenter {

    void getTalentSearch(String query);

    void getPopularTalentSearch();

    void checkQuestionnaireSubmitted(String talent_id, String questionnaire);

    void getLanguage();

    void getTalentHuntList();

    void getApplyTalentFilter(String location, String age, String gender, String category, String interest,
                              String experience, String sortBy, String language);
}
