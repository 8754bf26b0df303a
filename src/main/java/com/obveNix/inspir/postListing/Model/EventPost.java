/*
 * Holds one post entry as a type string, a data string and a position, with getters and setters;
 * both strings start empty and the position starts at zero.
 */
package com.obveNix.inspir.postListing.Model;

public class EventPost {

    public String getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    String type ="";
    String data ="";
    int position = 0;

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
