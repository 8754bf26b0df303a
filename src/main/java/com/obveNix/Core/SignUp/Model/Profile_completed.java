/*
 * Gson-mapped group of five completion records, one for each section key in the JSON (co_producer,
 * get_funded, pitch_room, profile, talent_hunt). Each record gives a completed flag and its
 * unfilled field keys. Detail reaches this group through its profile_completed field.
 */
package com.obveNix.Core.SignUp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile_completed {

    /**
     * Any section absent from the JSON is left null, so check each getter's result before reading
     * completed or unfilled_fields from it.
     */
    @SerializedName("co_producer")
    @Expose
    private Co_producer co_producer;
    @SerializedName("get_funded")
    @Expose
    private Get_funded get_funded;
    @SerializedName("pitch_room")
    @Expose
    private Pitch_room pitch_room;
    @SerializedName("profile")
    @Expose
    private Profile profile;
    @SerializedName("talent_hunt")
    @Expose
    private Talent_hunt talent_hunt;

    public Co_producer getCo_producer()
    {
        return co_producer;
    }

    public Get_funded getGet_funded()
    {
        return get_funded;
    }

    public Pitch_room getPitch_room()
    {
        return pitch_room;
    }

    public Profile getProfile()
    {
        return profile;
    }

    public Talent_hunt getTalent_hunt()
    {
        return talent_hunt;
    }

    public void setCo_producer(Co_producer co_producer)
    {
        this.co_producer = co_producer;
    }

    public void setGet_funded(Get_funded get_funded)
    {
        this.get_funded = get_funded;
    }

    public void setPitch_room(Pitch_room pitch_room)
    {
        this.pitch_room = pitch_room;
    }

    public void setProfile(Profile profile)
    {
        this.profile = profile;
    }

    public void setTalent_hunt(Talent_hunt talent_hunt)
    {
        this.talent_hunt = talent_hunt;
    }

}
