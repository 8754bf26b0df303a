/*
 * Holds one answer record (a question id, a text, an int array of options and an additional text),
 * read from and written to JSON by Gson under the keys named in each @SerializedName. The
 * constructor fills all four fields at once, and the setters change them afterwards.
 */
package com.obveNix.Core.TalentForm.TalentFormModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Answers {

    @SerializedName("additional_text")
    @Expose
    private String additional_text;
    @SerializedName("option")
    @Expose
    private int[] option;
    @SerializedName("question_id")
    @Expose
    private Integer question_id;
    @SerializedName("text")
    @Expose
    private String text;

    public Answers(int question_id, String text, int[] option, String additional_text){
        this.question_id = question_id;
        this.text = text;
        // The array is stored as given, not copied, so later changes to the caller's array show up
        // here and in any JSON written afterwards.
        this.option = option;
        this.additional_text = additional_text;
    }


    public String getAdditional_text() {
        return additional_text;
    }

    public int[] getOption() {
        return option;
    }

    public Integer getQuestion_id() {
        return question_id;
    }

    public String getText() {
        return text;
    }

    public void setAdditional_text(String additional_text) {
        this.additional_text = additional_text;
    }

    public void setOption(int[] option) {
        this.option = option;
    }

    public void setQuestion_id(Integer question_id) {
        this.question_id = question_id;
    }

    public void setText(String text) {
        this.text = text;
    }
}
