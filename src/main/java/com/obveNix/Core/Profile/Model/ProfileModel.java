/*
 * Holds one user profile as Gson reads it from JSON. Each field is bound to a JSON key through
 * @SerializedName and marked @Expose, so it is kept even by a Gson set to skip unannotated fields.
 * Scalars arrive as strings, boxed numbers and Booleans. Nested sections such as profile
 * completion, questionnaire states, skills and social links come in as their own model objects or
 * as lists of them. Getters and setters only read and replace field references, with one
 * exception: the full name and nickname getters turn null into an empty string.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The class has only the implicit no-argument constructor, so Gson builds it through that
 * constructor and the field initializers below run first; following and allow_package_create
 * therefore start as false before any JSON value is applied.
 */
public class ProfileModel {


  /**
   * Bank details are plain strings; account_number and ifsc_code stay as text, so any leading
   * zeros in the JSON string are kept as sent.
   */
  @Expose
  @SerializedName("account_holder_name")
  private String account_holder_name;
  @Expose
  @SerializedName("account_number")
  private String account_number;
  /**
   * Boxed Boolean: a missing key leaves null rather than false. The same holds for every Boolean
   * field here that has no initializer, so callers must check for null before unboxing in a
   * condition.
   */
  @Expose
  @SerializedName("account_verified")
  private Boolean account_verified;
  /**
   * Age, age group, debut year and birth date are raw strings; nothing in this class parses or
   * checks them, so a caller that needs a number or date must parse it and handle bad text itself.
   */
  @Expose
  @SerializedName("age")
  private String age;
  @Expose
  @SerializedName("age_group")
  private String age_group;
  @Expose
  @SerializedName("applied_to_talent_hunt")
  private Boolean applied_to_talent_hunt;
  @Expose
  @SerializedName("awards")
  private Awards awards;
  @Expose
  @SerializedName("bank_name")
  private String bank_name;
  @Expose
  @SerializedName("blacklist")
  private Boolean blacklist;
  @Expose
  @SerializedName("branch_name")
  private String branch_name;
  @Expose
  @SerializedName("brief_description")
  private String brief_description;
  /**
   * Boxed Integer, like the other counts except the follower counts; an absent key leaves null,
   * and unboxing it straight into an int throws a NullPointerException.
   */
  @Expose
  @SerializedName("content_type_id")
  private Integer content_type_id;
  @Expose
  @SerializedName("date_joined")
  private String date_joined;
  @Expose
  @SerializedName("debut_year")
  private String debut_year;
  @Expose
  @SerializedName("dob")
  private String dob;
  @Expose
  @SerializedName("email")
  private String email;
  @Expose
  @SerializedName("facebook")
  private String facebook;
  @Expose
  @SerializedName("first_name")
  private String first_name;
  /**
   * Primitive int, unlike the other numeric fields: a missing key leaves 0, so the getter never
   * returns null, and an absent count cannot be told apart from a real zero.
   */
  @Expose
  @SerializedName("followers_count")
  private int followers_count;
  @Expose
  @SerializedName("following_count")
  private int following_count;
  @Expose
  @SerializedName("full_name")
  private String full_name;
  /**
   * A numeric code. This class gives no meaning to particular values, and a missing key leaves
   * null.
   */
  @Expose
  @SerializedName("gender")
  private Integer gender;
  @Expose
  @SerializedName("hidden")
  private Boolean hidden;
  @Expose
  @SerializedName("id")
  private String id;
  @Expose
  @SerializedName("ifsc_code")
  private String ifsc_code;
  @Expose
  @SerializedName("instagram")
  private String instagram;
  /**
   * Lists stay null when their key is absent, not empty, so iterating a returned list needs a null
   * check first.
   */
  @Expose
  @SerializedName("interests")
  private List<Interests> interests;
  @Expose
  @SerializedName("is_active")
  private Boolean is_active;
  @Expose
  @SerializedName("last_login")
  private String last_login;
  @Expose
  @SerializedName("last_name")
  private String last_name;
  @Expose
  @SerializedName("linkedin")
  private String linkedin;
  @Expose
  @SerializedName("location")
  private String location;
  @Expose
  @SerializedName("long_description")
  private String long_description;
  @Expose
  @SerializedName("mother_tongue")
  private Mother_tongue mother_tongue;
  @Expose
  @SerializedName("nickname")
  private String nickname;
  @Expose
  @SerializedName("number_of_feature_films")
  private Integer number_of_feature_films;
  @Expose
  @SerializedName("other_projects")
  private String other_projects;
  @Expose
  @SerializedName("other_roles_for_talent_hunt")
  private String other_roles_for_talent_hunt;
  @Expose
  @SerializedName("phone")
  private String phone;
  @Expose
  @SerializedName("phone_is_verified")
  private Boolean phone_is_verified;
  @Expose
  @SerializedName("production_company")
  private String production_company;
  @Expose
  @SerializedName("profile_completed")
  private Profile_completed profile_completed;
  /**
   * The JSON key is userDp, not profile_pic. The Java name can change without effect, but editing
   * the annotation changes which key is read and written.
   */
  @Expose
  @SerializedName("userDp")
  private String profile_pic;
  @Expose
  @SerializedName("profile_pic_url_large_thumbnail")
  private String profile_pic_url_large_thumbnail;
  @Expose
  @SerializedName("profile_pic_url_small_thumbnail")
  private String profile_pic_url_small_thumbnail;
  @Expose
  @SerializedName("projects_completed")
  private Integer projects_completed;
  @Expose
  @SerializedName("questionnaire_status")
  private List<Questionnaire_status> questionnaire_status;
  @Expose
  @SerializedName("secondary_languages")
  private List<Secondary_languages> secondary_languages;
  @Expose
  @SerializedName("skills")
  private List<Skills> skills;
  @Expose
  @SerializedName("social_media_links")
  private Social_media_links social_media_links;
  @Expose
  @SerializedName("status")
  private String status;
  @Expose
  @SerializedName("total_experience")
  private Integer total_experience;
  @Expose
  @SerializedName("unread_notifications")
  private Integer unread_notifications;
  @Expose
  @SerializedName("user_types")
  private List<User_types> user_types;
  @Expose
  @SerializedName("username")
  private String username;
  @Expose
  @SerializedName("want_to_produce")
  private Boolean want_to_produce;
  @Expose
  @SerializedName("website")
  private String website;
  @Expose
  @SerializedName("work_experience")
  private String work_experience;
  @Expose
  @SerializedName("youtube")
  private String youtube;

  /**
   * The Java name drops the is_ prefix of the JSON key is_following. The false default survives
   * only when the key is absent; an explicit JSON null replaces it with null.
   */
  @Expose
  @SerializedName("is_following")
  private Boolean following = false;

  /**
   * Defaults to false in the same way as following, and is likewise overwritten with null when the
   * JSON holds null.
   */
  @Expose
  @SerializedName("allow_package_create")
  private Boolean allow_package_create = false;

  public String getAccount_holder_name() {
    return account_holder_name;
  }

  public String getAccount_number() {
    return account_number;
  }

  public Boolean getAccount_verified() {
    return account_verified;
  }

  public String getAge() {
    return age;
  }

  public String getAge_group() {
    return age_group;
  }

  public Boolean getAllow_package_create() {
    return allow_package_create;
  }

  public Boolean getApplied_to_talent_hunt() {
    return applied_to_talent_hunt;
  }

  public Awards getAwards() {
    return awards;
  }

  public String getBank_name() {
    return bank_name;
  }

  public Boolean getBlacklist() {
    return blacklist;
  }

  public String getBranch_name() {
    return branch_name;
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

  public int getFollowers_count() {
    return followers_count;
  }

  /**
   * Returns false when the key was absent, but returns null if the JSON held null or
   * setFollowing(null) was called.
   */
  public Boolean getFollowing() {
    return following;
  }

  public int getFollowing_count() {
    return following_count;
  }

  /**
   * Maps null to an empty string, so callers can concatenate or test length without a null check.
   * For example, a profile whose JSON omits full_name returns "" while the field itself stays
   * null.
   */
  public String getFull_name() {
    return ((full_name == null) ? "" : full_name);
  }

  public Integer getGender() {
    return gender;
  }

  public Boolean getHidden() {
    return hidden;
  }

  public String getId() {
    return id;
  }

  public String getIfsc_code() {
    return ifsc_code;
  }

  public String getInstagram() {
    return instagram;
  }

  /**
   * Returns the same list object Gson built, not a copy, so a caller that adds or removes items
   * changes this model too.
   */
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
   * Same null-to-empty rule as getFull_name: a missing nickname reads as "".
   */
  public String getNickname() {
    return ((nickname == null) ? "" : nickname);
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

  /**
   * Returns the value read from the userDp key.
   */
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

  public String getStatus() {
    return status;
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
   * Setters store the given reference without checks. Null is accepted and shows through the
   * matching getter, except for full name and nickname, whose getters report it as an empty
   * string.
   */
  public void setAccount_holder_name(String account_holder_name) {
    this.account_holder_name = account_holder_name;
  }

  public void setAccount_number(String account_number) {
    this.account_number = account_number;
  }

  public void setAccount_verified(Boolean account_verified) {
    this.account_verified = account_verified;
  }

  public void setAge(String age) {
    this.age = age;
  }

  public void setAge_group(String age_group) {
    this.age_group = age_group;
  }

  public void setAllow_package_create(Boolean allow_package_create) {
    this.allow_package_create = allow_package_create;
  }

  public void setApplied_to_talent_hunt(Boolean applied_to_talent_hunt) {
    this.applied_to_talent_hunt = applied_to_talent_hunt;
  }

  public void setAwards(Awards awards) {
    this.awards = awards;
  }

  public void setBank_name(String bank_name) {
    this.bank_name = bank_name;
  }

  public void setBlacklist(Boolean blacklist) {
    this.blacklist = blacklist;
  }

  public void setBranch_name(String branch_name) {
    this.branch_name = branch_name;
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

  public void setFacebook(String facebook) {
    this.facebook = facebook;
  }

  public void setFirst_name(String first_name) {
    this.first_name = first_name;
  }

  /**
   * Takes a primitive int, so a null follower count cannot be stored.
   */
  public void setFollowers_count(int followers_count) {
    this.followers_count = followers_count;
  }

  /**
   * Accepts null, which replaces the false default and is then returned by getFollowing.
   */
  public void setFollowing(Boolean following) {
    this.following = following;
  }

  public void setFollowing_count(int following_count) {
    this.following_count = following_count;
  }

  /**
   * Storing null is allowed; getFull_name still reports an empty string afterwards.
   */
  public void setFull_name(String full_name) {
    this.full_name = full_name;
  }

  public void setGender(Integer gender) {
    this.gender = gender;
  }

  public void setHidden(Boolean hidden) {
    this.hidden = hidden;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIfsc_code(String ifsc_code) {
    this.ifsc_code = ifsc_code;
  }

  public void setInstagram(String instagram) {
    this.instagram = instagram;
  }

  /**
   * Keeps the caller's list itself, so later changes the caller makes to that list show up in this
   * model.
   */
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

  public void setProfile_completed(Profile_completed profile_completed) {
    this.profile_completed = profile_completed;
  }

  /**
   * Whatever is set here is written under the userDp key when the model is serialized.
   */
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

  public void setSocial_media_links(Social_media_links social_media_links) {
    this.social_media_links = social_media_links;
  }

  public void setStatus(String status) {
    this.status = status;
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
