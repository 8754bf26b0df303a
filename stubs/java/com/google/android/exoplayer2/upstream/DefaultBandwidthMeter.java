// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** A bandwidth meter. The stand-in loads nothing over the network, so it measures nothing. */
public final class DefaultBandwidthMeter implements BandwidthMeter {
    public DefaultBandwidthMeter() {
    }

    /** Builds a {@link DefaultBandwidthMeter}; the settings it is given are not kept. */
    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setInitialBitrateEstimate(long initialBitrateEstimate) {
            return this;
        }

        public Builder setResetOnNetworkTypeChange(boolean resetOnNetworkTypeChange) {
            return this;
        }

        public DefaultBandwidthMeter build() {
            return new DefaultBandwidthMeter();
        }
    }
}
