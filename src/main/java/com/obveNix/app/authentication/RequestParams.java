package com.obveNix.app.authentication;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RequestParams {

    /**
     * The body of a group follow: the ids of the people to follow.
     */
    public class UserIds {
        @SerializedName("user_ids")
        ArrayList<String> userIds;

        public UserIds(ArrayList<String> strings) {
            userIds = strings;
        }
    }
}
