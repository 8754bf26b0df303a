/*
 * One named expense share with its percent, both kept as the strings Gson reads from "name" and
 * "percent", and made parcelable so it can sit inside the parceled list of Expenses. Nothing here
 * changes the values after Gson or the Parcel sets them.
 */
package com.obveNix.Core.CoProducer.Model.GetAllProjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One share of a project's expenses: its name and percent.
 */
public class Expenses_list implements Parcelable {

    public static final Parcelable.Creator<Expenses_list> CREATOR = new Parcelable.Creator<Expenses_list>() {
        @Override
        public Expenses_list createFromParcel(Parcel in) {
            return new Expenses_list(in);
        }

        @Override
        public Expenses_list[] newArray(int size) {
            return new Expenses_list[size];
        }
    };
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("percent")
    @Expose
    private String percent;

    protected Expenses_list(Parcel in) {
        // Both fields are strings, so reading them in another order would swap name and percent
        // without any error; the order must match writeToParcel.
        name = in.readString();
        percent = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getPercent() {
        return percent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(percent);
    }
}
