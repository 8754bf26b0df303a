/*
 * Gson model of a contest entry. It holds a banner image string, a numeric id and a title, each
 * read from the JSON key named in its SerializedName annotation. PrizeResult nests one of these
 * under its "contest" key.
 */
package com.obveNix.Core.Settings.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrizeContest {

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
