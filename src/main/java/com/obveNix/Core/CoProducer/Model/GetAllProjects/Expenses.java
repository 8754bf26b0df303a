/*
 * Carries a project's list of expense shares, filled by Gson from "expenses_list", and parcels it
 * so it can move between screens. A leading presence byte keeps null apart from an empty list
 * across the Parcel.
 */
package com.obveNix.Core.CoProducer.Model.GetAllProjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A project's expenses, one share per item.
 */
public class Expenses implements Parcelable {

    public static final Parcelable.Creator<Expenses> CREATOR = new Parcelable.Creator<Expenses>() {
        @Override
        public Expenses createFromParcel(Parcel in) {
            return new Expenses(in);
        }

        @Override
        public Expenses[] newArray(int size) {
            return new Expenses[size];
        }
    };
    @SerializedName("expenses_list")
    @Expose
    private List<Expenses_list> expenses_list;

    protected Expenses(Parcel in) {
        // 0x01 means writeToParcel found a list; readList then fills a fresh list, asking
        // Expenses_list's class loader to rebuild each item.
        if (in.readByte() == 0x01) {
            expenses_list = new ArrayList<Expenses_list>();
            in.readList(expenses_list, Expenses_list.class.getClassLoader());
        } else {
            expenses_list = null;
        }
    }

    public List<Expenses_list> getExpenses_list() {
        return expenses_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte goes first so the reader knows whether a list follows; a null list writes
        // only 0x00 and nothing after it.
        if (expenses_list == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(expenses_list);
        }
    }
}
