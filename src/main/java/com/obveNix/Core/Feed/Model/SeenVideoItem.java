/*
 * Holds one activity id, mapped by Gson to and from the JSON key "activity_id".
 */
package com.obveNix.Core.Feed.Model;

import com.google.gson.annotations.SerializedName;

public class SeenVideoItem {

    @SerializedName("activity_id")
    private Integer mActivityId;

    public Integer getActivityId() {
        return mActivityId;
    }

    public void setActivityId(Integer activityId) {
        mActivityId = activityId;
    }

}
