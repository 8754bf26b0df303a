/*
 * Describes one project image by its large thumbnail address and a flag for whether it is the
 * profile picture, both read by Gson and carried through a Parcel in a fixed order.
 */
package com.obveNix.Core.CoProducer.Model.GetAllProjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One image of a project.
 */
public class Images implements Parcelable {

    public static final Parcelable.Creator<Images> CREATOR = new Parcelable.Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };
    @SerializedName("image_large_thumbnail")
    @Expose
    private String image_large_thumbnail;
    /**
     * Boxed so that a missing key stays null rather than becoming false.
     */
    @SerializedName("is_profile_picture")
    @Expose
    private Boolean is_profile_picture;

    protected Images(Parcel in) {
        image_large_thumbnail = in.readString();
        // writeValue and readValue keep the Boolean's null, which a primitive boolean could not;
        // it is read second because writeToParcel writes it after the thumbnail.
        is_profile_picture = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public String getImage_large_thumbnail() {
        return image_large_thumbnail;
    }

    public Boolean getIs_profile_picture() {
        return is_profile_picture;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image_large_thumbnail);
        dest.writeValue(is_profile_picture);
    }
}
