/*
 * Gson data holder for one contest banner: an image string, a numeric id and a title, each read
 * from the JSON key in its @SerializedName and passed through plain getters and setters with no
 * checks on the values.
 */
package com.obveNix.Core.Discover.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiscoverBanner {

    @SerializedName("banner_image")
    @Expose
    private String bannerImage;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;

    public String getBannerImage() {
        return bannerImage;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
