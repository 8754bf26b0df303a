/*
 * Gson model of a prize record. It pairs its own id, banner image and money amount with the
 * PrizeContest read from the nested "contest" object. Every field is a boxed number or a
 * reference, so any key missing from the JSON leaves that getter returning null.
 */
package com.obveNix.Core.Settings.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrizeResult {

@SerializedName("banner_image")
@Expose
private String banner_image;
@SerializedName("contest")
@Expose
private PrizeContest contest;
@SerializedName("id")
@Expose
private Integer id;
/**
 * Boxed, so an absent or null "money" value stays null; assigning getMoney() straight to an int
 * would throw on that case.
 */
@SerializedName("money")
@Expose
private Integer money;

public String getBanner_image() {
return banner_image;
}

public PrizeContest getContest() {
return contest;
}

public Integer getId() {
return id;
}

public Integer getMoney() {
return money;
}

public void setBanner_image(String banner_image) {
this.banner_image = banner_image;
}

public void setContest(PrizeContest contest) {
this.contest = contest;
}

public void setId(Integer id) {
this.id = id;
}

public void setMoney(Integer money) {
this.money = money;
}

}
