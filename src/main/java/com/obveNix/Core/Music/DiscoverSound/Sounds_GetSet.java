/*
 * Holds one sound's fields as strings parsed from the discover response.
 */
package com.obveNix.Core.Music.DiscoverSound;

public class Sounds_GetSet {

    public String id;
    public String sound_name;
    public String section;
    public String description;
    public String thum;
    public String date_created;
    public String fav;
    public String acc_path;

}
