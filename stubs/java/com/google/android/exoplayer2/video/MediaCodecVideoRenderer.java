// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.video;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

/** Renders video decoded with MediaCodec; tells its listener of events on the given handler. */
public class MediaCodecVideoRenderer extends MediaCodecRenderer {
    private final Context context;
    private final long allowedJoiningTimeMs;
    private final Handler eventHandler;
    private final VideoRendererEventListener eventListener;
    private final int maxDroppedFramesToNotify;

    public MediaCodecVideoRenderer(Context context, MediaCodecSelector mediaCodecSelector,
                                   long allowedJoiningTimeMs, Handler eventHandler,
                                   VideoRendererEventListener eventListener, int maxDroppedFramesToNotify) {
        super(mediaCodecSelector);
        this.context = context;
        this.allowedJoiningTimeMs = allowedJoiningTimeMs;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.maxDroppedFramesToNotify = maxDroppedFramesToNotify;
    }
}
