/*
 * Carries the secondary form answers between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor reads them back in that same
 * order. CREATOR rebuilds instances through that constructor, and the no-argument constructor
 * leaves every field at its default.
 */
package com.obveNix.Core.CoProducer.Model.SecondaryForm;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A class which contains credentials which user must enter in the secondary form
 */

public class SecondaryFormCredentials implements Parcelable {

    public producers_group_membership producers_group_membership;
    public String investment_potential, source_of_fund, sources_of_fund_other, total_experience, number_of_films_produced_till_date, other_projects;
    public boolean want_to_produce;
    public String[] preferred_movie_language;
    public int[] preferred_project_type;
    public String[] preferred_movie_genre;

    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel has no field names, so
     * reordering or adding a field on one side only misreads every value after it.
     */
    public SecondaryFormCredentials(Parcel in) {
        investment_potential = in.readString();
        source_of_fund = in.readString();
        sources_of_fund_other = in.readString();
        total_experience = in.readString();
        number_of_films_produced_till_date = in.readString();
        other_projects = in.readString();
        // A boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        want_to_produce = in.readByte() != 0;
        preferred_movie_language = in.createStringArray();
        preferred_project_type = in.createIntArray();
        preferred_movie_genre = in.createStringArray();
        // A leading byte tells whether a membership follows.
        if (in.readByte() != 0) {
            // With a zero flag the membership stays null, mirroring a null membership on the write
            // side.
            producers_group_membership = new producers_group_membership();
            producers_group_membership.status = in.readByte() != 0;
            producers_group_membership.text = in.readString();
        }
    }

    public SecondaryFormCredentials() { }

    public static final Creator<SecondaryFormCredentials> CREATOR = new Creator<SecondaryFormCredentials>() {
        @Override
        public SecondaryFormCredentials createFromParcel(Parcel in) {
            return new SecondaryFormCredentials(in);
        }

        @Override
        public SecondaryFormCredentials[] newArray(int size) {
            return new SecondaryFormCredentials[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(investment_potential);
        dest.writeString(source_of_fund);
        dest.writeString(sources_of_fund_other);
        dest.writeString(total_experience);
        dest.writeString(number_of_films_produced_till_date);
        dest.writeString(other_projects);
        dest.writeByte((byte) (want_to_produce ? 1 : 0));
        dest.writeStringArray(preferred_movie_language);
        dest.writeIntArray(preferred_project_type);
        dest.writeStringArray(preferred_movie_genre);
        // Writes 1 followed by the membership's status byte and text, or only 0 when it is null,
        // so the reader knows whether to build one.
        dest.writeByte((byte) (producers_group_membership != null ? 1 : 0));
        if (producers_group_membership != null) {
            dest.writeByte((byte) (producers_group_membership.status ? 1 : 0));
            dest.writeString(producers_group_membership.text);
        }
    }
}
