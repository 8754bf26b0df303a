/*
 * Carries a result for the item at one list position, with data and type strings that start out
 * empty.
 */
package com.obveNix.Core.FeedNew;

public class EventResult {

    String data = "", type = "";
    int position=0;

    public String getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(String type) {
        this.type = type;
    }
}
