/*
 * Carries a follow or unfollow change for the item at one list position, with optional data and
 * type strings; it starts out not following, with position 0.
 */
package com.obveNix.Core.FeedNew;

public class EventFollow {

    boolean following = false;
    String data = "", type = "";
    int position =0;

    public String getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(String type) {
        this.type = type;
    }
}
