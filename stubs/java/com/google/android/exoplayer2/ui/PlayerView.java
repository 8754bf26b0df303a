// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.Locale;

/**
 * Shows a player: a dark picture frame, sized to the video by the resize mode, that names the
 * player's state and its position and duration. With the controller on, a tap plays or pauses and
 * the media keys play, pause, fast-forward and rewind.
 */
public class PlayerView extends FrameLayout {
    private static final int PICTURE_COLOR = 0xFF263238;

    private final AspectRatioFrameLayout contentFrame;
    private final TextView stateView;
    private final Listener listener = new Listener();
    private final Runnable updateTask = this::update;

    private Player player;
    private boolean useController = true;
    private int fastForwardIncrementMs = 15000;
    private int rewindIncrementMs = 5000;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        contentFrame = new AspectRatioFrameLayout(context);
        contentFrame.setBackgroundColor(PICTURE_COLOR);
        addView(contentFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // The frame holds only a text view naming the state and the times; ExoPlayer's PlayerView
        // draws the video frames on a surface and shows a controller with buttons instead.
        stateView = new TextView(context);
        stateView.setTextColor(Color.WHITE);
        stateView.setGravity(Gravity.CENTER);
        contentFrame.addView(stateView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the given player (or none), following its events from now on. */
    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(listener);
            if (this.player instanceof SimpleExoPlayer) {
                ((SimpleExoPlayer) this.player).removeVideoListener(listener);
            }
        }
        this.player = player;
        contentFrame.setAspectRatio(0);
        if (player != null) {
            player.addListener(listener);
            if (player instanceof SimpleExoPlayer) {
                ((SimpleExoPlayer) player).addVideoListener(listener);
            }
        }
        update();
    }

    public Player getPlayer() {
        return player;
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setFastForwardIncrementMs(int fastForwardMs) {
        fastForwardIncrementMs = fastForwardMs;
    }

    public void setRewindIncrementMs(int rewindMs) {
        rewindIncrementMs = rewindMs;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!useController || player == null) {
            return super.onTouchEvent(event);
        }
        // A tap here flips play-when-ready, while in ExoPlayer's PlayerView a tap shows or hides
        // the controller.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (useController && player != null) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
            return true;
        }
        return handled;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (useController && player != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                    return true;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    player.seekTo(player.getCurrentPosition() + fastForwardIncrementMs);
                    return true;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    player.seekTo(Math.max(0, player.getCurrentPosition() - rewindIncrementMs));
                    return true;
                default:
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        update();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(updateTask);
        super.onDetachedFromWindow();
    }

    /** Writes the state and times, again each second while the player plays. */
    private void update() {
        removeCallbacks(updateTask);
        if (player == null) {
            stateView.setText("");
            return;
        }
        int state = player.getPlaybackState();
        boolean playing = state == Player.STATE_READY && player.getPlayWhenReady();
        String name;
        if (state == Player.STATE_BUFFERING) {
            name = "Buffering";
        } else if (state == Player.STATE_READY) {
            name = playing ? "Playing" : "Paused";
        } else if (state == Player.STATE_ENDED) {
            name = "Ended";
        } else {
            name = "Idle";
        }
        long duration = player.getDuration();
        stateView.setText(name + "\n" + time(player.getCurrentPosition()) + " / "
                + (duration == C.TIME_UNSET ? "--:--" : time(duration)));
        if (playing && isAttachedToWindow()) {
            postDelayed(updateTask, 1000);
        }
    }

    private static String time(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    private final class Listener implements Player.EventListener, VideoListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            update();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            update();
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                                       float pixelWidthHeightRatio) {
            boolean turned = unappliedRotationDegrees == 90 || unappliedRotationDegrees == 270;
            float ratio = turned ? height / (width * pixelWidthHeightRatio) : width * pixelWidthHeightRatio / height;
            contentFrame.setAspectRatio(ratio);
        }
    }
}
