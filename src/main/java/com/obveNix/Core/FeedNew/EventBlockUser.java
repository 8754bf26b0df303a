/*
 * Carries a block or unblock change for one user id, with optional data and type strings; it
 * starts out unblocked, with empty strings and user id 0.
 */
package com.obveNix.Core.FeedNew;

public class EventBlockUser {

    boolean blocked = false;
    String data = "", type = "";
    int userId = 0;

    public String getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
