package com.obveNix.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a reply's "errors" list: the field at fault and what is wrong with it.
 */
public class ErrorItem {

    /**
     * Gson fills both fields by reflection, and either stays null when its key is missing.
     */
    @SerializedName("field")
    @Expose
    private String field;
    @SerializedName("message")
    @Expose
    private String message;

    public String getField() {
        return field;
    }

    public String getMessage() {
        return message;
    }
}
