/*
 * Maps one entry of a blocked-users reply: the time string, and the blocked user under the JSON
 * key user. Both are left null when their keys are absent.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.SerializedName;

public class BlockListRes {

    @SerializedName("time")
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public BlockedUser getmBlockedUsers() {
        return mBlockedUsers;
    }

    public void setmBlockedUsers(BlockedUser mBlockedUsers) {
        this.mBlockedUsers = mBlockedUsers;
    }

    /**
     * Declared after its accessors. Gson binds by the SerializedName key, so field order makes no
     * difference.
     */
    @SerializedName("user")
    private BlockedUser mBlockedUsers;

}
