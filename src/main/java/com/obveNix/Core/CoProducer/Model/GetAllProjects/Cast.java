/*
 * Holds the user of one cast or crew entry as Gson reads it from the "user" key, and lets the
 * entry travel inside an Android Parcel. The Parcel constructor must read back exactly what
 * writeToParcel writes, in the same order.
 */
package com.obveNix.Core.CoProducer.Model.GetAllProjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cast or crew member of a project.
 */
public class Cast implements Parcelable {

    public static final Parcelable.Creator<Cast> CREATOR = new Parcelable.Creator<Cast>() {
        @Override
        public Cast createFromParcel(Parcel in) {
            return new Cast(in);
        }

        @Override
        public Cast[] newArray(int size) {
            return new Cast[size];
        }
    };
    @SerializedName("user")
    @Expose
    private User user;

    protected Cast(Parcel in) {
        // readValue rebuilds whatever writeValue stored, null included, using User's class loader
        // to find the class.
        user = (User) in.readValue(User.class.getClassLoader());
    }

    public User getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(user);
    }
}
