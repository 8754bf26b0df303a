/*
 * A Parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so it parcels as an empty record.
 */
package com.obveNix.Core.CoProducer.Model.GetAllProjects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One user committed to a project; nothing reads its fields yet.
 */
public class Commited_users implements Parcelable {

    public static final Parcelable.Creator<Commited_users> CREATOR = new Parcelable.Creator<Commited_users>() {
        @Override
        public Commited_users createFromParcel(Parcel in) {
            return new Commited_users(in);
        }

        @Override
        public Commited_users[] newArray(int size) {
            return new Commited_users[size];
        }
    };

    /**
     * Any field added to this class needs a read here that matches a write in writeToParcel, in
     * the same order.
     */
    protected Commited_users(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
