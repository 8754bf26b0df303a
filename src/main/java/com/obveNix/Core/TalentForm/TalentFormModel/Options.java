/*
 * Describes one option of a question as Gson reads it from JSON, with each field bound to the key
 * in its @SerializedName. Questions holds a list of these, and the class only stores values, with
 * no checks.
 */
package com.obveNix.Core.TalentForm.TalentFormModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Options {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Every field is a boxed type, so a key absent from the JSON leaves the field null. Unboxing
     * the result of getIs_description_required_for_other() or getOrder() in a condition or in
     * arithmetic then throws NullPointerException.
     */
    @SerializedName("is_description_required_for_other")
    @Expose
    private Boolean is_description_required_for_other;
    @SerializedName("order")
    @Expose
    private Integer order;
    @SerializedName("others_placeholder")
    @Expose
    private String others_placeholder;
    /**
     * Kept as a bare integer; nothing in this class links it to a Questions object.
     */
    @SerializedName("question")
    @Expose
    private Integer question;
    @SerializedName("title")
    @Expose
    private String title;


    public Integer getId() {
        return id;
    }

    public Boolean getIs_description_required_for_other() {
        return is_description_required_for_other;
    }

    public Integer getOrder() {
        return order;
    }

    public String getOthers_placeholder() {
        return others_placeholder;
    }

    public Integer getQuestion() {
        return question;
    }

    public String getTitle() {
        return title;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIs_description_required_for_other(Boolean is_description_required_for_other) {
        this.is_description_required_for_other = is_description_required_for_other;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setOthers_placeholder(String others_placeholder) {
        this.others_placeholder = others_placeholder;
    }

    public void setQuestion(Integer question) {
        this.question = question;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
