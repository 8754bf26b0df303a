/*
 * Shows discover sounds grouped by category in a vertical list, previews a tapped sound with
 * ExoPlayer, and downloads a chosen sound before returning it to the calling activity as a result.
 * Call_Api_For_get_allsound fetches the catalogue, Parse_data turns the JSON into
 * Sound_catagory_Get_Set objects, and Set_adapter binds them to Sounds_Adapter, whose click
 * callback routes to download, favourite or preview. Preview state lives in player,
 * currentSoundPath and currentItemView, and the player's state callbacks switch the tapped row's
 * views. A "mute_audio" EventBus post stops any preview; between onStart and onStop the fragment
 * receives its own posts synchronously, so the stop finishes before the caller continues.
 */
package com.obveNix.Core.Music.DiscoverSound;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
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
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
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
 * Registered as the listener of each player it creates, so buffering, ready and ended states
 * update the tapped row.
 */
public class Discover_SoundList_F extends RootFragment implements Player.EventListener {


    RecyclerView recyclerView;
    ArrayList<Sound_catagory_Get_Set> categories;
    Sounds_Adapter adapter;
    SwipeRefreshLayout swipeRefreshLayout;

    SimpleExoPlayer player;
    /**
     * Static, so one value is shared by all instances: the id of the sound being previewed, or
     * "none" when nothing plays.
     */
    public static String running_sound_id;
    Context context;
    /**
     * Path of the last sound started by playaudio, or "none"; tapping the same sound again matches
     * it and turns preview off instead of restarting it.
     */
    String currentSoundPath = "none";
    /**
     * Row view of the last tapped sound; the show_* methods toggle its play, pause, progress and
     * done views.
     */
    View currentItemView;
    DownloadRequest downloadRequest;
    Thread playbackThread;
    private static final String TAG = "Discover_SoundList_F";
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_sound_list, container, false);
        context = getContext();
        // Posted before onStart registers this fragment, so only other subscribers act on this
        // first mute request.
        EventBus.getDefault().post("mute_audio");

        running_sound_id = "none";

        // PRDownloader is initialized here, before Down_load_mp3 can build a request.
        PRDownloader.initialize(context);

        categories = new ArrayList<>();

        recyclerView = rootView.findViewById(R.id.listview);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.getLayoutManager().setMeasurementCacheEnabled(false);

        // SwipeRefreshLayout
        swipeRefreshLayout = rootView.findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.black);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Clearing the path makes the next tap on the previously playing sound start it again
            // rather than toggle it off.
            currentSoundPath = "none";
            EventBus.getDefault().post("mute_audio");
            swipeRefreshLayout.setRefreshing(false);
            Call_Api_For_get_allsound();

        });


        Call_Api_For_get_allsound();

        return rootView;
    }


    // fav sound
    private void Call_Api_For_Fav_sound(final int position, final Sounds_GetSet sound) {
        // The dialog is hidden once any response or a failure arrives.
        showDialog();

        RetroClientService.getHlsService().addFavMusic(MyDreamMoviePref.getUserId(), sound.id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                hideDialog();
                // Only a successful response reloads the list, so the fav icons are redrawn from
                // the server's new fav values; other subscribers are told through
                // "reloadDiscover".
                if (response.isSuccessful()) {

                    Call_Api_For_get_allsound();
                    EventBus.getDefault().post("reloadDiscover");

                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable throwable) {

                hideDialog();

            }
        });

    }

    // get all music by call Api
    private void Call_Api_For_get_allsound() {

        // Stops any preview first, because the rows holding currentItemView are about to be
        // replaced.
        EventBus.getDefault().post("mute_audio");
        showDialog();

        RetroClientService.getHlsService().getDiscoverMusic(MyDreamMoviePref.getUserId()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {


                hideDialog();
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {

                    // The Gson body is turned back into text for org.json; a null body becomes the
                    // text "null", which the JSONObject constructor in Parse_data rejects with a
                    // JSONException that is caught there.
                    Parse_data(String.valueOf(response.body()));

                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable throwable) {

                swipeRefreshLayout.setRefreshing(false);
                hideDialog();

            }
        });

    }


    public void Down_load_mp3(final String sound_id, final String sound_name, String acc_path) {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();


        // Every sound is saved into Variables.video_folder under the same file name,
        // Variables.SelectedAudio_AAC.
        downloadRequest = PRDownloader.download(acc_path, Variables.video_folder, Variables.SelectedAudio_AAC)
                .build()
                .setOnStartOrResumeListener(() -> {

                })
                .setOnPauseListener(() -> {
                })
                .setOnCancelListener(() -> {
                })
                .setOnProgressListener(progress -> {

                });

        downloadRequest.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                progressDialog.dismiss();

                // The calling activity receives RESULT_OK with isSelected "yes" plus the sound's
                // name and id, then this activity closes with the top and bottom animations.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("isSelected", "yes");
                returnIntent.putExtra("sound_name", sound_name);
                returnIntent.putExtra("sound_id", sound_id);
                requireActivity().setResult(Activity.RESULT_OK, returnIntent);
                requireActivity().finish();
                requireActivity().overridePendingTransition(R.anim.in_from_top, R.anim.out_from_bottom);

            }

            @Override
            public void onError(com.downloader.Error error) {
                // On error only the dialog goes away; the activity stays open and no result is
                // set.
                progressDialog.dismiss();
            }
        });


    }

    //--------- parse json ---------------
    public void Parse_data(String jsonString) {
        // A fresh list is made on each call; the current adapter keeps its old list until
        // Set_adapter builds a new one, so a parse that stops early leaves the screen as it was.
        categories = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(jsonString);
            // optString turns a numeric code into text as well, so both 200 and "200" match.
            if (obj.optString("code").equals("200")) {
                JSONArray array = obj.getJSONArray("data");


                // Walks data from last to first, so categories show in reverse server order: data
                // [A, B, C] becomes [C, B, A].
                for (int i = array.length() - 1; i >= 0; i--) {
                    JSONObject jsonObject = array.getJSONObject(i);

                    JSONArray musicList = jsonObject.optJSONArray("musicList");

                    ArrayList<Sounds_GetSet> sounds = new ArrayList<>();

                    // A category without musicList gives a null array here and is left with no
                    // sounds.
                    for (int j = 0; musicList != null && j < musicList.length(); j++) {

                        JSONObject mob = musicList.optJSONObject(j);

                        Sounds_GetSet sound = new Sounds_GetSet();

                        sound.id = mob.optString("id");
                        sound.acc_path = mob.optString("audio_path");
                        // Missing keys give "" from optString, so acc "" with sound_name "Rain"
                        // yields "Rain"; when both are present they are joined with no separator.
                        sound.sound_name = mob.optString("acc") + mob.optString("sound_name");
                        sound.description = mob.optString("description");
                        sound.section = mob.optString("section");
                        sound.thum = mob.optString("thum");
                        sound.date_created = mob.optString("created");
                        sound.fav = mob.optString("fav");

                        sounds.add(sound);
                    }


                    Sound_catagory_Get_Set catagorys = new Sound_catagory_Get_Set();

                    catagorys.catagory = jsonObject.optString("category");
                    catagorys.sounds = sounds;

                    categories.add(catagorys);

                }
                Set_adapter();

            } else {
                // Any code other than "200" shows the server's msg and keeps the current list.
                Toast.makeText(context, "" + obj.optString("msg"), Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void Set_adapter() {
        adapter = new Sounds_Adapter(context, categories, (view, position, s) -> {

            String acc_path = s.acc_path;

            // Taps are routed by the clicked view's id: done downloads and returns the sound,
            // fav_btn calls the favourite API, and any other view, the row itself, previews it.
            if (view.getId() == R.id.done) {
                EventBus.getDefault().post("mute_audio");
                // Sets recording_duration and clears videopaths before the download finishes this
                // activity.
                Variables.recording_duration = 60000;
                Variables.videopaths.clear();
                Down_load_mp3(s.id, s.sound_name, s.acc_path);

            } else if (view.getId() == R.id.fav_btn) {
                Call_Api_For_Fav_sound(position, s);
            } else {
                // Preview starts only when playbackThread is null or no longer alive; the mute
                // post before it has already stopped the current player when playaudio decides
                // whether to start another.
                if (playbackThread != null && !playbackThread.isAlive()) {
                    EventBus.getDefault().post("mute_audio");
                    playaudio(view, s);
                } else if (playbackThread == null) {
                    EventBus.getDefault().post("mute_audio");
                    playaudio(view, s);
                }
            }

        });

        recyclerView.setAdapter(adapter);
    }

    public void Show_Run_State() {

        if (currentItemView != null) {
            currentItemView.findViewById(R.id.loading_progress).setVisibility(View.GONE);
            currentItemView.findViewById(R.id.pause_btn).setVisibility(View.VISIBLE);
            currentItemView.findViewById(R.id.done).setVisibility(View.VISIBLE);
        }
    }

    public void Show_loading_state() {
        // No null check here: playaudio sets currentItemView before it creates a player, so it is
        // set whenever buffering is reported.
        currentItemView.findViewById(R.id.play_btn).setVisibility(View.GONE);
        currentItemView.findViewById(R.id.loading_progress).setVisibility(View.VISIBLE);
    }

    public void StopPlaying() {

        if (player != null) {
            player.setPlayWhenReady(false);
            // Removing the listener before release keeps later state callbacks from reaching this
            // fragment's row views.
            player.removeListener(this);
            player.release();

        }

        // Runs even with no player, resetting the row and running_sound_id.
        show_Stop_state();
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // STATE_IDLE is not handled, so the row keeps whatever state it last showed.
        if (playbackState == Player.STATE_BUFFERING) {
            Show_loading_state();

        } else if (playbackState == Player.STATE_READY) {

            Show_Run_State();

        } else if (playbackState == Player.STATE_ENDED) {

            show_Stop_state();
        }

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }


    @Override
    public boolean onBackPressed() {

        // Delegates to the activity, then returns RootFragment's result.
        requireActivity().onBackPressed();
        return super.onBackPressed();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration spans onStart to onStop, so mute_audio and audioFav are acted on only while
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // show_Stop_state at the end of this method overwrites this with "none".
        running_sound_id = "null";

        if (player != null) {
            player.setPlayWhenReady(false);
            player.removeListener(this);

            player.release();

        }

        show_Stop_state();
    }


    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    /**
     * POSTING delivers on the poster's thread before post returns, which is why a mute_audio
     * posted just before playaudio has already stopped the old player.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(String data) {

        Timber.tag("EventBus Inner").v(data);

        if ("mute_audio".equals(data)) {
            StopPlaying();
        } else if ("audioFav".equals(data)) {
            Call_Api_For_get_allsound();
        }

    }

    public void playaudio(View view, Sounds_GetSet s) {

        currentItemView = view;

        // Tapping the current sound turns preview off: the earlier mute post stopped it, and
        // resetting both fields lets the next tap play it again, so taps on A go play, stop, play.
        if (currentSoundPath.equals(s.acc_path)) {
            currentSoundPath = "none";
            running_sound_id = "none";
        } else {
            currentSoundPath = s.acc_path;
            running_sound_id = s.id;

// Create a default TrackSelector
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);

            // A new player per preview; the previous one was released by StopPlaying through the
            // mute post.
            player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);


// Produces DataSource instances through which media data is loaded.
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context,
                    Util.getUserAgent(context, "ObveNix"));

            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)

                    .createMediaSource(Uri.parse(s.acc_path));


// Prepare the Player with the source.
            player.prepare(videoSource);
            player.addListener(this);
            player.setPlayWhenReady(true);
        }


    }


    /**
     * Skips the view changes when no row has been tapped yet, but clears running_sound_id in every
     * case.
     */
    public void show_Stop_state() {

        if (currentItemView != null) {

            currentItemView.findViewById(R.id.play_btn).setVisibility(View.VISIBLE);
            currentItemView.findViewById(R.id.loading_progress).setVisibility(View.GONE);
            currentItemView.findViewById(R.id.pause_btn).setVisibility(View.GONE);
            currentItemView.findViewById(R.id.done).setVisibility(View.GONE);
        }

        running_sound_id = "none";


    }

}
