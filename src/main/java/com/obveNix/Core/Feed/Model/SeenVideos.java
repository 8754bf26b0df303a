/*
 * Wraps a list of SeenVideoItem entries under the JSON key "seenVideo"; the list stays null when
 * absent or never set.
 */
package com.obveNix.Core.Feed.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeenVideos {

    @SerializedName("seenVideo")
    private List<SeenVideoItem> mSeenVideo;

    public List<SeenVideoItem> getSeenVideo() {
        return mSeenVideo;
    }

    public void setSeenVideo(List<SeenVideoItem> seenVideo) {
        mSeenVideo = seenVideo;
    }

}
