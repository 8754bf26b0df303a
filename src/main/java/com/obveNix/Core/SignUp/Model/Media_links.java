/*
 * Gson-mapped social link entry holding a name, a verification flag and a url whose JSON type is
 * left open.
 */
package com.obveNix.Core.SignUp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Media_links {

    @SerializedName(" is_verified")
    @Expose
    private Boolean is_verified;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Declared as Object, so Gson stores whatever the JSON holds there: a String for text, a
     * Double for a number, a map for an object, or null.
     */
    @SerializedName("url")
    @Expose
    private Object url;

    public Boolean getIs_verified() {
        return is_verified;
    }

    public String getName() {
        return name;
    }

    public Object getUrl() {
        return url;
    }

    public void setIs_verified(Boolean is_verified) {
        this.is_verified = is_verified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

}
