package com.obveNix.Core.Profile.Photos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of a user's images, as listed by the user-image call.
 */
public class Photos {
    /**
     * No accessors are declared; Gson fills these fields by reflection.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("image")
    @Expose
    private String image;
}
