/*
 * Holds one user type record as Gson reads it from JSON, each field bound by @SerializedName to
 * the key of the same name. @Expose marks every field for inclusion when Gson is built to honour
 * that annotation. All fields are boxed types, so a key missing from the JSON leaves the field
 * null rather than false or zero, and the getters hand that null back unchanged.
 */
package com.obveNix.Core.TypeSelection.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TypeResult {
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("hidden")
    @Expose
    private Boolean hidden;
    /**
     * Boxed Integer: callers that unbox it with == or arithmetic will throw if the JSON carried no
     * id.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("privileged")
    @Expose
    private Boolean privileged;
    @SerializedName("title")
    @Expose
    private String title;

    public String getDescription() {
        return this.description;
    }

    public Boolean getHidden() {
        return this.hidden;
    }

    public Integer getId() {
        return this.id;
    }

    public Boolean getPrivileged() {
        return this.privileged;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPrivileged(Boolean privileged) {
        this.privileged = privileged;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
