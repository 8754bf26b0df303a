/*
 * Holds four contact strings that Gson reads from the JSON keys firstName, lastName, email and
 * phone. Each getter returns its field unchanged, and a key missing from the JSON leaves that
 * field null, so callers prefilling a form must allow for empty values.
 */
package com.obveNix.Core.CuratorPackage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The subscriber of a package order, whose contact details prefill the payment form.
 */
public class User {

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
