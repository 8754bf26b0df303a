/*
 * Carries a like change for the item at one list position: the liked flag, the new count and
 * optional data and type strings. Every field starts at false, 0 or an empty string.
 */
package com.obveNix.Core.FeedNew;

public class EventLike {

    boolean liked = false;
    String data = "", type = "";
    int likeCount = 0,position=0;

    public String getData() {
        return data;
    }

    /**
     * The getter and setter named like_count read and write the likeCount field.
     */
    public int getLike_count() {
        return likeCount;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setLike_count(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(String type) {
        this.type = type;
    }
}
