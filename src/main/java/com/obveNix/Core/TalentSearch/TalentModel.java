/*
 * Holds one talent entry, or only a name or an id-and-name pair, for the lists the talent
 * callbacks pass around; Serializable lets whole instances be written out with Java serialization.
 * Each constructor fills only its own subset of fields and leaves the rest at null, 0 or false.
 * Which getters return data therefore depends on the constructor that built the object, and
 * setters can fill the remaining fields afterwards.
 */
package com.obveNix.Core.TalentSearch;

import java.io.Serializable;

public class TalentModel implements Serializable {

    private int ratingCount;
    private int filmCount;
    private String profileBannerUrl;
    private String description;
    private String firstName;
    private String lastName;
    private String name;
    private String id;
    private String accountVerified;
    private String location;
    private String interest;
    private String age;
    private String gender;
    private boolean isThisCurrentPosition;

    /**
     * Sets only name; id, firstName and every other field stay unset, so getFirstName() returns
     * null for objects built this way.
     */
    public TalentModel(String name) {
        this.name = name;
    }

    public TalentModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Fills firstName rather than name, so getName() returns null here, while both counts arrive
     * already as ints.
     */
    public TalentModel(String firstName, String description, String profileBannerUrl, int ratingCount, int filmCount) {
        this.firstName = firstName;
        this.description = description;
        this.profileBannerUrl = profileBannerUrl;
        this.ratingCount = ratingCount;
        this.filmCount = filmCount;

    }

    /**
     * Builds an object that carries only the current-position flag, with every string null and
     * both counts 0.
     */
    public TalentModel(boolean isThisCurrentPosition) {
        this.isThisCurrentPosition = isThisCurrentPosition;
    }

    /**
     * Fills a full entry: every String field except name and description is set, and ratingCount
     * stays 0.
     */
    public TalentModel(String id, String firstName, String lastName, String accountVerified, String profileBannerUrl, String filmCount,
                       String location, String interest, String age, String gender) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.accountVerified = accountVerified;
        this.profileBannerUrl = profileBannerUrl;
        // The film count arrives as text: "12" becomes 12, while null, "abc" or "12.0" throws
        // NumberFormatException, and no object is created.
        this.filmCount = Integer.parseInt(filmCount);
        this.location = location;
        this.interest = interest;
        this.age = age;
        this.gender = gender;
    }

    public String getAccountVerified() {
        return accountVerified;
    }

    public String getAge() {
        return age;
    }

    public String getDescription() {
        return description;
    }

    public int getFilmCount() {
        return filmCount;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getInterest() {
        return interest;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getProfileBannerUrl() {
        return profileBannerUrl;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    /**
     * The getter isThisCurrentPosition and the setter setThisCurrentPosition both address the
     * field isThisCurrentPosition.
     */
    public boolean isThisCurrentPosition() {
        return isThisCurrentPosition;
    }

    public void setAccountVerified(String accountVerified) {
        this.accountVerified = accountVerified;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFilmCount(int filmCount) {
        this.filmCount = filmCount;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileBannerUrl(String profileBannerUrl) {
        this.profileBannerUrl = profileBannerUrl;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setThisCurrentPosition(boolean thisCurrentPosition) {
        isThisCurrentPosition = thisCurrentPosition;
    }
}
