/*
 * Bundles a questionnaire number with the list of Answers given for it, so Gson reads or writes
 * them as one object with the keys answers and questionnaire.
 */
package com.obveNix.Core.TalentForm.TalentFormModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalentCredentials {

    @SerializedName("answers")
    @Expose
    private List<Answers> answers;
    @SerializedName("questionnaire")
    @Expose
    private Integer questionnaire;

    public List<Answers> getAnswers() {
        return answers;
    }

    public Integer getQuestionnaire() {
        return questionnaire;
    }

    public void setAnswers(List<Answers> answers) {
        this.answers = answers;
    }

    public void setQuestionnaire(Integer questionnaire) {
        this.questionnaire = questionnaire;
    }
}
