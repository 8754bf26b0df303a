// Stand-in for socialview (com.hendraanggrian.appcompat:socialview), which no registry here serves.
package com.hendraanggrian.appcompat.socialview;

/** A hashtag suggestion: its name (without '#') and how many posts carry it. */
public class Hashtag {
    private final String id;
    private final int count;

    public Hashtag(String id, int count) {
        this.id = id;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    /** The name: suggestion lists filter on it and write it in place of the typed tag. */
    @Override
    public String toString() {
        return id;
    }
}
