/*
 * Models one question of a questionnaire for Gson, combining its text, label, order, type code and
 * mandatory flag with the list of Options attached to it. Every field binds to the JSON key in its
 * @SerializedName. The getters and setters read and write the fields directly, with no validation,
 * sorting or defaulting applied.
 */
package com.obveNix.Core.TalentForm.TalentFormModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Questions {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("mandatory")
    @Expose
    private Boolean mandatory;
    /**
     * Starts as null and stays null when the JSON has no options key, so callers must check for
     * null before iterating. The list is returned and replaced by reference, not copied.
     */
    @SerializedName("options")
    @Expose
    private List<Options> options = null;
    @SerializedName("order")
    @Expose
    private Integer order;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("questionnaire")
    @Expose
    private Integer questionnaire;
    @SerializedName("questionnaire_title")
    @Expose
    private String questionnaire_title;
    /**
     * Kept as a raw integer code; nothing in this class maps it to a kind of question.
     */
    @SerializedName("type")
    @Expose
    private Integer type;


    public Integer getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public List<Options> getOptions() {
        return options;
    }

    public Integer getOrder() {
        return order;
    }

    public String getQuestion() {
        return question;
    }

    public Integer getQuestionnaire() {
        return questionnaire;
    }

    public String getQuestionnaire_title() {
        return questionnaire_title;
    }

    public Integer getType() {
        return type;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setOptions(List<Options> options) {
        this.options = options;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionnaire(Integer questionnaire) {
        this.questionnaire = questionnaire;
    }

    public void setQuestionnaire_title(String questionnaire_title) {
        this.questionnaire_title = questionnaire_title;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
