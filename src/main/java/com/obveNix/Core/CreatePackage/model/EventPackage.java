/*
 * Mutable pair of type and data strings; both start as empty strings, so the getters return a
 * non-null value unless a setter is handed null.
 */
package com.obveNix.Core.CreatePackage.model;

public class EventPackage {
    String type = "";
    String data = "";

    public String getType() {
        return type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setType(String type) {
        this.type = type;
    }


}
