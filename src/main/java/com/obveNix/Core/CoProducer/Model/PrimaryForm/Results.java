/*
 * Holds one form-results record as Gson maps it from JSON. Each private field is bound to the key
 * in its @SerializedName annotation and marked @Expose, so Gson still reads it when set to handle
 * only exposed fields. Every field is a boxed type, so a key missing from the JSON leaves that
 * field null. The getters and setters only read and replace fields, with no checks.
 */
package com.obveNix.Core.CoProducer.Model.PrimaryForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * All getter and setter about the form results
 */

public class Results {

    @SerializedName("admin_notes")
    @Expose
    private String admin_notes;
    @SerializedName("content_type_id")
    @Expose
    private Integer content_type_id;
    /**
     * This numeric choice code is paired with the free-text how_did_you_hear_about_us_other field
     * below. PrimaryFormCredentials carries the same pair as a plain int and a String.
     */
    @SerializedName("how_did_you_hear_about_us")
    @Expose
    private Integer how_did_you_hear_about_us;
    @SerializedName("how_did_you_hear_about_us_other")
    @Expose
    private String how_did_you_hear_about_us_other;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("references")
    @Expose
    private String references;
    @SerializedName("role")
    @Expose
    private Integer role;
    @SerializedName("role_other")
    @Expose
    private String role_other;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("user")
    @Expose
    private Integer user;

    public String getAdmin_notes() {
        return admin_notes;
    }

    public Integer getContent_type_id() {
        return content_type_id;
    }

    /**
     * Returns null when the key was absent, so assigning the result to an int throws a
     * NullPointerException on unboxing.
     */
    public Integer getHow_did_you_hear_about_us() {
        return how_did_you_hear_about_us;
    }

    public String getHow_did_you_hear_about_us_other() {
        return how_did_you_hear_about_us_other;
    }

    public Integer getId() {
        return id;
    }

    public String getReferences() {
        return references;
    }

    public Integer getRole() {
        return role;
    }

    public String getRole_other() {
        return role_other;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getUser() {
        return user;
    }

    public void setAdmin_notes(String admin_notes) {
        this.admin_notes = admin_notes;
    }

    public void setContent_type_id(Integer content_type_id) {
        this.content_type_id = content_type_id;
    }

    public void setHow_did_you_hear_about_us(Integer how_did_you_hear_about_us) {
        this.how_did_you_hear_about_us = how_did_you_hear_about_us;
    }

    public void setHow_did_you_hear_about_us_other(String how_did_you_hear_about_us_other) {
        this.how_did_you_hear_about_us_other = how_did_you_hear_about_us_other;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setReferences(String references) {
        this.references = references;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public void setRole_other(String role_other) {
        this.role_other = role_other;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUser(Integer user) {
        this.user = user;
    }
}
