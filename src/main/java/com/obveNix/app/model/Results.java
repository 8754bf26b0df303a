/*
 * Holds one feed entry as parsed by Gson, with getters that also shape values for display. Some
 * getters cover missing data: absent formatted data, user or share URL come back as a fresh empty
 * FormattedData, a fresh empty User, or an empty string. getCreated turns the server timestamp
 * into either a relative phrase or an absolute date and time. getAverageRatingString turns a
 * five-point average into a whole percentage.
 */
package com.obveNix.app.model;

import android.text.format.DateUtils;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Results {

    @SerializedName("activity_id")
    private Integer activityId;

    @SerializedName("average_ratings")
    private Double averageRatings;

    @SerializedName("comments_count")
    private Integer commentsCount;

    @SerializedName("content_type_id")
    private Integer contentTypeId;
    private String created;

    @SerializedName("data_type")
    private String dataType;

    @SerializedName("formatted_data")
    private FormattedData formattedData;
    private Integer id;
    private String message;
    private String modified;
    @SerializedName("my_rating")
    private RateModel myRating;
    @SerializedName("reported_by_me")
    private Boolean reportedByMe;

    @SerializedName("shareable_url")
    private String shareableUrl;
    private User user;

    public Integer getActivityId() {
        return activityId;
    }

    public String getAverageRatingString() {
        // Scales the five-point average to a percentage and truncates it. For example, 3.5 becomes
        // 70 and the result is "70%".
        int getRatingPercentage = (int) ((averageRatings / 5) * 100);
        return getRatingPercentage + "%";
    }

    public Double getAverageRatings() {
        return averageRatings;
    }

    public Integer getCommentsCount() {
        return commentsCount;
    }

    public String getCommentsCountString() {

        return String.valueOf(commentsCount);
    }

    public Integer getContentTypeId() {
        return contentTypeId;
    }

    public String getCreated() {

        SimpleDateFormat sdf;

        // The millisecond fraction pattern is tried first, with the plain seconds pattern used if
        // that constructor throws.
        try {
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault());
        } catch (Exception e) {
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        }

        Date date = new Date();
        try {
            // The regex cuts any longer fraction down to three digits so the SSS pattern can parse
            // it. For example, ".123456" becomes ".123". If parsing fails, date keeps its
            // current-time default.
            date = sdf.parse(created.replaceFirst("(\\.\\d{3})\\d+", "$1"));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Despite its name, this holds the current time in milliseconds, matching date.getTime().
        long seconds = System.currentTimeMillis();

        // 86400000 ms is one day. Entries older than that show an absolute day, month and time.
        // Newer ones show a relative phrase rounded to at least whole minutes.
        if (seconds - date.getTime() > 86400000) {
            sdf = new SimpleDateFormat("dd MMM 'at' hh:mm a", Locale.getDefault());
            return sdf.format(date);

        } else {
            return (DateUtils.getRelativeTimeSpanString(date.getTime(), seconds, DateUtils.MINUTE_IN_MILLIS)).toString();
        }

    }

    public String getDataType() {
        return dataType;
    }

    public FormattedData getFormattedData() {
        // A null value yields a new empty object on each call, so changes made to it are not kept
        // on this entry.
        return formattedData == null ? new FormattedData() : formattedData;
    }

    public Integer getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getModified() {
        return modified;
    }

    public RateModel getMyRating() {
        return myRating;
    }

    public Boolean getReportedByMe() {
        return reportedByMe;
    }

    public String getShareableUrl() {
        return shareableUrl == null ? "" : shareableUrl;
    }

    public User getUser() {
        // As with formatted data, a missing user gives a fresh empty User that is not stored.
        return user == null ? new User() : user;
    }
}
