/*
 * Completion record filled by Gson from the completed and unfilled_fields keys, and reached from
 * Profile_completed through its profile key.
 */
package com.obveNix.Core.SignUp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Profile
{

    /**
     * Null, not false, when the JSON omits completed; unboxing it directly then throws
     * NullPointerException.
     */
    @SerializedName("completed")
    @Expose
    private Boolean completed;
    @SerializedName("unfilled_fields")
    @Expose
    private List<String> unfilled_fields;

    public Boolean getCompleted()
    {
        return completed;
    }

    public List<String> getUnfilled_fields()
    {
        return unfilled_fields;
    }

    public void setCompleted(Boolean completed)
    {
        this.completed = completed;
    }

    public void setUnfilled_fields(List<String> unfilled_fields)
    {
        this.unfilled_fields = unfilled_fields;
    }
}
