/*
 * Mutable holder for one MediaStore audio entry: display name, artist, file path and duration,
 * each kept as the string read from the cursor. Duration is millisecond text that may be null and
 * is parsed only by its reader.
 */
package com.obveNix.Core.Music.LocalSounds;

public class SoundLocal {
    private String Songname;
    private String Artistname;
    private String SongUrl;
    private String Duration;

    /**
     * The arguments are taken in the order name, artist, path, duration, matching the cursor
     * reads.
     */
    public SoundLocal(String songname, String artistname, String songurl, String duration) {
        this.Songname = songname;
        this.Artistname = artistname;
        this.SongUrl = songurl;
        this.Duration = duration;
    }

    public String getArtistname() {
        return Artistname;
    }

    public String getDuration() {
        return Duration;
    }

    public String getSongUrl() {
        return SongUrl;
    }

    public String getSongname() {
        return Songname;
    }

    public void setArtistname(String artistname) {
        Artistname = artistname;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public void setSongUrl(String songUrl) {
        SongUrl = songUrl;
    }

    public void setSongname(String songname) {
        Songname = songname;
    }
}
