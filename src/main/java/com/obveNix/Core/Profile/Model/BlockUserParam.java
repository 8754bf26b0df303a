/*
 * Holds the profile id for a block request. With no @SerializedName, Gson would write it under the
 * field name profileid.
 */
package com.obveNix.Core.Profile.Model;

public class BlockUserParam {
    String profileid;

    public BlockUserParam(String profile_id) {
        this.profileid = profile_id;
    }
}
