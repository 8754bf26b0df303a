/*
 * Models one feed entry as Gson reads it: ids, the posting User, a Formatted_data content block,
 * counts, the current user's like, follow and report flags, hashtags, size and rating values. Most
 * accessors pass fields through, but several supply fallbacks so list code can skip null checks: a
 * null share link becomes "", a missing content block becomes an empty Formatted_data, and a
 * missing activity id becomes -1. getCreated turns the server timestamp into display text, either
 * relative or absolute depending on its age.
 */
package com.obveNix.Core.Feed.Model;

import android.text.format.DateUtils;

import com.obveNix.Core.Profile.Model.ClapModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Results implements Serializable
{


    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("activity_id")
    private Integer activity_id;
    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("created")
    private String created;

    @Expose
    @SerializedName("modified")
    private String modified;

    @Expose
    @SerializedName("formatted_data")
    private Formatted_data formatted_data;

    @Expose
    @SerializedName("content_type_id")
    private Integer content_type_id;

    @Expose
    @SerializedName("data_type")
    private String data_type;

    @Expose
    @SerializedName("likes_count")
    private Integer like_count;

    @Expose
    @SerializedName("unlike_count")
    private Integer unlike_count;

    /**
     * Boxed flags start false, so a missing key yields false; an explicit JSON null still replaces
     * the default with null.
     */
    @Expose
    @SerializedName("liked_by_me")
    private Boolean is_liked=false;

    @Expose
    @SerializedName("is_following")
    private Boolean following=false;

    @Expose
    @SerializedName("shareable_url")
    private String shareable_url;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Primitive, so width and height read 0 when the keys are absent.
     */
    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("my_clap")
    private ClapModel clapModel=null;
    /**
     * Read from "total_claps" as a double; getAverageRatingString rounds it for display.
     */
    @SerializedName("total_claps")
    private double averageRating;

    public double getAverageRating() {
        return averageRating;
        }

    public void setAverageRating(double averageRating) {
        this.averageRating = averageRating;
        }
    @SerializedName("my_rating")
    private RateModel rateModel;

    public RateModel getRateModel() {
        return rateModel;
    }

    public void setRateModel(RateModel rateModel) {
        this.rateModel = rateModel;
    }

    @SerializedName("comments_count")
    private int commentCount;

    public ClapModel getClapModel() {
        return clapModel;
    }
    @SerializedName("hashtags")
    private ArrayList<String> hashtags;
    @SerializedName("reported_by_me")
    private boolean reported_by_me;
    public void setClapModel(ClapModel clapModel) {
        this.clapModel = clapModel;
    }

    public ArrayList<String> getHashtags() {
        return hashtags;
    }

    public void setHashtags(ArrayList<String> hashtags) {
        this.hashtags = hashtags;
    }

    /**
     * Null becomes "", so share text can be built without a check.
     */
    public String getShareable_url() {
        return shareable_url == null ? "" : shareable_url;
    }

    public void setShareable_url(String shareable_url) {
        this.shareable_url = shareable_url;
    }

    public Integer getUnlike_count() {
        return unlike_count;
    }

    public void setUnlike_count(Integer unlike_count) {
        this.unlike_count = unlike_count;
    }

    public String getCreated() {
        SimpleDateFormat parseTokenDateFormat;
        // Expects date, time, six fraction digits and an ISO offset such as Z or +05:30. If
        // building this formatter throws, the fallback reads only up to the seconds, ignores any
        // trailing text, and interprets the time in the device's zone.
        try {
            parseTokenDateFormat= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX", Locale.getDefault());
        } catch (Exception e) {
            parseTokenDateFormat=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.getDefault());
        }
        // Starts at the current time, so a null or unparsable created value is shown as created
        // this instant instead of failing.
        Date createdDate = new Date();
        try {
            // The regex keeps only the first three fraction digits, e.g. ".123456+00:00" becomes
            // ".123+00:00". SimpleDateFormat reads the fraction as a millisecond count, so six
            // digits would otherwise add 123456 ms instead of 123.
            if (created != null) createdDate = parseTokenDateFormat.parse(created.replaceFirst("(\\.\\d{3})\\d+", "$1"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long now = System.currentTimeMillis();
        // An entry older than 86,400,000 ms (24 h) gets an absolute day, month and 12-hour time.
        // Anything newer, including a future time, gets a relative span at minute resolution; for
        // example, 90 minutes old reads as one hour ago.
        if((now - createdDate.getTime()) > (24*60*60*1000)){
            parseTokenDateFormat = new SimpleDateFormat("dd MMM 'at' hh:mm a", Locale.getDefault());
            return parseTokenDateFormat.format(createdDate);
        }else {
            return DateUtils.getRelativeTimeSpanString(createdDate.getTime(), now, DateUtils.MINUTE_IN_MILLIS).toString();
        }
    }

    /**
     * Returns averageRating rounded to the nearest whole number as text, with halves going up: 3.5
     * gives "4" and 3.49 gives "3".
     */
    public String getAverageRatingString() {
        double s = 5.0;
        String stars = averageRating / s * 100.0 + "--- Round-off  " + (int) Math.round(averageRating / s * 100.0);
        String number = (int) Math.round(averageRating) + "";
        return number;
    }

    public Formatted_data getFormatted_data() {
        // Returns a new empty Formatted_data when none was parsed, so chained getters do not
        // throw. That object is not stored, so each call returns a fresh one and setters called on
        // it are lost.
        return formatted_data == null ? new Formatted_data() : formatted_data;
    }

    public void setFormatted_data(Formatted_data formatted_data) {
        this.formatted_data = formatted_data;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getActivity_id() {
        // Maps a missing activity id to -1, so callers can compare it as an int without unboxing a
        // null.
        return activity_id == null ? -1 : activity_id;
    }

    public void setActivity_id(Integer activity_id) {
        this.activity_id = activity_id;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getContent_type_id() {
        return content_type_id;
    }

    public void setContent_type_id(Integer content_type_id) {
        this.content_type_id = content_type_id;
    }

    public Integer getLike_count() {
        return like_count;
    }

    public void setLike_count(Integer like_count) {
        this.like_count = like_count;
    }

    public Boolean getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(Boolean is_liked) {
        this.is_liked = is_liked;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public Boolean getFollowing() {
        return following;
    }

    public void setFollowing(Boolean following) {
        this.following = following;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isReported_by_me() {
        return reported_by_me;
    }

    public void setReported_by_me(boolean reported_by_me) {
        this.reported_by_me = reported_by_me;
    }
}
