// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

/**
 * The default track selector. The stand-in player selects no tracks, so neither the selection
 * factory nor the constraints are kept.
 */
public class DefaultTrackSelector extends TrackSelector {
    public DefaultTrackSelector() {
    }

    public DefaultTrackSelector(Context context) {
    }

    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
    }

    public DefaultTrackSelector(Context context, TrackSelection.Factory trackSelectionFactory) {
    }

    public void setParameters(Parameters parameters) {
    }

    /** Constraints for choosing tracks; the stand-in keeps none of them. */
    public static final class Parameters {
        public static final Parameters DEFAULT = new Parameters();

        Parameters() {
        }

        /** The defaults for a device; the stand-in has no viewport constraint, so the same for all. */
        public static Parameters getDefaults(Context context) {
            return DEFAULT;
        }

        public ParametersBuilder buildUpon() {
            return new ParametersBuilder();
        }
    }

    /** Builds {@link Parameters}; the constraints it is given are not kept. */
    public static final class ParametersBuilder {
        ParametersBuilder() {
        }

        /** Limits video to standard definition, below 1280x720. */
        public ParametersBuilder setMaxVideoSizeSd() {
            return this;
        }

        public ParametersBuilder setMaxVideoBitrate(int maxVideoBitrate) {
            return this;
        }

        public ParametersBuilder setAllowVideoMixedMimeTypeAdaptiveness(boolean allow) {
            return this;
        }

        public ParametersBuilder setAllowVideoNonSeamlessAdaptiveness(boolean allow) {
            return this;
        }

        public ParametersBuilder setForceHighestSupportedBitrate(boolean force) {
            return this;
        }

        public Parameters build() {
            return new Parameters();
        }
    }
}
