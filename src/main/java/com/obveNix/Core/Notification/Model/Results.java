/*
 * Gson-mapped single notification: ids, verb, type, message, read flag, an Extra and a
 * NotificationObjectData. Most getters return the parsed value as is, but getCreated turns the raw
 * timestamp into display text on every call, and getType and getNotificationObjectData replace
 * null with an empty value.
 */
package com.obveNix.Core.Notification.Model;

import android.text.format.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Results {

    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("verb")
    @Expose
    private Integer verb;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("content_type")
    @Expose
    private Integer contentType;
    @SerializedName("object_id")
    @Expose
    private Integer objectId;
    @SerializedName("priority")
    @Expose
    private Integer priority;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("user")
    @Expose
    private Integer user;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("read")
    @Expose
    private Boolean read;
    @SerializedName("extra")
    @Expose
    private Extra extra;
    @SerializedName("notification_object_data")
    @Expose
    private NotificationObjectData notificationObjectData;

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public Integer getVerb() {
        return verb;
    }

    public void setVerb(Integer verb) {
        this.verb = verb;
    }

    /**
     * Picks one of three formats from the age of the timestamp. For example, a notification three
     * days old has a difference of about 259200000 ms, above one day and below seven, so it shows
     * as a weekday with a time.
     */
    public String getCreated() {
        SimpleDateFormat simpleDateFormat;
        try {
            // The fraction is read as milliseconds, so extra digits are trimmed before parsing,
            // and XXX matches an offset such as +05:30 or Z.
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX", Locale.getDefault());
        } catch (Exception e) {
            // Runs only if the constructor rejects the first pattern; this pattern has no fraction
            // or offset, so the timestamp must then match it.
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        }

        // Starts at the current time, so when parsing fails the difference is about zero and the
        // relative phrase is shown.
        Date date = new Date();
        try {
            // A null created throws NullPointerException, which this catch does not
            // handle.
            date = simpleDateFormat.parse(created.replaceFirst("(\\.\\d{3})\\d+", "$1"));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long now = System.currentTimeMillis();
        long difference = now - date.getTime();
        // 604800000 ms is seven days and 86400000 ms is one day; a difference of exactly either
        // value matches neither comparison and falls to the relative phrase.
        if (difference > 604800000) {
            return new SimpleDateFormat("dd MMM 'at' hh:mm a", Locale.getDefault()).format(date);
        } else if (difference > 86400000 && difference < 604800000) {
            return new SimpleDateFormat("EEE 'at' hh:mm a", Locale.getDefault()).format(date);
        } else {
            // Also covers future timestamps, where the difference is negative, and recent ones,
            // giving a phrase with minutes as the finest unit.
            return DateUtils.getRelativeTimeSpanString(date.getTime(), now, DateUtils.MINUTE_IN_MILLIS).toString();
        }
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getType() {
        // Never returns null, so callers can compare or switch on the result directly.
        if (type == null) {
            return "";
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getUser() {
        return user;
    }

    public void setUser(Integer user) {
        this.user = user;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Null when the key is absent; unboxing that result into a boolean throws.
     */
    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public NotificationObjectData getNotificationObjectData() {
        // Same as the thumbnail getter: a fresh unsaved empty object is returned each time the
        // field is null.
        if(notificationObjectData==null){
            return  new NotificationObjectData();
        }
        return notificationObjectData;
    }

    public void setNotificationObjectData(NotificationObjectData notificationObjectData) {
        this.notificationObjectData = notificationObjectData;
    }

}
