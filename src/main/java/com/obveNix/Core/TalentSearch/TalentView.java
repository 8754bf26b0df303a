package com.obveNix.Core.TalentSearch;

import java.util.ArrayList;

/**
 * Screen contract the presenter drives; it mirrors TalentListner so results pass through one to
 * one.
 */
public interface TalentView {

    void showProgress(String message);

    void hideProgress();

    void onResponseSuccess(String message);

    void onTalentSearchResponseSuccess(ArrayList<TalentModel> talentsArrayList);

    void onTalentPopularSearchResponseSuccess(ArrayList<TalentModel> talentsArrayList);

    void onLanguageResponseSuccess(ArrayList<TalentModel> languageArrayList);

    void onResponseFailure(String message);

    /**
     * Reached only with a non-null message, because the presenter passes a null one on as empty.
     */
    void retrofitError(String message);
}
