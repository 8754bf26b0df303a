/*
 * Holds one user's profile fields as Gson fills them from JSON and carries them between Android
 * components as a Parcelable. writeToParcel and the protected Parcel constructor walk the fields
 * in one fixed order, so they must change together. Strings go through Parcel's own null handling,
 * profile_pic and debut_year are written with writeValue and read with readValue, and id gets a
 * presence byte before its int.
 */
package com.obveNix.Core.CoProducer.Model.GetAllProjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {

    /**
     * Android finds this field by the name CREATOR and uses it to rebuild User instances and
     * arrays from a parcel.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, the only constructor the class
            // declares.
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
    @SerializedName("full_name")
    @Expose
    private String full_name;
    @SerializedName("shareable_url")
    @Expose
    private String shareable_url;
    @SerializedName("profile_pic_url_small_thumbnail")
    @Expose
    private String profile_pic_url_small_thumbnail;
    @SerializedName("profile_pic")
    @Expose
    private Profile_pic profile_pic;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("profile_pic_url")
    @Expose
    private String profile_pic_url;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives here. Callers must check the
     * runtime type before using it as a year.
     */
    @SerializedName("debut_year")
    @Expose
    private Object debut_year;
    @SerializedName("profile_pic_url_large_thumbnail")
    @Expose
    private String profile_pic_url_large_thumbnail;

    /**
     * Reads each value in the order writeToParcel wrote it, so reordering a line here without
     * changing the writer corrupts every later field.
     */
    protected User(Parcel in) {
        this.full_name = in.readString();
        this.shareable_url = in.readString();
        this.profile_pic_url_small_thumbnail = in.readString();
        // readValue returns null when a null was written, and uses Profile_pic's class loader so
        // the nested object can be rebuilt.
        this.profile_pic = (Profile_pic) in.readValue(Profile_pic.class.getClassLoader());
        this.last_name = in.readString();
        // A 0 byte means id was null and no int follows; otherwise the int is read.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        this.first_name = in.readString();
        this.profile_pic_url = in.readString();
        // Object.class.getClassLoader() is the bootstrap loader, which can rebuild platform types
        // such as String or Double that Gson may have placed in this field.
        this.debut_year = in.readValue(Object.class.getClassLoader());
        this.profile_pic_url_large_thumbnail = in.readString();
    }

    public Object getDebut_year() {
        return debut_year;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getFull_name() {
        return full_name;
    }

    public Integer getId() {
        return id;
    }

    public String getLast_name() {
        return last_name;
    }

    public Profile_pic getProfile_pic() {
        return profile_pic;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public String getProfile_pic_url_large_thumbnail() {
        return profile_pic_url_large_thumbnail;
    }

    public String getProfile_pic_url_small_thumbnail() {
        return profile_pic_url_small_thumbnail;
    }

    public String getShareable_url() {
        return shareable_url;
    }

    public void setDebut_year(Object debut_year) {
        this.debut_year = debut_year;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setProfile_pic(Profile_pic profile_pic) {
        this.profile_pic = profile_pic;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public void setProfile_pic_url_large_thumbnail(String profile_pic_url_large_thumbnail) {
        this.profile_pic_url_large_thumbnail = profile_pic_url_large_thumbnail;
    }

    public void setProfile_pic_url_small_thumbnail(String profile_pic_url_small_thumbnail) {
        this.profile_pic_url_small_thumbnail = profile_pic_url_small_thumbnail;
    }

    public void setShareable_url(String shareable_url) {
        this.shareable_url = shareable_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each field in exactly the sequence the Parcel constructor reads it.
        dest.writeString(this.full_name);
        dest.writeString(this.shareable_url);
        dest.writeString(this.profile_pic_url_small_thumbnail);
        dest.writeValue(this.profile_pic);
        dest.writeString(this.last_name);
        // id writes 0 for null, or 1 followed by the int. For example, an id of 42 writes 1 then
        // 42.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(this.first_name);
        dest.writeString(this.profile_pic_url);
        // debut_year must hold a type Parcel.writeValue can marshal, or this write throws.
        dest.writeValue(this.debut_year);
        dest.writeString(this.profile_pic_url_large_thumbnail);
    }
}
