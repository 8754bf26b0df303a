// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.ArrayList;

/** Makes the renderers a player is built with: a video renderer and a metadata renderer. */
public class DefaultRenderersFactory {
    public static final long DEFAULT_ALLOWED_VIDEO_JOINING_TIME_MS = 5000;
    public static final int MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY = 50;
    public static final int EXTENSION_RENDERER_MODE_OFF = 0;
    public static final int EXTENSION_RENDERER_MODE_ON = 1;

    private final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }

    public Renderer[] createRenderers(Handler eventHandler,
                                      VideoRendererEventListener videoRendererEventListener,
                                      AudioRendererEventListener audioRendererEventListener,
                                      TextOutput textRendererOutput,
                                      MetadataOutput metadataRendererOutput,
                                      DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
        // The audio, text and DRM arguments go unused, so the player gets no audio or text
        // renderer; ExoPlayer's factory also builds audio and text renderers and hands the DRM
        // manager to them.
        ArrayList<Renderer> renderers = new ArrayList<>();
        renderers.add(new MediaCodecVideoRenderer(context, MediaCodecSelector.DEFAULT,
                DEFAULT_ALLOWED_VIDEO_JOINING_TIME_MS, eventHandler, videoRendererEventListener,
                MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY));
        buildMetadataRenderers(context, metadataRendererOutput, eventHandler.getLooper(),
                EXTENSION_RENDERER_MODE_OFF, renderers);
        return renderers.toArray(new Renderer[0]);
    }

    /** Adds the metadata renderer; the stand-in has no extension renderers, whatever the mode. */
    protected void buildMetadataRenderers(Context context, MetadataOutput output, Looper outputLooper,
                                          int extensionRendererMode, ArrayList<Renderer> out) {
        out.add(new MetadataRenderer(output, outputLooper));
    }
}
