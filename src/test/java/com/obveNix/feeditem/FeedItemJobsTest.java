package com.obveNix.feeditem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obveNix.AppRun;
import com.obveNix.Core.Contests.Model.ContestResult;
import com.obveNix.Core.Feed.CommentActivity;
import com.obveNix.Core.Feed.FeedImageFullScreenActivity;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.SignUp.Model.SignUpModel;
import com.obveNix.Core.TypeSelection.Model.TypeSelectionModel;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.networking.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Issue 22: a contest entry's own screen (like, follow, author) and its comments. */
@RunWith(RobolectricTestRunner.class)
public class FeedItemJobsTest {

    @Test
    public void imageItemFromANotificationLikesFollowsAndOpensTheAuthor() throws Exception {
        SignUpModel author = member("+919100022001", "Usha Devi");
        int item = enter("Rain on the lake #monsoon");
        member("+919100022002", "Vinod Pillai");
        FeedImageFullScreenActivity screen = openImage(item);

        assertEquals("0", ((TextView) screen.findViewById(R.id.likeCount)).getText().toString());
        screen.findViewById(R.id.layLike).performClick();
        AppRun.waitUntil(() -> activity(item).getLike_count() == 1);
        AppRun.waitUntil(() -> "1".equals(((TextView) screen.findViewById(R.id.likeCount)).getText().toString()));

        TextView follow = screen.findViewById(R.id.txtFollow);
        assertEquals(screen.getString(R.string.follow), follow.getText().toString());
        follow.performClick();
        AppRun.waitUntil(() -> screen.getString(R.string.following_).equals(follow.getText().toString()));
        assertTrue(activity(item).getFollowing());

        screen.findViewById(R.id.imgProfile).performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(author.getData().getUserId(), next.getStringExtra("user_id"));
    }

    @Test
    public void commentsOnAnItemAreAddedAndDeletedAndTheCountFollows() throws Exception {
        member("+919100022003", "Wafa Ali");
        int item = enter("Boats at dusk");
        FeedImageFullScreenActivity screen = openImage(item);
        screen.findViewById(R.id.layComment).performClick();
        CommentActivity comments = (CommentActivity) AppRun.follow();
        RecyclerView list = comments.findViewById(R.id.commentRecyclerView);

        AppRun.idleFor(1000);   // the send button ignores taps within a second of the last one
        ((TextView) comments.findViewById(R.id.commentText)).setText("Calm water");
        comments.findViewById(R.id.postbtn).performClick();
        AppRun.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(1, activity(item).getCommentCount());

        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View delete = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.deleteComment);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> comments.findViewById(R.id.no_comments).getVisibility() == View.VISIBLE);
        assertEquals(0, activity(item).getCommentCount());
    }

    @Test
    public void guestOnAnItemIsAskedToLogIn() throws Exception {
        member("+919100022004", "Xavier Paul");
        int item = enter("Market lights");
        MyDreamMoviePref.clearLoginData();
        FeedImageFullScreenActivity screen = openImage(item);
        screen.findViewById(R.id.layLike).performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, (int) activity(item).getLike_count());
    }

    // ---- helpers ----

    /** As NotificationFragment opens an image item: its details, then the full-screen image. */
    private static FeedImageFullScreenActivity openImage(int item) throws Exception {
        Results r = activity(item);
        Intent i = new Intent().putExtra("data", new Gson().toJson(r))
                .putExtra("image", r.getFormatted_data().getImage()).putExtra("title", "");
        return AppRun.start(FeedImageFullScreenActivity.class, i);
    }

    private static Results activity(int id) {
        try {
            return RetroClientService.getService().getRatedActivityDetails(id).execute().body();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** An image entry of the open image contest by the logged-in user, through the app's client. */
    private static int enter(String text) throws Exception {
        int contest = -1;
        for (ContestResult c : RetroClientService.getService().getContestList(1, "false").execute().body().getContestResults()) {
            if ("Monsoon melody".equals(c.getTitle())) contest = c.getId();
        }
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "entry.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", f.getName(), RequestBody.create(MediaType.parse("image/png"), f));
        return RetroClientService.getService().uploadPatricipationFiles(part,
                RequestBody.create(MediaType.parse("text/plain"), String.valueOf(contest)),
                RequestBody.create(MediaType.parse("text/plain"), text)).execute().body().get("id").getAsInt();
    }

    private static SignUpModel member(String phone, String name) throws Exception {
        SignUpModel user = AppRun.login(phone, name);
        TypeSelectionModel type = new TypeSelectionModel();
        type.setUserTypes(new ArrayList<>(Collections.singletonList(6)));
        ApiClient.getService().setUserType(type).execute();
        MyDreamMoviePref.setIsAudience(true);
        return user;
    }
}
