/*
 * Gson-mapped account record for one user. Each field takes the JSON value under its
 * @SerializedName key, and nested keys such as profile_completed, social_media_links,
 * questionnaire_status and user_types are filled into their own model classes in turn. Plain
 * fields keep raw JSON values, so dates, age and years arrive as unparsed strings, and absent keys
 * leave boxed fields null. Getters hand back stored values unchanged, except getNickname, which
 * turns null into an empty string. Setters store what they are given without checks.
 */
package com.obveNix.Core.SignUp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * With no explicit constructor, Gson builds instances through the implicit no-arg constructor and
 * sets fields directly by reflection, so the getters and setters play no part in JSON mapping.
 */
public class Detail {

    /**
     * Boxed flags like this one have three states: true, false, or null when the key is missing or
     * JSON null. Unboxing a null, as in if (getAccount_verified()), throws NullPointerException.
     */
    @SerializedName("account_verified")
    @Expose
    private Boolean account_verified;
    /**
     * Age arrives as text, not a number, so parse it before doing arithmetic; Integer.parseInt
     * throws on a non-numeric value.
     */
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("age_group")
    @Expose
    private String age_group;
    @SerializedName("applied_to_talent_hunt")
    @Expose
    private Boolean applied_to_talent_hunt;
    /**
     * Filled by Gson from the nested JSON object under awards; null when that key is absent or
     * JSON null.
     */
    @SerializedName("awards")
    @Expose
    private Awards awards;
    @SerializedName("blacklist")
    @Expose
    private Boolean blacklist;
    @SerializedName("brief_description")
    @Expose
    private String brief_description;
    /**
     * Integer fields are boxed too and stay null when absent, so an unboxing read such as int n =
     * getContent_type_id() throws on a missing key.
     */
    @SerializedName("content_type_id")
    @Expose
    private Integer content_type_id;
    /**
     * date_joined, debut_year, dob and last_login all stay as the server's strings; no format is
     * parsed or checked in this class.
     */
    @SerializedName("date_joined")
    @Expose
    private String date_joined;
    @SerializedName("debut_year")
    @Expose
    private String debut_year;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("facebook")
    @Expose
    private String facebook;
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("full_name")
    @Expose
    private String full_name;
    /**
     * Kept as the Integer code from the JSON; nothing in this class interprets its values.
     */
    @SerializedName("gender")
    @Expose
    private Integer gender;
    @SerializedName("hidden")
    @Expose
    private Boolean hidden;
    /**
     * Boxed id, null when absent. Compare ids with equals, not ==, since == on Integer compares
     * references outside the small cached range.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("instagram")
    @Expose
    private String instagram;
    /**
     * Gson builds list fields from JSON arrays. An absent key leaves null, while an empty array
     * gives an empty list, so callers must tell the two apart.
     */
    @SerializedName("interests")
    @Expose
    private List<Interests> interests;
    @SerializedName("is_active")
    @Expose
    private Boolean is_active;
    @SerializedName("last_login")
    @Expose
    private String last_login;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    @SerializedName("linkedin")
    @Expose
    private String linkedin;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("long_description")
    @Expose
    private String long_description;
    /**
     * Null when the mother_tongue key is absent or JSON null; check before reading through it.
     */
    @SerializedName("mother_tongue")
    @Expose
    private Mother_tongue mother_tongue;
    @SerializedName("email_is_verified")
    private boolean isEmailVerified;
    @SerializedName("nickname")
    @Expose
    private String nickname;
    @SerializedName("number_of_feature_films")
    @Expose
    private Integer number_of_feature_films;
    @SerializedName("other_projects")
    @Expose
    private String other_projects;
    @SerializedName("other_roles_for_talent_hunt")
    @Expose
    private String other_roles_for_talent_hunt;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("phone_is_verified")
    @Expose
    private Boolean phone_is_verified;
    @SerializedName("production_company")
    @Expose
    private String production_company;
    /**
     * Holds one completion record per section (co_producer, get_funded, pitch_room, profile,
     * talent_hunt), read through the Profile_completed getters.
     */
    @SerializedName("profile_completed")
    @Expose
    private Profile_completed profile_completed;
    /**
     * The picture and its two thumbnails come as three independent strings, and any one of them
     * can be null on its own.
     */
    @SerializedName("profile_pic")
    @Expose
    private String profile_pic;
    @SerializedName("profile_pic_url_large_thumbnail")
    @Expose
    private String profile_pic_url_large_thumbnail;
    @SerializedName("profile_pic_url_small_thumbnail")
    @Expose
    private String profile_pic_url_small_thumbnail;
    @SerializedName("projects_completed")
    @Expose
    private Integer projects_completed;
    /**
     * One entry per questionnaire, in the order the JSON array lists them.
     */
    @SerializedName("questionnaire_status")
    @Expose
    private List<Questionnaire_status> questionnaire_status;
    @SerializedName("secondary_languages")
    @Expose
    private List<Secondary_languages> secondary_languages;
    @SerializedName("skills")
    @Expose
    private List<Skills> skills;
    /**
     * A wrapper object rather than a list. Reach the links through
     * getSocial_media_links().getMedia_links(), checking both steps for null.
     */
    @SerializedName("social_media_links")
    @Expose
    private Social_media_links social_media_links;
    /**
     * Integer counts such as number_of_feature_films, projects_completed and total_experience are
     * stored as sent; no unit or range is enforced here.
     */
    @SerializedName("total_experience")
    @Expose
    private Integer total_experience;
    /**
     * Held as the server sent it; nothing in this class increments or clears it.
     */
    @SerializedName("unread_notifications")
    @Expose
    private Integer unread_notifications;
    /**
     * May hold several entries, each with its own id, title and privileged flag.
     */
    @SerializedName("user_types")
    @Expose
    private List<User_types> user_types;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("want_to_produce")
    @Expose
    private Boolean want_to_produce;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("work_experience")
    @Expose
    private String work_experience;
    @SerializedName("youtube")
    @Expose
    private String youtube;

    /**
     * Getters return the stored field directly. Boxed values may be null, and lists are the live
     * instances Gson created, so changing a returned list changes this object.
     */
    public Boolean getAccount_verified() {
        return account_verified;
    }

    public String getAge() {
        return age;
    }

    public String getAge_group() {
        return age_group;
    }

    public Boolean getApplied_to_talent_hunt() {
        return applied_to_talent_hunt;
    }

    public Awards getAwards() {
        return awards;
    }

    public Boolean getBlacklist() {
        return blacklist;
    }

    public String getBrief_description() {
        return brief_description;
    }

    public Integer getContent_type_id() {
        return content_type_id;
    }

    public String getDate_joined() {
        return date_joined;
    }

    public String getDebut_year() {
        return debut_year;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getFull_name() {
        return full_name;
    }

    public Integer getGender() {
        return gender;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public Integer getId() {
        return id;
    }

    public String getInstagram() {
        return instagram;
    }

    public List<Interests> getInterests() {
        return interests;
    }

    public Boolean getIs_active() {
        return is_active;
    }

    public String getLast_login() {
        return last_login;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public String getLocation() {
        return location;
    }

    public String getLong_description() {
        return long_description;
    }

    public Mother_tongue getMother_tongue() {
        return mother_tongue;
    }

    /**
     * Named for the boolean getter convention. Gson does not call it, so renaming it leaves the
     * JSON mapping unchanged.
     */
    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    /**
     * The only getter that substitutes a default. A null nickname, whether from a missing key or
     * from setNickname(null), comes back as an empty string, so callers can use the result without
     * a null check.
     */
    public String getNickname() {
        if (nickname == null) {
            return "";
        } else {
            return nickname;
        }
    }

    public Integer getNumber_of_feature_films() {
        return number_of_feature_films;
    }

    public String getOther_projects() {
        return other_projects;
    }

    public String getOther_roles_for_talent_hunt() {
        return other_roles_for_talent_hunt;
    }

    public String getPhone() {
        return phone;
    }

    public Boolean getPhone_is_verified() {
        return phone_is_verified;
    }

    public String getProduction_company() {
        return production_company;
    }

    public Profile_completed getProfile_completed() {
        return profile_completed;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getProfile_pic_url_large_thumbnail() {
        return profile_pic_url_large_thumbnail;
    }

    public String getProfile_pic_url_small_thumbnail() {
        return profile_pic_url_small_thumbnail;
    }

    public Integer getProjects_completed() {
        return projects_completed;
    }

    public List<Questionnaire_status> getQuestionnaire_status() {
        return questionnaire_status;
    }

    public List<Secondary_languages> getSecondary_languages() {
        return secondary_languages;
    }

    public List<Skills> getSkills() {
        return skills;
    }

    public Social_media_links getSocial_media_links() {
        return social_media_links;
    }

    public Integer getTotal_experience() {
        return total_experience;
    }

    public Integer getUnread_notifications() {
        return unread_notifications;
    }

    public List<User_types> getUser_types() {
        return user_types;
    }

    public String getUsername() {
        return username;
    }

    public Boolean getWant_to_produce() {
        return want_to_produce;
    }

    public String getWebsite() {
        return website;
    }

    public String getWork_experience() {
        return work_experience;
    }

    public String getYoutube() {
        return youtube;
    }

    /**
     * Setters assign the argument as given, with no null check or validation. List setters keep
     * the caller's list reference instead of copying it.
     */
    public void setAccount_verified(Boolean account_verified) {
        this.account_verified = account_verified;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAge_group(String age_group) {
        this.age_group = age_group;
    }

    public void setApplied_to_talent_hunt(Boolean applied_to_talent_hunt) {
        this.applied_to_talent_hunt = applied_to_talent_hunt;
    }

    public void setAwards(Awards awards) {
        this.awards = awards;
    }

    public void setBlacklist(Boolean blacklist) {
        this.blacklist = blacklist;
    }

    public void setBrief_description(String brief_description) {
        this.brief_description = brief_description;
    }

    public void setContent_type_id(Integer content_type_id) {
        this.content_type_id = content_type_id;
    }

    public void setDate_joined(String date_joined) {
        this.date_joined = date_joined;
    }

    public void setDebut_year(String debut_year) {
        this.debut_year = debut_year;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Writes the primitive field directly, so it cannot record null; passing a null Boolean throws
     * on unboxing before this method runs.
     */
    public void setEmailVerified(boolean emailVerified) {
        isEmailVerified = emailVerified;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public void setInterests(List<Interests> interests) {
        this.interests = interests;
    }

    public void setIs_active(Boolean is_active) {
        this.is_active = is_active;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLong_description(String long_description) {
        this.long_description = long_description;
    }

    public void setMother_tongue(Mother_tongue mother_tongue) {
        this.mother_tongue = mother_tongue;
    }

    /**
     * Null is accepted and stored here, but getNickname still returns an empty string for it.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNumber_of_feature_films(Integer number_of_feature_films) {
        this.number_of_feature_films = number_of_feature_films;
    }

    public void setOther_projects(String other_projects) {
        this.other_projects = other_projects;
    }

    public void setOther_roles_for_talent_hunt(String other_roles_for_talent_hunt) {
        this.other_roles_for_talent_hunt = other_roles_for_talent_hunt;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone_is_verified(Boolean phone_is_verified) {
        this.phone_is_verified = phone_is_verified;
    }

    public void setProduction_company(String production_company) {
        this.production_company = production_company;
    }

    /**
     * Replaces the whole completion group at once. To change one section, go through the
     * Profile_completed setters instead.
     */
    public void setProfile_completed(Profile_completed profile_completed) {
        this.profile_completed = profile_completed;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public void setProfile_pic_url_large_thumbnail(String profile_pic_url_large_thumbnail) {
        this.profile_pic_url_large_thumbnail = profile_pic_url_large_thumbnail;
    }

    public void setProfile_pic_url_small_thumbnail(String profile_pic_url_small_thumbnail) {
        this.profile_pic_url_small_thumbnail = profile_pic_url_small_thumbnail;
    }

    public void setProjects_completed(Integer projects_completed) {
        this.projects_completed = projects_completed;
    }

    public void setQuestionnaire_status(List<Questionnaire_status> questionnaire_status) {
        this.questionnaire_status = questionnaire_status;
    }

    public void setSecondary_languages(List<Secondary_languages> secondary_languages) {
        this.secondary_languages = secondary_languages;
    }

    public void setSkills(List<Skills> skills) {
        this.skills = skills;
    }

    /**
     * Replaces the wrapper; passing null clears every social link at once.
     */
    public void setSocial_media_links(Social_media_links social_media_links) {
        this.social_media_links = social_media_links;
    }

    public void setTotal_experience(Integer total_experience) {
        this.total_experience = total_experience;
    }

    public void setUnread_notifications(Integer unread_notifications) {
        this.unread_notifications = unread_notifications;
    }

    public void setUser_types(List<User_types> user_types) {
        this.user_types = user_types;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWant_to_produce(Boolean want_to_produce) {
        this.want_to_produce = want_to_produce;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setWork_experience(String work_experience) {
        this.work_experience = work_experience;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }
}
