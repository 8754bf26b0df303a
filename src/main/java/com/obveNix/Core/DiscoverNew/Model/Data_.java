/*
 * Holds the data payload of a search response as Gson maps it: a list of matching users and a list
 * of tag strings, each left null when its JSON key is absent.
 */
package com.obveNix.Core.DiscoverNew.Model;

import com.obveNix.Core.Profile.Model.FollowList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data_ {

    @SerializedName("users")
    @Expose
    private List<FollowList> users = null;
    @SerializedName("tags")
    @Expose
    private List<String> tags = null;

    public List<String> getTags() {
        return tags;
    }

    public List<FollowList> getUsers() {
        return users;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUsers(List<FollowList> users) {
        this.users = users;
    }

}
