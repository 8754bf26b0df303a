/*
 * Pairs a numeric id with a clap count, which Gson maps to the keys id and clap. As Serializable,
 * it can be stored in a Bundle or an Intent extra.
 */
package com.obveNix.Core.Profile.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClapModel implements Serializable {

    /**
     * Both values are boxed Integers, so either can be null; the constructor stores its arguments
     * as given.
     */
    @SerializedName("id")
    Integer id;

    @SerializedName("clap")
    Integer clap;

    public ClapModel(Integer id, Integer clap) {
        this.id = id;
        this.clap = clap;

    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getClap() {
        return clap;
    }

    public void setClap(Integer clap) {
        this.clap = clap;
    }
}
