/*
 * Callbacks an interactor uses to report progress, results and failures; TalentPresenterImpl
 * implements them and forwards most of them to its TalentView.
 */
package com.obveNix.Core.TalentSearch;

import java.util.ArrayList;

public interface TalentListner {

    void showProgress(String message);

    void hideProgress();

    void onResponseSuccess(String message);

    void onTalentSearchResponseSuccess(ArrayList<TalentModel> talentsArrayList);

    void onTalentPopularSearchResponseSuccess(ArrayList<TalentModel> talentsArrayList);

    void onLanguageResponseSuccess(ArrayList<TalentModel> languageArrayList);

    void onResponseFailure(String message);

    void retrofitError(String message);
}
