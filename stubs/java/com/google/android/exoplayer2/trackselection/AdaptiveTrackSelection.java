// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

/** A track selection that adapts to the measured bandwidth. */
public class AdaptiveTrackSelection {
    /**
     * Makes adaptive selections, with the given bandwidth meter or the player's own. The stand-in
     * player selects no tracks, so the meter is not kept.
     */
    public static class Factory implements TrackSelection.Factory {
        public Factory() {
        }

        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
