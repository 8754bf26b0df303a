// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

/** The default track selector, holding the constraints tracks are chosen under. */
public class DefaultTrackSelector extends TrackSelector {
    private final TrackSelection.Factory trackSelectionFactory;
    private Parameters parameters = Parameters.DEFAULT;

    public DefaultTrackSelector() {
        this(new AdaptiveTrackSelection.Factory());
    }

    public DefaultTrackSelector(Context context) {
        this(context, new AdaptiveTrackSelection.Factory());
    }

    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }

    public DefaultTrackSelector(Context context, TrackSelection.Factory trackSelectionFactory) {
        this(trackSelectionFactory);
        this.parameters = Parameters.getDefaults(context);
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    /** Constraints for choosing tracks. */
    public static final class Parameters {
        public static final Parameters DEFAULT = new ParametersBuilder().build();

        public final int maxVideoWidth;
        public final int maxVideoHeight;
        public final int maxVideoBitrate;
        public final boolean allowVideoMixedMimeTypeAdaptiveness;
        public final boolean allowVideoNonSeamlessAdaptiveness;
        public final boolean forceHighestSupportedBitrate;

        Parameters(ParametersBuilder builder) {
            maxVideoWidth = builder.maxVideoWidth;
            maxVideoHeight = builder.maxVideoHeight;
            maxVideoBitrate = builder.maxVideoBitrate;
            allowVideoMixedMimeTypeAdaptiveness = builder.allowVideoMixedMimeTypeAdaptiveness;
            allowVideoNonSeamlessAdaptiveness = builder.allowVideoNonSeamlessAdaptiveness;
            forceHighestSupportedBitrate = builder.forceHighestSupportedBitrate;
        }

        /** The defaults for a device; the stand-in has no viewport constraint, so the same for all. */
        public static Parameters getDefaults(Context context) {
            return DEFAULT;
        }

        public ParametersBuilder buildUpon() {
            return new ParametersBuilder(this);
        }
    }

    /** Builds {@link Parameters}. */
    public static final class ParametersBuilder {
        private int maxVideoWidth = Integer.MAX_VALUE;
        private int maxVideoHeight = Integer.MAX_VALUE;
        private int maxVideoBitrate = Integer.MAX_VALUE;
        private boolean allowVideoMixedMimeTypeAdaptiveness;
        private boolean allowVideoNonSeamlessAdaptiveness;
        private boolean forceHighestSupportedBitrate;

        ParametersBuilder() {
        }

        ParametersBuilder(Parameters parameters) {
            maxVideoWidth = parameters.maxVideoWidth;
            maxVideoHeight = parameters.maxVideoHeight;
            maxVideoBitrate = parameters.maxVideoBitrate;
            allowVideoMixedMimeTypeAdaptiveness = parameters.allowVideoMixedMimeTypeAdaptiveness;
            allowVideoNonSeamlessAdaptiveness = parameters.allowVideoNonSeamlessAdaptiveness;
            forceHighestSupportedBitrate = parameters.forceHighestSupportedBitrate;
        }

        /** Limits video to standard definition, below 1280x720. */
        public ParametersBuilder setMaxVideoSizeSd() {
            maxVideoWidth = 1279;
            maxVideoHeight = 719;
            return this;
        }

        public ParametersBuilder setMaxVideoBitrate(int maxVideoBitrate) {
            this.maxVideoBitrate = maxVideoBitrate;
            return this;
        }

        public ParametersBuilder setAllowVideoMixedMimeTypeAdaptiveness(boolean allow) {
            allowVideoMixedMimeTypeAdaptiveness = allow;
            return this;
        }

        public ParametersBuilder setAllowVideoNonSeamlessAdaptiveness(boolean allow) {
            allowVideoNonSeamlessAdaptiveness = allow;
            return this;
        }

        public ParametersBuilder setForceHighestSupportedBitrate(boolean force) {
            forceHighestSupportedBitrate = force;
            return this;
        }

        public Parameters build() {
            return new Parameters(this);
        }
    }
}
