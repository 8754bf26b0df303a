/*
 * Lists the current user's favourite sounds from the server, lets the user preview one with
 * ExoPlayer, send it to addFavMusic, or pick it by downloading it and returning it to the hosting
 * activity. Loading runs onCreateView or a refresh, then Call_Api_For_get_allsound, then
 * Parse_data, then Set_adapter, and every row tap comes back through onSoundAction, which branches
 * on the tapped view's id. Plain-string EventBus events are received only between onStart and
 * onStop: "mute_audio" stops playback and "reloadDiscover" refetches the list. The fragment is
 * also the player's listener, and the player's state changes update the play, pause, loading and
 * done views of the row stored in currentView.
 */
package com.obveNix.Core.Music.FavouriteSounds;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.obveNix.Core.Music.DiscoverSound.Sounds_GetSet;
import com.obveNix.Core.Music.RootFragment;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Acts as its own Player.EventListener; it is attached in playAudio and detached in StopPlaying
 * and onStop.
 */
public class Favourite_Sound_F extends RootFragment implements Player.EventListener {

    public static final String TAG = "Favourite_Sound_F----->";

    //variables for recyclerview
    Context context;
    View rootView;
    ArrayList<Sounds_GetSet> soundList;
    Favourite_Sound_Adapter adapter;
    RecyclerView recyclerView;

    DownloadRequest downloadRequest;
    /**
     * Holds the acc_path of the sound last started, or "none"; playAudio compares against it to
     * decide between starting a sound and clearing the state.
     */
    String currentSoundPath = "none";
    Thread audioThread;
    /**
     * The row view of the last sound passed to playAudio; the Show_ and show_ state methods change
     * visibility of its children.
     */
    View currentView;

    SwipeRefreshLayout swipeRefresh;

    /**
     * Static, so it is shared by every instance: it holds the playing sound's id, "none" when
     * stopped, and "null" after onStop.
     */
    public static String running_sound_id;

    //Audio Player
    SimpleExoPlayer player;

    /**
     * Sends the user id and music id to addFavMusic; on a successful response it reloads the whole
     * list from the server and posts "audioFav". On a non-success response or a failure it only
     * hides the dialog.
     */
    private void Call_Api_For_Fav_sound(final int position, String musicid) {

        showDialog();
        Call<JsonObject> call = RetroClientService
                .getHlsService()
                .addFavMusic(
                        MyDreamMoviePref.getUserId(),
                        musicid
                );
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    hideDialog();
                    Call_Api_For_get_allsound();

                    EventBus.getDefault().post("audioFav");

                } else {
                    hideDialog();

                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                hideDialog();

            }
        });


    }

    /**
     * Fetches the user's favourite list; the JSON body is turned back into text for Parse_data. A
     * null body becomes the text "null", which does not parse as an object and is caught there.
     */
    private void Call_Api_For_get_allsound() {
        showDialog();
        Call<JsonObject> call = RetroClientService
                .getHlsService()
                .getFavMusic(
                        MyDreamMoviePref.getUserId()
                );
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    hideDialog();

                    Parse_data(String.valueOf(response.body()));

                } else {
                    hideDialog();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                hideDialog();
            }
        });
    }

    /**
     * The done button downloads the sound and returns it; the favourite button calls addFavMusic;
     * any other view, which is the row itself, previews the sound.
     */
    private void onSoundAction(View view, final int position, final Sounds_GetSet sound) {

        if (view.getId() == R.id.done) {  //Done

            String downloadLink;
            // Any player registered for this event, including this fragment's own, is stopped
            // before the download starts.
            EventBus.getDefault().post("mute_audio");
            downloadLink = sound.acc_path;

            Down_load_mp3(sound.id, sound.sound_name, downloadLink);

        } else if (view.getId() == R.id.fav_btn) {

            Call_Api_For_Fav_sound(position, sound.id);


        } else {

            //play sound of this position
            if (audioThread != null && !audioThread.isAlive()) {
                // With POSTING delivery this fragment's StopPlaying runs inside post, so the old
                // player is released before playAudio runs. Tapping the playing row again
                // therefore ends as a stop, because playAudio then only clears the path.
                EventBus.getDefault().post("mute_audio");
                playAudio(view, sound);
            } else {
                if (audioThread == null) {
                    EventBus.getDefault().post("mute_audio");
                    playAudio(view, sound);
                }
            }
        }
    }

    /**
     * Shows a blocking progress dialog and downloads path into Variables.video_folder under the
     * name Variables.SelectedAudio_AAC. On completion it hands the activity RESULT_OK with
     * isSelected "yes", sound_name and sound_id, and then finishes the activity with a slide
     * animation. On error it only closes the dialog, so the user stays on the list. The start,
     * pause, cancel and progress listeners do nothing.
     */
    public void Down_load_mp3(final String soundId, final String soundName, String path) {

        final ProgressDialog progressbar;

        progressbar = new ProgressDialog(context);
        progressbar.setMessage("Please Wait...");
        progressbar.show();
        downloadRequest = PRDownloader.download(path, Variables.video_folder, Variables.SelectedAudio_AAC)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {

                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {

                    }
                });
        downloadRequest.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {


                progressbar.dismiss();

                Intent intent = new Intent();
                intent.putExtra("isSelected", "yes");
                intent.putExtra("sound_name", soundName);
                intent.putExtra("sound_id", soundId);

                requireActivity().setResult(Activity.RESULT_OK, intent);
                requireActivity().finish();
                requireActivity().overridePendingTransition(R.anim.in_from_top, R.anim.out_from_bottom);
            }

            @Override
            public void onError(com.downloader.Error error) {
                progressbar.dismiss();
            }
        });
    }

    /**
     * Always starts a new soundList, but builds a new adapter only when code is "200". A numeric
     * 200 also matches, since optString turns it into text. Otherwise the old adapter keeps
     * showing its old list.
     */
    public void Parse_data(String data) {
        soundList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.optString("code").equals("200")) {
                // A missing musicList throws and is caught below. The items added before that
                // point stay in soundList, but no adapter is set.
                JSONArray jsonArray_usersound = jsonObject.getJSONArray("musicList");
                for (int i = 0; i < jsonArray_usersound.length(); i++) {
                    JSONObject object = jsonArray_usersound.optJSONObject(i);
                    Sounds_GetSet item = new Sounds_GetSet();
                    item.id = object.optString("id");
                    item.acc_path = object.optString("audio_path");
                    String acc = object.optString("acc");
                    // The acc text is put straight in front of the name with no separator, so acc
                    // "A" and sound_name "Rain" display as "ARain".
                    item.sound_name = acc + object.optString("sound_name");
                    item.description = object.optString("description");
                    item.section = object.optString("section");
                    item.thum = object.optString("thum");
                    item.date_created = object.optString("created");

                    soundList.add(item);
                }
                Set_adapter();
            } else {
                hideDialog();

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each load creates a new adapter whose clicks go to onSoundAction, which rebinds every row.
     */
    public void Set_adapter() {
        adapter = new Favourite_Sound_Adapter(context, soundList, this::onSoundAction);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called when the player is ready: it hides the spinner and shows the pause and done buttons
     * on the playing row.
     */
    public void Show_Run_State() {

        if (currentView != null) {
            currentView.findViewById(R.id.loading_progress).setVisibility(View.GONE);
            currentView.findViewById(R.id.pause_btn).setVisibility(View.VISIBLE);
            currentView.findViewById(R.id.done).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reached only from the buffering callback of a player created in playAudio, which has already
     * set currentView.
     */
    public void Show_loading_state() {

        currentView.findViewById(R.id.play_btn).setVisibility(View.GONE);
        currentView.findViewById(R.id.loading_progress).setVisibility(View.VISIBLE);
    }

    /**
     * Pauses, detaches and releases the player, then resets the row and running_sound_id through
     * show_Stop_state.
     */
    public void StopPlaying() {

        if (player != null) {
            player.setPlayWhenReady(false);
            player.removeListener(this);
            player.release();
        }
        show_Stop_state();
    }

    /**
     * Passes the back press to the activity and then returns RootFragment's own result.
     */
    @Override
    public boolean onBackPressed() {

        requireActivity().onBackPressed();
        return super.onBackPressed();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_sound_list, container, false);
        // Silences any other player as soon as this list opens.
        EventBus.getDefault().post("mute_audio");
        context = getContext();
        running_sound_id = "none";
        // The downloader is initialised here, before any Down_load_mp3 call can use it.
        PRDownloader.initialize(context);

        recyclerView = rootView.findViewById(R.id.listview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.black);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The pull-to-refresh spinner is cleared at once; progress for the refetch is
                // shown through showDialog instead.
                swipeRefresh.setRefreshing(false);
                Call_Api_For_get_allsound();

            }
        });

        Call_Api_For_get_allsound();
        return rootView;
    }

    /**
     * POSTING delivery runs this handler on the posting thread, during the post call itself.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(final String str) {
        Timber.tag("EventBus Inner").v(str);

        // Other strings are ignored, including "audioFav", which this fragment posts itself.
        switch (str) {

            case "mute_audio":
                StopPlaying();
                break;
            case "reloadDiscover":
                Call_Api_For_get_allsound();

                break;
            default:

        }

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only buffering, ready and ended change the row; idle is ignored.
        switch (playbackState) {

            case Player.STATE_BUFFERING:
                Show_loading_state();
                break;
            case Player.STATE_ENDED:
                show_Stop_state();
                break;
            case Player.STATE_IDLE:
                break;
            case Player.STATE_READY:
                Show_Run_State();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration lasts only from onStart to onStop, so a stopped fragment neither stops
        // audio nor refetches in response to events.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Besides unregistering, the player is released here so a preview does not keep playing
        // once the fragment is stopped.
        EventBus.getDefault().unregister(this);


        running_sound_id = "null";
        if (player != null) {
            player.setPlayWhenReady(false);
            player.removeListener(this);
            player.release();
        }
        show_Stop_state();


    }

    /**
     * When the same acc_path is passed again, the method only clears currentSoundPath and
     * running_sound_id, relying on the earlier "mute_audio" to have stopped the player. For a
     * different sound it builds a new player, prepares it from the URL and starts it as soon as it
     * is ready, and the row's views then follow onPlayerStateChanged.
     */
    public void playAudio(View view, Sounds_GetSet sound) {

        currentView = view;

        if (currentSoundPath.equals(sound.acc_path)) {
            currentSoundPath = "none";
            running_sound_id = "none";
        } else {
            currentSoundPath = sound.acc_path;
            running_sound_id = sound.id;
            // 1. Create a default TrackSelector
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);

            // 2. Create the player
            player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);

            // Every request from this player is sent with a user agent built from the name
            // "ObveNix".
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "ObveNix"));

            ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(sound.acc_path));

            // Prepare the player with the source.
            player.prepare(videoSource);
            player.addListener(this);
            player.setPlayWhenReady(true);

        }

    }

    /**
     * Refetches each time the fragment becomes visible. The rootView check skips calls that arrive
     * before onCreateView has set up the list.
     */
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        if (this.rootView != null && isFragmentVisible_) {
            Call_Api_For_get_allsound();

        }
    }

    /**
     * Shows only the play button on the row, hides the spinner, pause and done buttons, and marks
     * nothing as running.
     */
    public void show_Stop_state() {
        if (currentView != null) {
            currentView.findViewById(R.id.play_btn).setVisibility(View.VISIBLE);
            currentView.findViewById(R.id.loading_progress).setVisibility(View.GONE);
            currentView.findViewById(R.id.pause_btn).setVisibility(View.GONE);
            currentView.findViewById(R.id.done).setVisibility(View.GONE);
        }
        running_sound_id = "none";

    }

    /**
     * These remaining player callbacks do nothing; onPlayerStateChanged is the only one that
     * changes the UI.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

        // Defers to the interface's default behaviour.
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }
}
