/*
 * Gson data holder for one contest participant or post, combining the post itself (text, file,
 * image, hashtags, share link) with the viewer's own state on it (like, clap, rating, following)
 * and its author. Only getCreated computes anything: it parses the stored timestamp and turns it
 * into display text, absolute for posts older than a day and relative otherwise. The class is
 * Serializable, so every object-typed field it holds must also be serializable at runtime for Java
 * serialization to succeed.
 */
package com.obveNix.Core.Discover.Model;

import android.text.format.DateUtils;

import com.obveNix.Core.Feed.Model.Formatted_data;
import com.obveNix.Core.Feed.Model.RateModel;
import com.obveNix.Core.Profile.Model.ClapModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Participant implements Serializable {

    @SerializedName("activity_id")
    private int activityId;
    @SerializedName("comments_count")
    int commentsCount;
    @SerializedName("total_claps")
    int totalClaps;
    /**
     * Stays null until the JSON carries my_clap, so callers get null, not an empty ClapModel.
     */
    @SerializedName("my_clap")
    private ClapModel clapModel = null;
    @SerializedName("content_type_id")
    private int content_type_id;
    @SerializedName("formatted_data")
    private Formatted_data formatted_data;
    /**
     * The defaults below apply only when the key is missing. An explicit JSON null replaces them
     * with null, and unboxing that into int or boolean throws NullPointerException.
     */
    @Expose
    @SerializedName("likes_count")
    private Integer like_count = 0;
    @Expose
    @SerializedName("liked_by_me")
    private Boolean is_liked = false;
    @SerializedName("my_rating")
    @Expose
    private RateModel myRating;

    @SerializedName("hashtags")
    private ArrayList<String> hashtags;
    @SerializedName("image")
    private String image;
    @SerializedName("file_type")
    private String fileType;
    @SerializedName("shareable_url")
    @Expose
    private String sharableUrl;
    @Expose
    @SerializedName("account_verified")
    private Boolean account_verified = false;
    @Expose
    @SerializedName("is_following")
    private Boolean following = false;

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("position")
    @Expose
    private Integer position;

    @SerializedName("text")
    @Expose
    private String text;
    /**
     * Typed as Object, so its runtime class depends on the JSON shape Gson meets.
     */
    @SerializedName("prize")
    @Expose
    private Object prize;

    @SerializedName("file")
    @Expose
    private String file;

    @SerializedName("user")
    @Expose
    private User user;
    /**
     * Stored as the server's raw timestamp; getCreated formats it on each call instead of
     * returning it.
     */
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("modified")
    @Expose
    private String modified;

    public Boolean getAccount_verified() {
        return account_verified;
    }

    public int getActivityId() {
        return activityId;
    }

    public ClapModel getClapModel() {
        return clapModel;
    }

    public int getComments_count() {
        return commentsCount;
    }

    public int getContent_type_id() {
        return content_type_id;
    }

    /**
     * Builds display text from created each time it is called, using the device locale and the
     * current clock, so the same object can return different text as time passes.
     */
    public String getCreated() {
        SimpleDateFormat dateFormat = null;
        try {
            // Expects six fractional-second digits plus an ISO offset, e.g.
            // 2020-01-02T03:04:05.123456+05:30. SimpleDateFormat reads "SSSSSS" as a millisecond
            // count, so the fraction is cut to three digits before parsing.
            dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX", Locale.getDefault());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only if the SimpleDateFormat constructor rejected the first pattern. The
        // fallback has no fractional seconds and uses a ZZZZZ zone.
        if (dateFormat == null) {
            try {
                dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Starts at the current time, so if parsing fails the post counts as brand new and takes
        // the relative branch below.
        Date createdDate = new Date();
        if (dateFormat != null) {
            try {
                // A string that does not match the chosen pattern throws ParseException here, and
                // the exception is only logged.
                createdDate = dateFormat.parse(created.replaceFirst("\\.(\\d{3})\\d+", ".$1"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        long now = System.currentTimeMillis();
        long difference = now - createdDate.getTime();
        // The limit is 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int. A post made
        // three hours ago gives 10,800,000, below the limit, so it is shown relatively. One made
        // two days ago gives 172,800,000 and is shown as day, month and clock time.
        if (difference > (24 * 60 * 60 * 1000)) {
            return new SimpleDateFormat("dd MMM 'at' hh:mm a", Locale.getDefault()).format(createdDate);
        } else {
            // MINUTE_IN_MILLIS sets the smallest unit reported, so spans under a minute are not
            // shown in seconds. A created time in the future gives a negative difference and also
            // lands here.
            return DateUtils.getRelativeTimeSpanString(createdDate.getTime(), now, DateUtils.MINUTE_IN_MILLIS).toString();
        }
    }

    public String getFile() {
        return file;
    }

    public String getFileType() {
        return fileType;
    }

    public Boolean getFollowing() {
        return following;
    }

    public Formatted_data getFormatted_data() {
        return formatted_data;
    }

    public ArrayList<String> getHashtags() {
        return hashtags;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Boolean getIs_liked() {
        return is_liked;
    }

    public Integer getLike_count() {
        return like_count;
    }

    public String getModified() {
        return modified;
    }

    public RateModel getMyRating() {
        return myRating;
    }

    public Integer getPosition() {
        return position;
    }

    public Object getPrize() {
        return prize;
    }

    public String getSharableUrl() {
        return sharableUrl;
    }

    public String getText() {
        return text;
    }

    public int getTotal_claps() {
        return totalClaps;
    }

    public User getUser() {
        return user;
    }

    public void setAccount_verified(Boolean account_verified) {
        this.account_verified = account_verified;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setClapModel(ClapModel clapModel) {
        this.clapModel = clapModel;
    }

    public void setComments_count(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setContent_type_id(int content_type_id) {
        this.content_type_id = content_type_id;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFollowing(Boolean following) {
        this.following = following;
    }

    public void setFormatted_data(Formatted_data formatted_data) {
        this.formatted_data = formatted_data;
    }

    public void setHashtags(ArrayList<String> hashtags) {
        this.hashtags = hashtags;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_liked(Boolean is_liked) {
        this.is_liked = is_liked;
    }

    public void setLike_count(Integer like_count) {
        this.like_count = like_count;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setMyRating(RateModel myRating) {
        this.myRating = myRating;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setPrize(Object prize) {
        this.prize = prize;
    }

    public void setSharableUrl(String sharableUrl) {
        this.sharableUrl = sharableUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTotal_claps(int totalClaps) {
        this.totalClaps = totalClaps;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
