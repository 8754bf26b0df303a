/*
 * Holds a data string and a type string for a delete, both empty by default.
 */
package com.obveNix.Core.FeedNew;

public class EventDelete {

    String data = "", type = "";

    public String getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

}
