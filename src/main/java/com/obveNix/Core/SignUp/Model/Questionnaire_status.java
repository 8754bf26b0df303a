/*
 * Gson-mapped status of one questionnaire, read from the JSON keys answered, enabled,
 * questionnaire_label and status; Detail holds a list of these.
 */
package com.obveNix.Core.SignUp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Questionnaire_status
{
    /**
     * Both flags are boxed Booleans that stay null when their key is missing, so null is distinct
     * from false here.
     */
    @SerializedName("answered")
    @Expose
    private Boolean answered;
    @SerializedName("enabled")
    @Expose
    private Boolean enabled;
    @SerializedName("questionnaire_label")
    @Expose
    private String questionnaire_label;
    /**
     * Kept as the raw string from the JSON; no values are checked or mapped in this class.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public Boolean getAnswered()
    {
        return answered;
    }

    public Boolean getEnabled()
    {
        return enabled;
    }

    public String getQuestionnaire_label()
    {
        return questionnaire_label;
    }

    public String getStatus()
    {
        return status;
    }

    public void setAnswered(Boolean answered)
    {
        this.answered = answered;
    }

    public void setEnabled(Boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setQuestionnaire_label(String questionnaire_label)
    {
        this.questionnaire_label = questionnaire_label;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

}
