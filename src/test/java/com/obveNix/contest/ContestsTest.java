/*
 * Walks the contest screens as a user would. list() loads the contest list, and row() scrolls it
 * to a contest by title. open() and entriesScreen() tap that row into the detail or entries
 * screen. The tests check that the participate button's label and target follow each contest's
 * state, and that an offline entries screen drops its progress dialog. They also check that a
 * talent can enter with an image, text or a trimmed video, and that the winner board and
 * leaderboard fill. contestId and entriesNow query the server directly through RetroClientService,
 * so a submission is confirmed apart from the screens.
 */
package com.obveNix.contest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveNix.AppRun;
import com.obveNix.Core.Contests.ContestsListActivity;
import com.obveNix.Core.Contests.LeaderBoardActivity;
import com.obveNix.Core.Contests.TextInputActivity;
import com.obveNix.Core.Contests.Model.ContestResult;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.Core.Discover.DiscoverViewAllActivity;
import com.obveNix.Core.Feed.VideoUploadingActivity;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.VideoTrimmer.TrimmerActivity;
import com.obveNix.Core.Video_Recorder.VideoRecorderActivity;
import com.obveNix.Core.Contests.WinnerBoardActivity;
import com.obveNix.R;
import com.obveNix.app.contest.ContestDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import net.alhazmy13.mediapicker.Image.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ContestsTest {

    /** The contest list, loaded. */
    private static ContestsListActivity list() {
        // The null intent starts the list with no extras.
        ContestsListActivity a = AppRun.start(ContestsListActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.contest_list);
        // Waits for the server's first page, since the visibility checks below only hold once rows
        // exist.
        AppRun.waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        // Online with contests: neither the Retry nor the empty note shows.
        assertFalse(a.findViewById(R.id.retryTV).isShown());
        assertFalse(a.findViewById(R.id.no_items_available).isShown());
        return a;
    }

    /** Scrolls the list to the row of the contest of this title, as a user does, and returns it. */
    private static View row(ContestsListActivity list, String title) {
        RecyclerView rv = list.findViewById(R.id.contest_list);
        // Advances the clock 1100 ms before searching. The same pause comes before the participate
        // taps further down.
        AppRun.idleFor(1100);
        // Each position is scrolled into view first, because RecyclerView binds holders only for
        // rows on screen. findViewHolderForAdapterPosition returns null for an unbound row, and
        // the null check skips it.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            AppRun.idle();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && title.equals(((TextView) h.itemView.findViewById(R.id.tv_name)).getText().toString())) {
                return h.itemView;
            }
        }
        // Reached only when no bound row's name matches, so a wrong title fails here rather than
        // with a null view later.
        throw new AssertionError("no contest " + title);
    }

    /** Opens a contest's detail from the list by tapping its row. */
    private static ContestDetailsActivity open(ContestsListActivity list, String title) {
        AppRun.tap(row(list, title).findViewById(R.id.main_container));
        // The cast fails the test if the tap started any other screen.
        ContestDetailsActivity d = (ContestDetailsActivity) AppRun.follow();
        // The latest dialog right after the screen starts is taken as its loading dialog. Waiting
        // for it to close means the button already reflects the loaded contest.
        Dialog loading = ShadowDialog.getLatestDialog();
        AppRun.waitUntil(() -> !loading.isShowing());
        return d;
    }

    /** The message of the dialog last shown. */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        // android.R.id.message is the platform id of an alert dialog's message text.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Reads the participate_now label, which changes with the contest: Participate Now, Awaiting
     * Results or Winner Board in these tests.
     */
    private static String button(Activity a) {
        return ((Button) a.findViewById(R.id.participate_now)).getText().toString();
    }

    @Test
    public void detailButtonFollowsTheContestsStateAndAGuestIsAskedToLogIn() {
        ContestsListActivity list = list();
        ContestDetailsActivity open = open(list, "Monsoon melody");
        assertEquals("Participate Now", button(open));
        AppRun.idleFor(1100);
        AppRun.tap(open.findViewById(R.id.participate_now));
        // A guest who taps Participate Now gets a login dialog instead of a new screen.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.kindly_login_to_proceed_with_action), dialogText());

        assertEquals("Awaiting Results", button(open(list, "One minute story")));

        ContestDetailsActivity done = open(list, "City at night");
        assertEquals("Winner Board", button(done));
        AppRun.idleFor(1100);
        AppRun.tap(done.findViewById(R.id.participate_now));
        // getNextStartedActivity consumes the intent, so later checks see only screens started
        // after this one.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WinnerBoardActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Opens the contest's entries from its row in the list. */
    private static DiscoverViewAllActivity entriesScreen(ContestsListActivity list, String title) {
        // The label is asserted before the tap, so a row whose link text differs fails here.
        TextView entries = row(list, title).findViewById(R.id.entries_text);
        assertEquals("Entries", entries.getText().toString());
        AppRun.tap(entries);
        return (DiscoverViewAllActivity) AppRun.follow();
    }

    @Test
    public void entriesOpenedOfflineHideTheirProgress() {
        ContestsListActivity list = list();
        // Clearing the active network info makes the app see no connection from here on. The list
        // itself was loaded while still online.
        Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        entriesScreen(list, "City at night");
        AppRun.idle();
        // Offline nothing loads, so the progress dialog, which can't be cancelled, is not left on.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the contest's entries from its row in the list and returns the number shown. */
    private static int entries(ContestsListActivity list, String title) {
        RecyclerView shown = entriesScreen(list, title).findViewById(R.id.listing);
        // The count is read only after the first rows arrive, so a slow load is not taken for zero
        // entries.
        AppRun.waitUntil(() -> shown.getAdapter().getItemCount() > 0);
        return shown.getAdapter().getItemCount();
    }

    @Test
    public void entriesButtonFollowsTheContestsState() {
        ContestsListActivity list = list();
        DiscoverViewAllActivity live = entriesScreen(list, "Monsoon melody");
        // The entries screen loads its contest on its own, so the label is polled for rather than
        // read at once.
        AppRun.waitUntil(() -> button(live).equals("Participate Now"));
        AppRun.tap(live.findViewById(R.id.participate_now));
        assertEquals(ContestDetailsActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        DiscoverViewAllActivity done = entriesScreen(list, "City at night");
        AppRun.waitUntil(() -> button(done).equals("Winner Board"));
        AppRun.tap(done.findViewById(R.id.participate_now));
        assertEquals(WinnerBoardActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        // The contest's own details screen (opened by its id) shows no Retry online, and its
        // Entries row opens the entries.
        com.obveNix.Core.Contests.ContestDetailsActivity details = AppRun.start(com.obveNix.Core.Contests.ContestDetailsActivity.class,
                new Intent().putExtra("id", contestId("City at night")));
        TextView name = details.findViewById(R.id.contest_name);
        AppRun.waitUntil(() -> name.getText().length() > 0);
        assertFalse(details.findViewById(R.id.retryTV).isShown());
        AppRun.tap(details.findViewById(R.id.entries));
        assertEquals(DiscoverViewAllActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    /** The id the server gives the contest of this title. */
    private static int contestId(String title) {
        try {
            // Only page 1 of the list, fetched with "false" as the second argument, is searched. A
            // title beyond that page is reported as missing.
            for (ContestResult c : RetroClientService.getService().getContestList(1, "false").execute().body().getContestResults()) {
                if (c.getTitle().equals(title)) return c.getId();
            }
        } catch (java.io.IOException e) {
            // A network failure becomes an assertion error, so callers, including waitUntil
            // lambdas, need no throws clause.
            throw new AssertionError(e);
        }
        throw new AssertionError("no contest " + title);
    }

    /** The number of entries the server holds for the contest of this title. */
    private static int entriesNow(String title) {
        try {
            for (ContestResult c : RetroClientService.getService().getContestList(1, "false").execute().body().getContestResults()) {
                if (c.getTitle().equals(title)) {
                    // Reads only the count field from the first page of participations for the
                    // matched id.
                    return RetroClientService.getService().getAllContestParticipations(c.getId(), 1, "").execute().body().getCount();
                }
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no contest " + title);
    }

    @Test
    public void aTalentEntersWithAnImageAndWithText() throws Exception {
        AppRun.talent("+919100060001", "Image Talent");
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Granted up front, so the participate tap goes straight to the image picker, as the
        // assertion below expects.
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContestsListActivity list = list();
        ContestDetailsActivity image = open(list, "Monsoon melody");
        AppRun.idleFor(1100);
        AppRun.tap(image.findViewById(R.id.participate_now));
        // The picker must be started for a result with the picker's request code. Its intent is
        // kept so the result can be sent back to it.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(image).getNextStartedActivityForResult();
        assertEquals(ImagePicker.IMAGE_PICKER_REQUEST_CODE, picker.requestCode);
        // The same start is also queued on the application. Taking it off lets the later peek see
        // only what the upload starts.
        app.getNextStartedActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "entry.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes an 8 by 8 PNG to the cache directory, so the returned path points at a real
            // image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path goes back as a one-element ArrayList under the picker's path key.
        Shadows.shadowOf(image).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(ImagePicker.EXTRA_IMAGE_PATH, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // The dialog shown after the image is chosen has a next button, and tapping it starts the
        // upload.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.next_button));
        // The upload shows its progress until the server answers.
        Dialog upload = ShadowDialog.getLatestDialog();
        assertNotNull(upload.findViewById(R.id.donut_progress));
        assertTrue(upload.isShowing());
        // The upload dialog is checked while the request is pending. Once a new screen starts, it
        // must be closed.
        AppRun.waitUntil(() -> app.peekNextStartedActivity() != null);
        assertFalse(upload.isShowing());
        assertEquals(HomeActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertEquals("Awaiting Results", button(open(list, "Monsoon melody")));
        // At least one rather than exactly one, since this contest may already hold other entries.
        assertTrue(entries(list, "Monsoon melody") >= 1);

        ContestDetailsActivity text = open(list, "Six word story");
        AppRun.idleFor(1100);
        AppRun.tap(text.findViewById(R.id.participate_now));
        TextInputActivity input = (TextInputActivity) AppRun.follow();
        // The detail screen finishes as the text input screen opens.
        assertTrue(text.isFinishing());
        AppRun.tap(input.findViewById(R.id.submit_button));
        // Submitting with no text sends nothing, so the server count stays at zero.
        assertEquals(0, entriesNow("Six word story"));
        AppRun.type(input.findViewById(R.id.postEdittext), "Rain came, we danced anyway #monsoon");
        AppRun.tap(input.findViewById(R.id.submit_button));
        AppRun.waitUntil(() -> entriesNow("Six word story") == 1);
        // the server counts the entry before the app has its reply, and the screen closes a second after it
        AppRun.waitUntil(input::isFinishing);
        assertEquals("Awaiting Results", button(open(list, "Six word story")));

        // Share from the list: the banner is fetched, then the system's chooser is asked for.
        app.clearNextStartedActivities();
        AppRun.tap(row(list, "Six word story").findViewById(R.id.share));
        AppRun.waitUntil(() -> app.peekNextStartedActivity() != null);
        // ACTION_CHOOSER is the action of Intent.createChooser, so this confirms the system share
        // sheet was requested.
        assertEquals(Intent.ACTION_CHOOSER, app.getNextStartedActivity().getAction());
    }

    @Test
    public void aTalentEntersWithATrimmedVideo() throws Exception {
        AppRun.talent("+919100060002", "Video Talent");
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ContestsListActivity list = list();
        ContestDetailsActivity detail = open(list, "Dance in a minute");
        AppRun.idleFor(1100);
        AppRun.tap(detail.findViewById(R.id.participate_now));
        VideoRecorderActivity recorder = (VideoRecorderActivity) AppRun.follow();
        // Tapping upload_layout picks an existing clip instead of recording one.
        AppRun.tap(recorder.findViewById(R.id.upload_layout));
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(recorder).getNextStartedActivityForResult();
        // Consumes the picker's start from the application queue, so the next peek waits for the
        // trimmer.
        app.getNextStartedActivity();
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // 4096 zero bytes give the returned Uri an existing file. The bytes are not a valid
            // video.
            out.write(new byte[4096]);
        }
        Shadows.shadowOf(recorder).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        AppRun.waitUntil(() -> app.peekNextStartedActivity() != null);
        TrimmerActivity trimmer = (TrimmerActivity) AppRun.follow();
        AppRun.tap(trimmer.findViewById(R.id.btSave));
        AppRun.waitUntil(() -> app.peekNextStartedActivity() != null);
        VideoUploadingActivity upload = (VideoUploadingActivity) AppRun.follow();
        // Read with a default of 0, so a missing end extra also fails the check for 60000.
        assertEquals(60000, upload.getIntent().getIntExtra("end", 0));

        AppRun.tap(upload.findViewById(R.id.postbtn));
        // Posting with an empty caption submits nothing.
        assertEquals(0, entriesNow("Dance in a minute"));
        AppRun.type(upload.findViewById(R.id.postEdittext), "My first steps #dance");
        AppRun.tap(upload.findViewById(R.id.postbtn));
        AppRun.waitUntil(() -> app.peekNextStartedActivity() != null);
        // After posting, the app returns to the contest's detail screen. Its loading dialog is
        // awaited before the label is read.
        ContestDetailsActivity back = (ContestDetailsActivity) AppRun.follow();
        Dialog loading = ShadowDialog.getLatestDialog();
        AppRun.waitUntil(() -> !loading.isShowing());
        assertEquals("Awaiting Results", button(back));
        // Exactly one, because this contest was shown to have none before the post.
        assertEquals(1, entriesNow("Dance in a minute"));
    }

    /** Lays the list out and returns the text of the view with this id in the given row. */
    private static String rowText(RecyclerView rv, int row, int id) {
        // A spec of 0 is UNSPECIFIED mode. The explicit 20000-pixel-high layout gives room for
        // many rows, so getChildAt can reach rows past the first screenful.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 20000);
        // The child index stands for the row, which lines up with adapter position when the list
        // is laid out from its top.
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void winnerBoardAndLeaderboard() {
        ContestsListActivity list = list();
        ContestDetailsActivity done = open(list, "City at night");
        AppRun.idleFor(1100);
        AppRun.tap(done.findViewById(R.id.participate_now));
        WinnerBoardActivity board = (WinnerBoardActivity) AppRun.follow();
        RecyclerView winners = board.findViewById(R.id.winner_list);
        AppRun.waitUntil(() -> winners.getAdapter().getItemCount() > 0);
        // Four items are expected, and row 1 rather than row 0 carries the first prize.
        assertEquals(4, winners.getAdapter().getItemCount());
        assertEquals("FIRST PRIZE", rowText(winners, 1, R.id.contest_prize));
        // The expected text keeps its leading space before the rupee sign, as the row shows it.
        assertEquals(" ₹ 5000", rowText(winners, 1, R.id.prize_amount));

        // The leaderboard opens from the list screen, which is still alive beneath the winner
        // board.
        AppRun.tap(list.findViewById(R.id.leader_board));
        LeaderBoardActivity leaders = (LeaderBoardActivity) AppRun.follow();
        RecyclerView rows = leaders.findViewById(R.id.leaderRecyclerView);
        AppRun.waitUntil(() -> rows.getAdapter().getItemCount() >= 3);
        assertEquals("1", rowText(rows, 0, R.id.leaderRank));
        assertEquals("Meera Pillai", rowText(rows, 0, R.id.leaderName));
    }
}
