/*
 * Gson model for one record holding an id, created and modified strings, notes, a nested to_user
 * object and a numeric user. @SerializedName maps each JSON key to its field, and @Expose keeps
 * the field when Gson excludes fields without that annotation.
 */
package com.obveNix.Core.Settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Results {
    @SerializedName("created")
    @Expose
    private String created;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("modified")
    @Expose
    private String modified;

    @SerializedName("notes")
    @Expose
    private String notes;

    @SerializedName("to_user")
    @Expose
    private To_user to_user;

    @SerializedName("user")
    @Expose
    private Integer user;

    public String getCreated ()
    {
        // Returned exactly as received; nothing here parses it into a date.
        return created;
    }

    public void setCreated (String created)
    {
        this.created = created;
    }

    public Integer getId ()
    {
        return id;
    }

    public void setId (Integer id)
    {
        this.id = id;
    }

    public String getModified ()
    {
        return modified;
    }

    public void setModified (String modified)
    {
        this.modified = modified;
    }

    public String getNotes ()
    {
        return notes;
    }

    public void setNotes (String notes)
    {
        this.notes = notes;
    }

    public To_user getTo_user ()
    {
        return to_user;
    }

    public void setTo_user (To_user to_user)
    {
        this.to_user = to_user;
    }

    public Integer getUser ()
    {
        // May be null, like id, when the key is missing from the JSON.
        return user;
    }

    public void setUser (Integer user)
    {
        this.user = user;
    }

}
