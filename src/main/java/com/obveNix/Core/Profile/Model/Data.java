/*
 * Maps a full user profile record as Gson reads it from JSON, one field per key, with plain
 * getters and setters and no logic between them. Nested objects go to BankAccountDetails,
 * SocailLinks and Description, lists stay as lists, and dates such as dob and dateJoined stay as
 * strings. Primitive int and boolean fields read 0 or false when their keys are missing, so an
 * absent value cannot be told apart from a real 0 or false. String, object and list fields read
 * null instead.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Bound to the __v key through the SerializedName; the Java name V plays no part in the JSON.
     */
    @SerializedName("__v")
    private int V;

    @SerializedName("dob")
    private String dob;

    /**
     * A plain int read as sent, so a missing key leaves 0, the same as a sent 0.
     */
    @SerializedName("userType")
    private int userType;

    @SerializedName("email")
    private String email;

    @SerializedName("userDp")
    private String userDp;

    @SerializedName("bankAccountDetails")
    private BankAccountDetails bankAccountDetails;

    @SerializedName("followers")
    private int followers;

    /**
     * Stored as sent and not worked out from dob; the two are independent fields, so they can
     * disagree.
     */
    @SerializedName("age")
    private int age;

    /**
     * Gson matches the key letter for letter, so the SerializedName string must stay as the server
     * sends it: socailLinks.
     */
    @SerializedName("socailLinks")
    private SocailLinks socailLinks;

    /**
     * A primitive boolean, so unlike BlockedUser's boxed isBlocked it reads false, never null,
     * when the key is absent.
     */
    @SerializedName("isBlocked")
    private boolean isBlocked;

    @SerializedName("score")
    private int score;

    @SerializedName("emailVerified")
    private boolean emailVerified;

    /**
     * A plain int, so a missing key reads 0.
     */
    @SerializedName("gender")
    private int gender;

    @SerializedName("following")
    private int following;

    @SerializedName("_id")
    private String id;

    @SerializedName("accountVerified")
    private boolean accountVerified;

    /**
     * List<Object> leaves element types to Gson: a JSON string comes back as a String, a number as
     * a Double and an object as a LinkedTreeMap. A tag sent as 3 therefore reads 3.0.
     */
    @SerializedName("tags")
    private List<Object> tags;

    @SerializedName("allowPackageCreate")
    private boolean allowPackageCreate;

    /**
     * A numeric id kept separate from the string id under _id.
     */
    @SerializedName("userDkId")
    private int userDkId;

    /**
     * The key is nickName with a capital N, unlike the nickname key that BlockedUser reads.
     */
    @SerializedName("nickName")
    private String nickName;

    @SerializedName("description")
    private Description description;

    /**
     * Stored as a String, so leading zeros or a plus sign are kept as sent.
     */
    @SerializedName("phone")
    private String phone;

    @SerializedName("phoneVerified")
    private boolean phoneVerified;

    @SerializedName("workExperience")
    private String workExperience;

    /**
     * Typed List<String>, so Gson converts each element to a String, unlike tags and skills.
     */
    @SerializedName("secondaryLanguages")
    private List<String> secondaryLanguages;

    /**
     * Gets the same Object element handling as tags, so numbers arrive as Double and objects as
     * maps.
     */
    @SerializedName("skills")
    private List<Object> skills;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("location")
    private String location;

    /**
     * Kept as the server's string; nothing here parses it.
     */
    @SerializedName("dateJoined")
    private String dateJoined;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("motherLanguage")
    private String motherLanguage;

    public void setV(int V) {
        this.V = V;
    }

    public int getV() {
        return V;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDob() {
        return dob;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserType() {
        return userType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setUserDp(String userDp) {
        this.userDp = userDp;
    }

    public String getUserDp() {
        return userDp;
    }

    public void setBankAccountDetails(BankAccountDetails bankAccountDetails) {
        this.bankAccountDetails = bankAccountDetails;
    }

    public BankAccountDetails getBankAccountDetails() {
        return bankAccountDetails;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public int getFollowers() {
        return followers;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getAge() {
        return age;
    }

    public void setSocailLinks(SocailLinks socailLinks) {
        this.socailLinks = socailLinks;
    }

    public SocailLinks getSocailLinks() {
        return socailLinks;
    }

    /**
     * The setter and getter names follow the field name isBlocked, giving setIsBlocked and
     * isIsBlocked.
     */
    public void setIsBlocked(boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public boolean isIsBlocked() {
        return isBlocked;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGender() {
        return gender;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public int getFollowing() {
        return following;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setAccountVerified(boolean accountVerified) {
        this.accountVerified = accountVerified;
    }

    public boolean isAccountVerified() {
        return accountVerified;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }

    public List<Object> getTags() {
        return tags;
    }

    public void setAllowPackageCreate(boolean allowPackageCreate) {
        this.allowPackageCreate = allowPackageCreate;
    }

    public boolean isAllowPackageCreate() {
        return allowPackageCreate;
    }

    public void setUserDkId(int userDkId) {
        this.userDkId = userDkId;
    }

    public int getUserDkId() {
        return userDkId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public void setSecondaryLanguages(List<String> secondaryLanguages) {
        this.secondaryLanguages = secondaryLanguages;
    }

    public List<String> getSecondaryLanguages() {
        return secondaryLanguages;
    }

    public void setSkills(List<Object> skills) {
        this.skills = skills;
    }

    public List<Object> getSkills() {
        return skills;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    public void setDateJoined(String dateJoined) {
        this.dateJoined = dateJoined;
    }

    public String getDateJoined() {
        return dateJoined;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setMotherLanguage(String motherLanguage) {
        this.motherLanguage = motherLanguage;
    }

    public String getMotherLanguage() {
        return motherLanguage;
    }
}
