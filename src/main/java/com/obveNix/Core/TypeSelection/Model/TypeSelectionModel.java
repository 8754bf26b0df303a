/*
 * Carries the list of integer type ids that Gson maps to and from the JSON key user_types.
 */
package com.obveNix.Core.TypeSelection.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TypeSelectionModel {
    @SerializedName("user_types")
    ArrayList<Integer> userTypes;

    public ArrayList<Integer> getUserTypes() {
        return this.userTypes;
    }

    public void setUserTypes(ArrayList<Integer> userTypes) {
        this.userTypes = userTypes;
    }
}
