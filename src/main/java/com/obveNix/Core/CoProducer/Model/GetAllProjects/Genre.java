/*
 * Keeps a genre's title from the "title" key and writes it to, and reads it from, a Parcel as a
 * single string so the genre can be carried in one.
 */
package com.obveNix.Core.CoProducer.Model.GetAllProjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One genre of a project.
 */
public class Genre implements Parcelable {

    public static final Parcelable.Creator<Genre> CREATOR = new Parcelable.Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel in) {
            return new Genre(in);
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };
    @SerializedName("title")
    @Expose
    private String title;

    protected Genre(Parcel in) {
        // The only value in the Parcel; a null title written by writeString comes back as null.
        title = in.readString();
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }
}
