// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * A player that decodes nothing but keeps a real player's state: it takes a media source, goes
 * idle, buffering, ready and ended as it is prepared, played, paused, sought, stopped and released,
 * keeps the position (running on the clock while it plays) and the duration, and tells its
 * listeners, on the thread it was built on, in the order things happened.
 * Local media (file and content addresses) is checked and its duration and video size are read;
 * network media is taken as playable with an unknown duration, as nothing is loaded.
 */
public class SimpleExoPlayer implements Player {
    private interface Event<T> {
        void tell(T listener);
    }

    private final Context context;
    private final Handler handler;
    private final List<EventListener> listeners = new ArrayList<>();
    private final List<VideoListener> videoListeners = new ArrayList<>();
    private final List<AnalyticsListener> analyticsListeners = new ArrayList<>();
    private final ArrayDeque<Runnable> pendingEvents = new ArrayDeque<>();
    private final Runnable loadTask = this::finishLoading;
    private final Runnable endTask = this::reachEnd;

    private boolean tellingListeners;
    private boolean released;
    private MediaSource mediaSource;
    private boolean mediaRead;
    private boolean seekPending;
    private boolean firstFrameTold;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private int windowIndex;
    /** The position at {@link #anchorRealtimeMs}; the clock adds to it while playing. */
    private long positionMs;
    private long anchorRealtimeMs;
    private long durationMs = C.TIME_UNSET;
    private int videoWidth;
    private int videoHeight;
    private int videoRotation;

    private SimpleExoPlayer(Builder builder) {
        context = builder.context.getApplicationContext();
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        // The renderers decode nothing here, but a factory's overrides still run as they would.
        builder.renderersFactory.createRenderers(handler, null, null, null, null, null);
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    /**
     * Starts loading the source. With resetPosition it plays from the start, else from the
     * position already set. The stand-in keeps no timeline, so resetState changes nothing.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (released) {
            return;
        }
        freezePosition();
        handler.removeCallbacks(loadTask);
        handler.removeCallbacks(endTask);
        this.mediaSource = mediaSource;
        mediaRead = false;
        seekPending = false;
        firstFrameTold = false;
        if (resetPosition) {
            windowIndex = 0;
            positionMs = 0;
        }
        startLoading();
        tellPending();
    }

    /** Prepares the last source again after an error. */
    public void retry() {
        if (!released && state == STATE_IDLE && mediaSource != null) {
            prepare(mediaSource, false, false);
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        freezePosition();
        boolean wasPlaying = isPlaying();
        this.playWhenReady = playWhenReady;
        stateChanged(wasPlaying);
        tellPending();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    /** Moves to a position; a prepared player buffers there before it is ready again. */
    public void seekTo(int windowIndex, long positionMs) {
        if (released) {
            return;
        }
        freezePosition();
        this.windowIndex = windowIndex;
        this.positionMs = Math.max(0, durationMs == C.TIME_UNSET ? positionMs : Math.min(positionMs, durationMs));
        send(listeners, l -> l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK));
        if (state != STATE_IDLE) {
            seekPending = true;
            handler.removeCallbacks(loadTask);
            startLoading();
        }
        tellPending();
    }

    /** Stops playback and drops the source; the position is kept. */
    public void stop() {
        if (released) {
            return;
        }
        handler.removeCallbacks(loadTask);
        handler.removeCallbacks(endTask);
        mediaSource = null;
        mediaRead = false;
        seekPending = false;
        setState(STATE_IDLE);
        tellPending();
    }

    /** Frees the player; it takes no commands and tells no listener afterwards. */
    public void release() {
        freezePosition();
        handler.removeCallbacksAndMessages(null);
        released = true;
        mediaSource = null;
        state = STATE_IDLE;
        listeners.clear();
        videoListeners.clear();
        analyticsListeners.clear();
        pendingEvents.clear();
    }

    @Override
    public long getCurrentPosition() {
        long position = positionMs;
        if (isPlaying()) {
            position += SystemClock.elapsedRealtime() - anchorRealtimeMs;
        }
        return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    /** How far the media is loaded: all of local media, and up to the position for the rest. */
    public long getBufferedPosition() {
        return state != STATE_IDLE && durationMs != C.TIME_UNSET ? durationMs : getCurrentPosition();
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    /** The stand-in plays no sound, so the volume is not kept. */
    public void setVolume(float volume) {
    }

    /** The stand-in draws no frames, so the scaling mode is not kept. */
    public void setVideoScalingMode(int videoScalingMode) {
    }

    private boolean isPlaying() {
        return state == STATE_READY && playWhenReady;
    }

    private void freezePosition() {
        positionMs = getCurrentPosition();
        anchorRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void startLoading() {
        send(listeners, l -> l.onLoadingChanged(true));
        setState(STATE_BUFFERING);
        handler.post(loadTask);
    }

    private void finishLoading() {
        if (released || mediaSource == null) {
            return;
        }
        if (!mediaRead) {
            IOException error = readMedia(mediaSource.getUri());
            if (error != null) {
                ExoPlaybackException playbackException = ExoPlaybackException.createForSource(error);
                send(listeners, l -> l.onLoadingChanged(false));
                setState(STATE_IDLE);
                send(listeners, l -> l.onPlayerError(playbackException));
                send(analyticsListeners, l -> l.onPlayerError(playbackException));
                tellPending();
                return;
            }
            mediaRead = true;
            Timeline prepared = new Timeline(1);
            send(listeners, l -> l.onTimelineChanged(prepared, TIMELINE_CHANGE_REASON_PREPARED));
            // Tracks are always reported empty, as the stub reads none; the library reports the
            // media's tracks.
            send(listeners, l -> l.onTracksChanged(TrackGroupArray.EMPTY, new TrackSelectionArray()));
            if (videoWidth > 0 && videoHeight > 0) {
                int width = videoWidth;
                int height = videoHeight;
                int rotation = videoRotation;
                // The pixel aspect ratio is always 1 here, whereas the library gives the one read
                // from the media's format.
                send(videoListeners, l -> l.onVideoSizeChanged(width, height, rotation, 1f));
            }
        }
        send(listeners, l -> l.onLoadingChanged(false));
        if (seekPending) {
            seekPending = false;
            send(listeners, EventListener::onSeekProcessed);
        }
        boolean atEnd = durationMs != C.TIME_UNSET && positionMs >= durationMs;
        setState(atEnd ? STATE_ENDED : STATE_READY);
        if (!atEnd && videoWidth > 0 && !firstFrameTold) {
            firstFrameTold = true;
            send(videoListeners, VideoListener::onRenderedFirstFrame);
        }
        tellPending();
    }

    private void reachEnd() {
        if (!released && state == STATE_READY) {
            setState(STATE_ENDED);
            tellPending();
        }
    }

    /** Reads duration and video size of local media; returns the error when it cannot be read. */
    private IOException readMedia(Uri uri) {
        durationMs = C.TIME_UNSET;
        videoWidth = 0;
        videoHeight = 0;
        videoRotation = 0;
        String scheme = uri.getScheme();
        boolean isFile = scheme == null || "file".equals(scheme);
        if (!isFile && !"content".equals(scheme) && !"android.resource".equals(scheme)) {
            return null;
        }
        String path = uri.getPath();
        if (isFile && (path == null || !new File(path).isFile())) {
            // Here the source error is the FileNotFoundException itself; the library's file data
            // source wraps it in its own IOException.
            return new FileNotFoundException(uri.toString());
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (isFile) {
                retriever.setDataSource(path);
            } else {
                retriever.setDataSource(context, uri);
            }
            durationMs = readNumber(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION, C.TIME_UNSET);
            videoWidth = (int) readNumber(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, 0);
            videoHeight = (int) readNumber(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, 0);
            videoRotation = (int) readNumber(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, 0);
            return null;
        } catch (RuntimeException e) {
            return new IOException("Cannot read media " + uri, e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing is left to free.
            }
        }
    }

    private static long readNumber(MediaMetadataRetriever retriever, int key, long absent) {
        String value = retriever.extractMetadata(key);
        try {
            return value == null ? absent : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return absent;
        }
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        freezePosition();
        boolean wasPlaying = isPlaying();
        state = newState;
        stateChanged(wasPlaying);
    }

    private void stateChanged(boolean wasPlaying) {
        boolean ready = playWhenReady;
        int playbackState = state;
        send(listeners, l -> l.onPlayerStateChanged(ready, playbackState));
        send(analyticsListeners, l -> l.onPlayerStateChanged(ready, playbackState));
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            send(listeners, l -> l.onIsPlayingChanged(playing));
        }
        handler.removeCallbacks(endTask);
        if (playing && durationMs != C.TIME_UNSET) {
            handler.postDelayed(endTask, Math.max(0, durationMs - getCurrentPosition()));
        }
    }

    /** Queues an event for each listener there is now. */
    private <T> void send(List<T> to, Event<T> event) {
        for (T listener : new ArrayList<>(to)) {
            pendingEvents.add(() -> event.tell(listener));
        }
    }

    /** Tells the queued events in order; events queued by listeners meanwhile come after. */
    private void tellPending() {
        if (tellingListeners) {
            return;
        }
        tellingListeners = true;
        try {
            Runnable event;
            while ((event = pendingEvents.poll()) != null) {
                event.run();
            }
        } finally {
            tellingListeners = false;
        }
    }

    /** Builds a {@link SimpleExoPlayer}. */
    public static final class Builder {
        private final Context context;
        private final DefaultRenderersFactory renderersFactory;

        public Builder(Context context) {
            this(context, new DefaultRenderersFactory(context));
        }

        public Builder(Context context, DefaultRenderersFactory renderersFactory) {
            this.context = context;
            this.renderersFactory = renderersFactory;
        }

        /** The stand-in selects no tracks, so the selector is not kept. */
        public Builder setTrackSelector(TrackSelector trackSelector) {
            return this;
        }

        /** The stand-in loads nothing over the network, so the meter is not kept. */
        public Builder setBandwidthMeter(BandwidthMeter bandwidthMeter) {
            return this;
        }

        /** The stand-in buffers nothing, so the load control is not kept. */
        public Builder setLoadControl(LoadControl loadControl) {
            return this;
        }

        /**
         * This stub lets build run more than once, while the library's builder throws on a second
         * call.
         */
        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(this);
        }
    }
}
