/*
 * Holds one user profile as a Gson-mapped bean: each field is filled from the JSON key named in
 * its @SerializedName annotation, and the getters and setters read or write those fields directly,
 * with no checks or copies. Gson builds it through the implicit no-argument constructor, so the
 * field initializers run first. A key missing from the JSON therefore leaves age at 18, gender at
 * -1 and both relation flags at false, while every other field stays null. UserModelRes carries
 * one instance in its data field.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserModel {
    /**
     * Starts at 18 so a response without an age key still yields a number; an explicit JSON null
     * for this key replaces the default with null.
     */
    @SerializedName("age")
    private Long age = 18L;
    /**
     * -1 is kept when the JSON has no gender key, so code comparing gender should expect it
     * alongside the values the server sends.
     */
    @SerializedName("gender")
    private Integer gender = -1;
    @SerializedName("userType")
    private Long userType;
    @SerializedName("userDkId")
    private Long userDkId;
    @SerializedName("userDp")
    private String mUserDp;
    @SerializedName("userName")
    private String username;
    @SerializedName("nickName")
    private String mNickName;
    @SerializedName("firstName")
    private String mFirstName;
    @SerializedName("lastName")
    private String mLastName;
    @SerializedName("location")
    private String mLocation;
    @SerializedName("dob")
    private String dob;
    /**
     * Mapping uses the JSON keys following and followers, not the Java field names, so renaming
     * these fields does not change what is read.
     */
    @SerializedName("following")
    private Integer following_count;
    @SerializedName("followers")
    private Integer followers_count;
    @SerializedName("accountVerified")
    private Boolean mAccountVerified;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("allowPackageCreate")
    private Boolean mAllowPackageCreate;
    @SerializedName("profileCompleteStatus")
    private Boolean profileCompleteStatus;
    /**
     * Nested JSON object mapped into a Description, left null when the description key is absent.
     */
    @SerializedName("description")
    private Description mDescription;
    @SerializedName("workExperience")
    private String mWorkExperience;
    @SerializedName("motherLanguage")
    private String motherLanguage;
    @SerializedName("secondaryLanguages")
    private List<String> secondaryLanguages;
    @SerializedName("skills")
    private List<String> skills;
    @SerializedName("tags")
    private List<String> mTags;
    /**
     * Mapped from the _id key; getM_id and get_id both read this field, and setM_id and set_id
     * both write it, so either pair can be used.
     */
    @SerializedName("_id")
    private String m_id;
    /**
     * The JSON key is spelled socailLinks, and the field, getter and setter keep that spelling; a
     * payload that spells the key another way leaves this null.
     */
    @SerializedName("socailLinks")
    private SocailLink mSocailLinks;
    /**
     * Both flags default to false, so getFollowing and getBlocked return false rather than null
     * when the key is absent; an explicit JSON null still stores null.
     */
    @SerializedName("isFollowing")
    private Boolean isFollowing = false;
    @SerializedName("isBlocked")
    private Boolean isBlocked = false;

    /**
     * Getters return the stored values as they are; boxed fields without a default come back null
     * when their key was absent, so unboxing them needs a null check first.
     */
    public Boolean getAccountVerified() {
        return mAccountVerified;
    }

    public Long getAge() {
        return age;
    }

    public Boolean getAllowPackageCreate() {
        return mAllowPackageCreate;
    }

    public Boolean getBlocked() {
        return isBlocked;
    }

    public Description getDescription() {
        return mDescription;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public Integer getFollowers_count() {
        return followers_count;
    }

    public Boolean getFollowing() {
        return isFollowing;
    }

    public Integer getFollowing_count() {
        return following_count;
    }

    public Integer getGender() {
        return gender;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getM_id() {
        return m_id;
    }

    public String getMotherLanguage() {
        return motherLanguage;
    }

    public String getNickName() {
        return mNickName;
    }

    public String getPhone() {
        return phone;
    }

    public Boolean getProfileCompleteStatus() {
        return profileCompleteStatus;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this model.
     */
    public List<String> getSecondaryLanguages() {
        return secondaryLanguages;
    }

    public List<String> getSkills() {
        return skills;
    }

    public List<String> getTags() {
        return mTags;
    }

    public Long getUserDkId() {
        return userDkId;
    }

    public String getUserDp() {
        return mUserDp;
    }

    public Long getUserType() {
        return userType;
    }

    public String getUsername() {
        return username;
    }

    public String getWorkExperience() {
        return mWorkExperience;
    }

    public String get_id() {
        return m_id;
    }

    public SocailLink getmSocailLinks() {
        return mSocailLinks;
    }

    public void setAccountVerified(Boolean mAccountVerified) {
        this.mAccountVerified = mAccountVerified;
    }

    public void setAge(Long age) {
        this.age = age;
    }

    public void setAllowPackageCreate(Boolean mAllowPackageCreate) {
        this.mAllowPackageCreate = mAllowPackageCreate;
    }

    /**
     * Writes isBlocked, and setFollowing below does the same for isFollowing; passing null
     * replaces the false default.
     */
    public void setBlocked(Boolean blocked) {
        isBlocked = blocked;
    }

    public void setDescription(Description mDescription) {
        this.mDescription = mDescription;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public void setFollowers_count(Integer followers_count) {
        this.followers_count = followers_count;
    }

    public void setFollowing(Boolean following) {
        isFollowing = following;
    }

    public void setFollowing_count(Integer following_count) {
        this.following_count = following_count;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setLastName(String mLastName) {
        this.mLastName = mLastName;
    }

    public void setLocation(String mLocation) {
        this.mLocation = mLocation;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public void setMotherLanguage(String motherLanguage) {
        this.motherLanguage = motherLanguage;
    }

    public void setNickName(String mNickName) {
        this.mNickName = mNickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfileCompleteStatus(Boolean profileCompleteStatus) {
        this.profileCompleteStatus = profileCompleteStatus;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setSecondaryLanguages(List<String> secondaryLanguages) {
        this.secondaryLanguages = secondaryLanguages;
    }

    public void setSkills(List<String> skills) {
        this.skills = skills;
    }

    public void setTags(List<String> mTags) {
        this.mTags = mTags;
    }

    public void setUserDkId(Long userDkId) {
        this.userDkId = userDkId;
    }

    public void setUserDp(String mUserDp) {
        this.mUserDp = mUserDp;
    }

    public void setUserType(Long userType) {
        this.userType = userType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWorkExperience(String mWorkExperience) {
        this.mWorkExperience = mWorkExperience;
    }

    /**
     * Same effect as setM_id: both write m_id.
     */
    public void set_id(String m_id) {
        this.m_id = m_id;
    }

    public void setmSocailLinks(SocailLink mSocailLinks) {
        this.mSocailLinks = mSocailLinks;
    }
}
