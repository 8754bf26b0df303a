// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** A bandwidth meter that starts from an initial estimate. */
public final class DefaultBandwidthMeter implements BandwidthMeter {
    private static final long DEFAULT_INITIAL_BITRATE_ESTIMATE = 1_000_000;

    private final long initialBitrateEstimate;
    private final boolean resetOnNetworkTypeChange;

    public DefaultBandwidthMeter() {
        this(DEFAULT_INITIAL_BITRATE_ESTIMATE, false);
    }

    private DefaultBandwidthMeter(long initialBitrateEstimate, boolean resetOnNetworkTypeChange) {
        this.initialBitrateEstimate = initialBitrateEstimate;
        this.resetOnNetworkTypeChange = resetOnNetworkTypeChange;
    }

    /** Builds a {@link DefaultBandwidthMeter}. */
    public static final class Builder {
        private long initialBitrateEstimate = DEFAULT_INITIAL_BITRATE_ESTIMATE;
        private boolean resetOnNetworkTypeChange;

        public Builder(Context context) {
        }

        public Builder setInitialBitrateEstimate(long initialBitrateEstimate) {
            this.initialBitrateEstimate = initialBitrateEstimate;
            return this;
        }

        public Builder setResetOnNetworkTypeChange(boolean resetOnNetworkTypeChange) {
            this.resetOnNetworkTypeChange = resetOnNetworkTypeChange;
            return this;
        }

        public DefaultBandwidthMeter build() {
            return new DefaultBandwidthMeter(initialBitrateEstimate, resetOnNetworkTypeChange);
        }
    }
}
