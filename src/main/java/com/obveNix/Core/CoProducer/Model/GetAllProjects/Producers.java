/*
 * Holds a lead producer's full name and profile picture address as read by Gson, and parcels them
 * as two strings in a fixed order. Only getters are offered, so nothing here changes the values
 * after Gson or the Parcel sets them.
 */
package com.obveNix.Core.CoProducer.Model.GetAllProjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One lead producer of a project.
 */
public class Producers implements Parcelable {

    public static final Parcelable.Creator<Producers> CREATOR = new Parcelable.Creator<Producers>() {
        @Override
        public Producers createFromParcel(Parcel in) {
            return new Producers(in);
        }

        @Override
        public Producers[] newArray(int size) {
            return new Producers[size];
        }
    };
    @SerializedName("full_name")
    @Expose
    private String full_name;
    @SerializedName("profile_pic_url")
    @Expose
    private String profile_pic_url;

    protected Producers(Parcel in) {
        // The read order must follow writeToParcel, name first and then picture address; as both
        // are strings, a mismatch would swap them silently.
        full_name = in.readString();
        profile_pic_url = in.readString();
    }

    public String getFull_name() {
        return full_name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(full_name);
        dest.writeString(profile_pic_url);
    }
}
