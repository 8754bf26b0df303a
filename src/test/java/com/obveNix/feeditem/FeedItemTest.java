/*
 * Drives the contest entry screens under Robolectric against the app's own client. Each test
 * creates members and entries through service calls, then opens a screen with the same intent
 * extras a listing screen would pass. It taps views, then re-reads the entry from the server, so
 * each check covers both the label and the stored counts. Two helpers do the setup and reading:
 * enter finds a contest by title and uploads an entry into it, and activity re-reads an entry's
 * rated details by id. Changes are awaited with AppRun.waitUntil conditions rather than asserted
 * right after a tap.
 */
package com.obveNix.feeditem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obveNix.AppRun;
import com.obveNix.Core.Contests.Model.ContestResult;
import com.obveNix.Core.Feed.CommentActivity;
import com.obveNix.Core.Feed.FeedBlogActivity;
import com.obveNix.Core.Feed.FeedVideoActivityNew;
import com.obveNix.Core.TextActivity;
import com.obveNix.Core.Feed.FeedImageFullScreenActivity;
import com.obveNix.Core.Feed.Model.PostComment;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.SignUp.Model.SignUpModel;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** A contest entry's own screen (like, follow, author) and its comments. */
@RunWith(RobolectricTestRunner.class)
public class FeedItemTest {

    @Test
    public void imageItemFromANotificationLikesFollowsAndOpensTheAuthor() throws Exception {
        // The entry is made while this member is current, and a second member then opens it. So
        // the like and follow below come from someone other than the author, and the author's id
        // is what the profile intent must carry.
        SignUpModel author = AppRun.member("+919100022001", "Usha Devi");
        int item = enter("Rain on the lake #monsoon");
        AppRun.member("+919100022002", "Vinod Pillai");
        FeedImageFullScreenActivity screen = openImage(item);

        // A fresh entry has no likes, so the label must read "0" before the tap and "1" after it.
        assertEquals("0", ((TextView) screen.findViewById(R.id.likeCount)).getText().toString());
        AppRun.tap(screen.findViewById(R.id.layLike));
        // The server count is awaited first and the label second, so a label that changes without
        // a stored like is not enough to pass.
        AppRun.waitUntil(() -> activity(item).getLike_count() == 1);
        AppRun.waitUntil(() -> "1".equals(((TextView) screen.findViewById(R.id.likeCount)).getText().toString()));

        TextView follow = screen.findViewById(R.id.txtFollow);
        assertEquals(screen.getString(R.string.follow), follow.getText().toString());
        AppRun.tap(follow);
        AppRun.waitUntil(() -> screen.getString(R.string.following_).equals(follow.getText().toString()));
        // Following is checked on the re-read entry as well as on the label, so the server must
        // have stored it.
        assertTrue(activity(item).getFollowing());

        AppRun.tap(screen.findViewById(R.id.layShare));
        AppRun.tap(screen.findViewById(R.id.imgProfile));
        // getNextStartedActivity returns the earliest activity start not yet read. So this
        // assertion also fails if the share tap started an activity of its own before the profile
        // tap.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(author.getData().getUserId(), next.getStringExtra("user_id"));
    }

    @Test
    public void commentsOnAnItemAreAddedAndDeletedAndTheCountFollows() throws Exception {
        AppRun.member("+919100022003", "Wafa Ali");
        int item = enter("Boats at dusk");
        FeedImageFullScreenActivity screen = openImage(item);
        AppRun.tap(screen.findViewById(R.id.layComment));
        // The comment screen is reached by tapping the comment control on the image screen, not
        // started directly, so its intent is the one the image screen builds.
        CommentActivity comments = (CommentActivity) AppRun.follow();
        RecyclerView list = comments.findViewById(R.id.commentRecyclerView);

        AppRun.waitUntil(() -> comments.findViewById(R.id.no_comments).isShown());   // the first comment: no list yet
        assertEquals("No comments yet", ((TextView) comments.findViewById(R.id.no_comments)).getText().toString());
        assertFalse(comments.findViewById(R.id.retryTV).isShown());
        assertEquals("Post", ((TextView) comments.findViewById(R.id.postbtn)).getText().toString());
        AppRun.idleFor(1000);   // the send button ignores taps within a second of the last one
        AppRun.type(comments.findViewById(R.id.commentText), "Calm water");
        // A comment that can't reach the server stops the spinner and says so; the text stays.
        AppRun.unreachable(() -> {
            AppRun.tap(comments.findViewById(R.id.postbtn));
            AppRun.waitUntil(() -> comments.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        });
        assertTrue(AppRun.shows(comments, comments.getString(R.string.no_internet_connection)));
        // A second comment screen, built from a copy of the same intent, is started while the
        // server is unreachable. Its load must also end with the spinner hidden.
        AppRun.unreachable(() -> {
            CommentActivity away = AppRun.start(CommentActivity.class, new Intent(comments.getIntent()));
            AppRun.waitUntil(() -> away.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        });
        // The one-second tap guard is waited out again, because the failed post also counted as a
        // tap. This post then sends the text still in the box.
        AppRun.idleFor(1000);
        AppRun.tap(comments.findViewById(R.id.postbtn));
        // The adapter is checked for null first, because the list may have no adapter until a load
        // succeeds.
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // One post must raise the server's comment count to exactly 1.
        assertEquals(1, activity(item).getCommentCount());
        AppRun.waitUntil(() -> list.isShown());
        assertFalse(comments.findViewById(R.id.no_comments).isShown());

        // Measuring and laying out the list by hand makes it bind its rows. Without this,
        // findViewByPosition(0) has no row view to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View delete = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.deleteComment);
        // The comment was written by the current member, and the delete control must be visible on
        // their own comment.
        assertEquals(View.VISIBLE, delete.getVisibility());
        AppRun.tap(delete);
        // The delete tap must open a confirmation dialog, and only its positive button removes the
        // comment.
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppRun.tap(ask.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE));
        AppRun.waitUntil(() -> comments.findViewById(R.id.no_comments).getVisibility() == View.VISIBLE);
        assertEquals(0, activity(item).getCommentCount());
    }

    @Test
    public void guestOnAnItemIsAskedToLogIn() throws Exception {
        AppRun.member("+919100022004", "Xavier Paul");
        int item = enter("Market lights");
        // Login data is cleared after the entry exists, so the image screen opens for a guest.
        MyDreamMoviePref.clearLoginData();
        FeedImageFullScreenActivity screen = openImage(item);
        AppRun.tap(screen.findViewById(R.id.layLike));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // The cast unboxes the count so the numeric assertEquals is chosen. Comparing an int
        // literal with an Integer would match two overloads.
        assertEquals(0, (int) activity(item).getLike_count());
    }


    @Test
    public void videoTextAndBlogItemsLikeFollowAndRate() throws Exception {
        AppRun.member("+919100022005", "Yamuna Iyer");
        // The four-argument enter names the contest, file name and mime type. The file part is
        // built from whatever name is given.
        int video = enter("Dance in a minute", "dance.mp4", "video/mp4", "Steps #dance");
        // A null file name sends the entry with no file part, as text only.
        int text = enter("Six word story", null, null, "Rain came, we danced anyway.");
        AppRun.member("+919100022006", "Zubin Shah");

        // The video item as NotificationFragment opens it.
        Results v = activity(video);
        FeedVideoActivityNew player = AppRun.start(FeedVideoActivityNew.class, new Intent()
                .putExtra("url", v.getFormatted_data().getUrl()).putExtra("data", new Gson().toJson(v)));
        AppRun.tap(player.findViewById(R.id.layLike));
        AppRun.waitUntil(() -> "1".equals(((TextView) player.findViewById(R.id.likeCount)).getText().toString()));
        // One like from the second member must leave the server count at exactly 1.
        assertEquals(1, (int) activity(video).getLike_count());
        TextView follow = player.findViewById(R.id.txtFollow);
        AppRun.tap(follow);
        AppRun.waitUntil(() -> player.getString(R.string.following_).equals(follow.getText().toString()));
        assertTrue(activity(video).getFollowing());
        assertFalse(AppRun.shows(player, "Feed "));

        // Share downloads the video into the share folder, made with the app's folder on a first share.
        if (new File(Variables.appFolder).exists()) {
            try (Stream<Path> files = Files.walk(new File(Variables.appFolder).toPath())) {
                // Reverse order puts each child path before its parent directory, because
                // File.delete cannot remove a directory that still has entries.
                files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
        }
        // The share writes to storage, so the storage permission is granted before the tap.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.tap(player.findViewById(R.id.layShare));
        // The download is taken as finished once the latest dialog is no longer showing. The
        // shared file must then hold at least one byte.
        AppRun.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new File(Variables.share_folder, Variables.shared_video).length() > 0);

        // The text item as LikesFragment opens it; a clap rates it.
        Results t = activity(text);
        TextActivity page = AppRun.start(TextActivity.class, new Intent()
                .putExtra("data", new Gson().toJson(t)).putExtra("url", t.getFormatted_data().getUrl()));
        // A new text entry starts at zero claps, and the label is awaited at "0" before the tap.
        AppRun.waitUntil(() -> "0".equals(((TextView) page.findViewById(R.id.txt_tot_claps)).getText().toString()));
        AppRun.tap(page.findViewById(R.id.clapFABb));
        AppRun.waitUntil(() -> "1".equals(((TextView) page.findViewById(R.id.txt_tot_claps)).getText().toString()));
        // One clap must make the stored average rating exactly 1.0, with zero tolerance.
        assertEquals(1.0, activity(text).getAverageRating(), 0.0);
        assertFalse(AppRun.shows(page, "Feed "));

        // Back on the first of two open text screens, the comment count lands on its own label.
        Intent textItem = new Intent().putExtra("data", new Gson().toJson(t)).putExtra("url", t.getFormatted_data().getUrl());
        // The screen is built with Robolectric directly, so the test keeps the controller and can
        // pause, stop and later restart this first screen.
        org.robolectric.android.controller.ActivityController<TextActivity> first = Robolectric.buildActivity(TextActivity.class, textItem).setup();
        AppRun.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The first screen is stopped before a second opens over it, so it is not running when the
        // comment is posted.
        first.pause().stop();
        AppRun.start(TextActivity.class, textItem);
        AppRun.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        PostComment comment = new PostComment();
        comment.setComment("Short and true");
        comment.setContentType(77);
        comment.setObjectId(text);
        // The comment is posted straight through the client, not through either screen. Only a
        // reload when the first screen comes back can bring the new count in.
        RetroClientService.getService().postComment(comment).execute();
        // Restarting and resuming the stopped screen is what must refresh its comment count to
        // "1".
        first.start().resume();
        AppRun.waitUntil(() -> "1".equals(((TextView) first.get().findViewById(R.id.commentCount)).getText().toString()));

        // The blog item as LikesFragment opens it: its page in the web view.
        FeedBlogActivity blog = AppRun.start(FeedBlogActivity.class, new Intent().putExtra("blogUrl", "https://blog.obvenix.test/a"));
        // The shadow web view records the last URL loaded. The blog screen must load exactly the
        // blogUrl extra it was given.
        assertEquals("https://blog.obvenix.test/a", Shadows.shadowOf((android.webkit.WebView) blog.findViewById(R.id.feedBlogWebView)).getLastLoadedUrl());
    }

    // ---- helpers ----

    /** As NotificationFragment opens an image item: its details, then the full-screen image. */
    private static FeedImageFullScreenActivity openImage(int item) throws Exception {
        Results r = activity(item);
        // The entry is fetched fresh and serialised with Gson, so the screen starts from the
        // server's current counts. The title extra is left empty.
        Intent i = new Intent().putExtra("data", new Gson().toJson(r))
                .putExtra("image", r.getFormatted_data().getImage()).putExtra("title", "");
        return AppRun.start(FeedImageFullScreenActivity.class, i);
    }

    /**
     * Reads an entry's rated details synchronously by id. An IOException is rethrown as an
     * AssertionError so callers need no throws clause, including the waitUntil conditions.
     */
    private static Results activity(int id) {
        try {
            return RetroClientService.getService().getRatedActivityDetails(id).execute().body();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** An image entry of the open image contest by the logged-in user, through the app's client. */
    private static int enter(String text) throws Exception {
        // Image entries all go to the same contest with the same file name, "entry.png", and
        // differ only in their text.
        return enter("Monsoon melody", "entry.png", "image/png", text);
    }

    /** An entry of the named contest (a file, or text only when name is null). */
    private static int enter(String contestTitle, String name, String mime, String text) throws Exception {
        // If no contest has the title, -1 is sent as the contest id. When titles repeat, the last
        // match in the list wins.
        int contest = -1;
        for (ContestResult c : RetroClientService.getService().getContestList(1, "false").execute().body().getContestResults()) {
            if (contestTitle.equals(c.getTitle())) contest = c.getId();
        }
        // The part stays null for a text-only entry and is passed as null to the upload call.
        MultipartBody.Part part = null;
        if (name != null) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                // A few fixed bytes make the file non-empty. The same bytes are written whatever
                // the mime type.
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            }
            // The file goes under the form field "file", with the given mime type and the file's
            // own name.
            part = MultipartBody.Part.createFormData("file", f.getName(), RequestBody.create(MediaType.parse(mime), f));
        }
        // The contest id and the text go as plain-text parts. The new entry's id is read from the
        // "id" field of the response body.
        return RetroClientService.getService().uploadPatricipationFiles(part,
                RequestBody.create(MediaType.parse("text/plain"), String.valueOf(contest)),
                RequestBody.create(MediaType.parse("text/plain"), text)).execute().body().get("id").getAsInt();
    }
}
