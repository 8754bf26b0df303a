/*
 * Records the state of one questionnaire as read from JSON: a display label, a free-text status,
 * and whether it is answered and enabled. Profiles receive these as entries of their
 * questionnaire_status list.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Questionnaire_status {

    /**
     * Both flags are boxed Booleans, so an absent key yields null, which must be checked before
     * unboxing.
     */
    @Expose
    @SerializedName("answered")
    private Boolean answered;
    @Expose
    @SerializedName("enabled")
    private Boolean enabled;
    @Expose
    @SerializedName("questionnaire_label")
    private String questionnaire_label;
    @Expose
    @SerializedName("status")
    private String status;

    public Boolean getAnswered() {
        return answered;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getQuestionnaire_label() {
        return questionnaire_label;
    }

    public String getStatus() {
        return status;
    }

    public void setAnswered(Boolean answered) {
        this.answered = answered;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setQuestionnaire_label(String questionnaire_label) {
        this.questionnaire_label = questionnaire_label;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
