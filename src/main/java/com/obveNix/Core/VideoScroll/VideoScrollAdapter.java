package com.obveNix.Core.VideoScroll;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Discover.Model.Participant;
import com.obveNix.R;
import com.obveNix.Utils.DownloadUtil;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;

import java.util.List;

/**
 * Plays each participant's file in its own cell, loading the media through a cache from
 * DownloadUtil.
 */
public class VideoScrollAdapter extends RecyclerView.Adapter<VideoScrollAdapter.ViewHolder> {
    private List<Participant> contests;
    Context context;
    /**
     * Holds only the player made by the most recent bind. A cell's earlier player is released when
     * that cell is bound again.
     */
    SimpleExoPlayer exoPlayer;

    private int currentWindow = 0;
    private long playbackPosition = 0;
    /**
     * These fields are never updated, so every bind starts at window 0, position 0, and plays when
     * ready.
     */
    private boolean playWhenReady = true;

    String mediaUrl;



    public VideoScrollAdapter(List<Participant> contests, Context context) {
        String s = new Gson().toJson(contests);
        this.contests = contests;
        this.context = context;


    }

    public int getItemCount() {

        return contests.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder.playerView.getPlayer() instanceof SimpleExoPlayer) {
            ((SimpleExoPlayer) holder.playerView.getPlayer()).release();
        }
        exoPlayer = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
        holder.playerView.setPlayer(exoPlayer);
        // Kept in a field, so mediaUrl reflects the last bound position.
        mediaUrl = contests.get(position).getFile();


        contests.get(position).getFile();

        Uri mp4VideoUri = Uri.parse(mediaUrl);

// Produces DataSource instances through which media data is loaded.
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "ObveNix"));
        // Reads go through the shared cache first and fall back to the default source, which sends
        // the ObveNix user agent.
        CacheDataSourceFactory dataSourceFactory = new CacheDataSourceFactory(DownloadUtil.getCache(context), defaultDataSourceFactory);
// This is the MediaSource representing the media to be played.
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mp4VideoUri);
// Prepare the player with the source.

        exoPlayer.setPlayWhenReady(playWhenReady);
        exoPlayer.seekTo(currentWindow, playbackPosition);
        // Resets the position and keeps the state, so the earlier seek is overridden and playback
        // starts from the default position.
        exoPlayer.prepare(videoSource, true, false);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_feed_video_new, parent, false);
        return new ViewHolder(view);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_view)
        PlayerView playerView;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);

        }
    }

}
