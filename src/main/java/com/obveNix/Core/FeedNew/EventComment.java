/*
 * Carries a comment change for one activity at one list position, with optional data and type
 * strings. It starts out with commented false, empty strings and ids of 0.
 */
package com.obveNix.Core.FeedNew;

public class EventComment {

    boolean commented = false;
    String data = "", type = "";
    int activityId,position=0;

    public int getActivityId() {
        return activityId;
    }

    /**
     * Returns the same flag as isCommented, boxed as a Boolean.
     */
    public Boolean getCommented() {
        return commented;
    }

    public String getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public boolean isCommented() {
        return commented;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setCommented(boolean commented) {
        this.commented = commented;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(String type) {
        this.type = type;
    }
}
