/*
 * Write-only Gson model that callers fill through setters before it is serialized. Each field is
 * written under the server's key, which can differ from the Java name. Under Gson's default
 * settings, any field left unset stays null and is left out of the JSON rather than sent as null.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of a profile update: the fields of the edit-profile form.
 */
public class ProfileCredentials {

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * The Java field is username, but the JSON key is userName.
     */
    @SerializedName("userName")
    @Expose
    private String username;
    @SerializedName("nickName")
    @Expose
    private String nickName;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * gender is boxed, so an unset value is omitted under default settings rather than sent as 0.
     */
    @SerializedName("gender")
    @Expose
    private Integer gender;
    @SerializedName("motherLanguage")
    @Expose
    private String motherLanguage;
    @SerializedName("workExperience")
    @Expose
    private String workExperience;
    @SerializedName("description")
    @Expose
    private Description description;
    /**
     * The key is spelled socailLinks, matching the server's key exactly; renaming it here would
     * change the JSON sent.
     */
    @SerializedName("socailLinks")
    @Expose
    private SocailLinks socailLinks;
    /**
     * Serialized as a JSON array of strings.
     */
    @SerializedName("skills")
    @Expose
    private String[] skills;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setMotherLanguage(String motherLanguage) {
        this.motherLanguage = motherLanguage;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    /**
     * Stores the given Description by reference, so changes made to it before serialization are
     * sent.
     */
    public void setDescription(Description description) {
        this.description = description;
    }

    public void setSocailLinks(SocailLinks socailLinks) {
        this.socailLinks = socailLinks;
    }

    public void setSkills(String[] skills) {
        this.skills = skills;
    }
}
