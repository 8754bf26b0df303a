/*
 * Groups completion state for five parts of a profile, each read by Gson from its own JSON key
 * into its own nested model. This class only does the grouping: getters return the nested objects
 * as stored, and a part is null when its key is absent from the JSON.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile_completed {

    @Expose
    @SerializedName("co_producer")
    private Co_producer co_producer;
    @Expose
    @SerializedName("get_funded")
    private Get_funded get_funded;
    @Expose
    @SerializedName("pitch_room")
    private Pitch_room pitch_room;
    @Expose
    @SerializedName("profile")
    private Profile profile;
    /**
     * Of the five section types, Talent_hunt is the one defined among these files; it holds a
     * completed flag and a list of unfilled field names.
     */
    @Expose
    @SerializedName("talent_hunt")
    private Talent_hunt talent_hunt;

    public Co_producer getCo_producer() {
        return co_producer;
    }

    public Get_funded getGet_funded() {
        return get_funded;
    }

    public Pitch_room getPitch_room() {
        return pitch_room;
    }

    public Profile getProfile() {
        return profile;
    }

    public Talent_hunt getTalent_hunt() {
        return talent_hunt;
    }

    public void setCo_producer(Co_producer co_producer) {
        this.co_producer = co_producer;
    }

    public void setGet_funded(Get_funded get_funded) {
        this.get_funded = get_funded;
    }

    public void setPitch_room(Pitch_room pitch_room) {
        this.pitch_room = pitch_room;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setTalent_hunt(Talent_hunt talent_hunt) {
        this.talent_hunt = talent_hunt;
    }
}
