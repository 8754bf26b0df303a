/*
 * Exercises posts across several screens under Robolectric: creating one from the home button
 * through the upload service, refusing incomplete posts, liking and refreshing in the feed,
 * commenting on a post's page and in its sheet, and editing and deleting posts from the profile
 * and from a package's post list. Fixtures are made directly through the app's Retrofit clients
 * with newPost, createPackage and followUser. Results are checked by reading the server back with
 * detail or getUserPosts. The device gallery is replaced by the Gallery provider, and the upload
 * service is built by Robolectric and registered for binding, then handed the start intent the
 * screen sent, so uploads run inside the test. RecyclerViews are measured and laid out by hand
 * before rows are read by position.
 */
package com.obveNix.post;

import static com.obveNix.AppRun.text;
import static com.obveNix.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.obveNix.AppRun;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Profile.Model.MonthList;
import com.obveNix.Core.SubscriptionDetail.SubscriptionDetailActivity;
import com.obveNix.Core.SubscriptionFilePost.SubscriptionFilePostActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.Webservice.Uploading.RetrofitFileDeliveryService;
import com.obveNix.app.authentication.AuthenticationBaseActivity;
import com.obveNix.helper.Services.UploadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The post feed, a post's page with comments, creating, editing and deleting posts. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {

    @Test
    public void createPostFromHomeFabUploadsItAndItShowsOnTheProfile() throws Exception {
        String me = AppRun.member("+919100015001", "Nila Varma").getData().getUserId();
        // Granted up front so the post screen can read the gallery and camera without a runtime
        // prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // picture must be set before the provider answers; registering Gallery under
        // MediaStore.AUTHORITY makes the screen's MediaStore queries reach it.
        Gallery.picture = picture("sunrise.png");
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        HomeActivity home = AppRun.start(HomeActivity.class, null);
        AppRun.tap(home.findViewById(R.id.fabMenu));
        // The home button starts the post screen, and follow returns that started activity.
        SubscriptionFilePostActivity screen = (SubscriptionFilePostActivity) AppRun.follow();

        // Built and registered before the post tap, so the screen's bind finds this instance.
        ServiceController<UploadService> service = uploadService();

        type(screen, R.id.EDTtitle, "Morning light");
        type(screen, R.id.EDTdescription, "Sun over the hills #sunrise");
        AppRun.tap(row(screen.findViewById(R.id.RVimages)).findViewById(R.id.IMGimages));   // the gallery strip's picture
        AppRun.tap(screen.findViewById(R.id.bt_post));
        // The post tap only asks the system to start the service; runUpload delivers that intent
        // so the upload actually runs.
        runUpload(service);
        // Waits for the screen to finish before the member's posts are read from the server.
        AppRun.waitUntil(screen::isFinishing);

        List<MonthList> mine = RetroClientService.getPackageService().getUserPosts(me, 1).execute().body().getData().getList();
        assertEquals("Morning light", mine.get(0).getPostTitle());
        assertEquals("Sun over the hills #sunrise", mine.get(0).getPostContent());
        // sunrise appears in the description only as #sunrise, so the stored tag was taken from
        // the text.
        assertEquals("[sunrise]", String.valueOf(mine.get(0).getTags()));
    }

    @Test
    public void createPostRefusesEmptyTitleTextOrFile() throws Exception {
        AppRun.member("+919100015002", "Omana Raj");
        SubscriptionFilePostActivity screen = AppRun.start(SubscriptionFilePostActivity.class,
                new Intent().putExtra("fromPlus", true));
        assertEquals("Post", ((TextView) screen.findViewById(R.id.bt_post)).getText().toString());
        // Each tap with something missing shows a toast for the first gap in this order:
        // everything empty, then the title, then the file.
        AppRun.tap(screen.findViewById(R.id.bt_post));
        assertEquals(screen.getString(R.string.all_fileds_are_empty), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.EDTdescription, "No title");
        AppRun.tap(screen.findViewById(R.id.bt_post));
        assertEquals(screen.getString(R.string.title_should_not_empty), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.EDTtitle, "A title");
        AppRun.tap(screen.findViewById(R.id.bt_post));
        assertEquals(screen.getString(R.string.file_should_not_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedSubscribedTabShowsFollowedAuthorsPostAndLikeChangesTheCount() throws Exception {
        String author = AppRun.member("+919100015003", "Pavan Kumar").getData().getUserId();
        // The post is made as the author; the second member then follows the author so the post
        // reaches that member's subscribed tab.
        String postId = newPost("Backwater evening");
        AppRun.member("+919100015004", "Reema Thomas");
        RetroClientService.getService().followUser(author).execute();

        HomeActivity home = AppRun.start(HomeActivity.class, null);
        openFeed(home);
        RecyclerView trending = feedList(home, 0);
        // The trending page loads first, and the tab switch comes only after it has rows.
        AppRun.waitUntil(() -> trending.getAdapter().getItemCount() > 0);

        // Tab 1 is the subscribed feed, whose fragment carries the tag f1.
        selectTab(home, 1);
        RecyclerView subscribed = feedList(home, 1);
        AppRun.waitUntil(() -> subscribed.getAdapter().getItemCount() > 0);
        View row = subscribed.getLayoutManager().findViewByPosition(0);
        assertEquals("Backwater evening", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("0", ((TextView) row.findViewById(R.id.likeCount)).getText().toString());

        AppRun.tap(row.findViewById(R.id.imgLike));
        // The row is fetched again on each poll, because it can be rebound when the count changes.
        AppRun.waitUntil(() -> "1".equals(((TextView) subscribed.getLayoutManager().findViewByPosition(0).findViewById(R.id.likeCount)).getText().toString()));
        // The server count must match what the row shows, after both the like and the unlike.
        assertEquals(1, detail(postId).getLikeCount());
        AppRun.tap(subscribed.getLayoutManager().findViewByPosition(0).findViewById(R.id.imgLike));
        AppRun.waitUntil(() -> "0".equals(((TextView) subscribed.getLayoutManager().findViewByPosition(0).findViewById(R.id.likeCount)).getText().toString()));
        assertEquals(0, detail(postId).getLikeCount());

        // Pull to refresh reloads the first page.
        ((SwipeRefreshLayout.OnRefreshListener) home.getSupportFragmentManager().findFragmentByTag("f1")).onRefresh();
        // The list is emptied as soon as onRefresh runs, and it refills once the first page comes
        // back.
        assertEquals(0, subscribed.getAdapter().getItemCount());
        AppRun.waitUntil(() -> subscribed.getAdapter().getItemCount() > 0);
        // The refilled rows are not laid out in a test, so the list is measured and laid out at
        // 480 by 1600 pixels before position 0 is looked up.
        subscribed.measure(0, 0);
        subscribed.layout(0, 0, 480, 1600);
        AppRun.tap(subscribed.getLayoutManager().findViewByPosition(0).findViewById(R.id.title_layout));
        SubscriptionDetailActivity page = (SubscriptionDetailActivity) AppRun.follow();
        assertEquals("Backwater evening", ((TextView) page.findViewById(R.id.TVtitle)).getText().toString());
    }

    @Test
    public void guestOnTheFeedIsSentToLogIn() {
        // With the login data cleared the feed treats the user as a guest.
        MyDreamMoviePref.clearLoginData();
        HomeActivity home = AppRun.start(HomeActivity.class, null);
        openFeed(home);
        RecyclerView trending = feedList(home, 0);
        AppRun.waitUntil(() -> trending.getAdapter().getItemCount() > 0);
        // Emptied so that each assertStarted below reads only the start caused by the matching
        // guest tap.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // The disabled tab area, the like button and a post's title each ask a guest to log in,
        // and each yes starts the authentication screen.
        AppRun.tap(home.findViewById(R.id.TVdisableTabclick));
        answerYesToLogIn();
        AppRun.tap(trending.getLayoutManager().findViewByPosition(0).findViewById(R.id.imgLike));
        answerYesToLogIn();
        AppRun.tap(trending.getLayoutManager().findViewByPosition(0).findViewById(R.id.title_layout));
        answerYesToLogIn();
    }

    @Test
    public void postPageAddsAndDeletesOwnComment() throws Exception {
        AppRun.member("+919100015005", "Sona Mathew");
        String postId = newPost("Harbour at dawn");
        SubscriptionDetailActivity page = AppRun.start(SubscriptionDetailActivity.class,
                new Intent().putExtra("data", new Gson().toJson(detail(postId))));
        RecyclerView comments = page.findViewById(R.id.mRecyclerView);

        // The comment progress bar turning GONE marks the end of the first comment load.
        AppRun.waitUntil(() -> page.findViewById(R.id.PBcomment).getVisibility() == View.GONE);
        assertTrue(AppRun.showsExactly(page.findViewById(R.id.noCommentLayout), "No comments yet"));
        assertTrue(page.findViewById(R.id.noCommentLayout).isShown());
        type(page, R.id.EDTcomment, "Lovely colours");
        AppRun.tap(page.findViewById(R.id.IMGsend));
        AppRun.waitUntil(() -> comments.getAdapter().getItemCount() == 1);
        // The new row is not laid out until the list is measured and laid out by hand.
        comments.measure(0, 0);
        comments.layout(0, 0, 480, 800);
        assertEquals("1", ((TextView) page.findViewById(R.id.commentCount)).getText().toString());
        assertEquals(1, detail(postId).getCommentCount());
        assertFalse(page.findViewById(R.id.noCommentLayout).isShown());

        AppRun.tap(comments.getLayoutManager().findViewByPosition(0).findViewById(R.id.deleteComment));
        // Deleting a comment asks first; the positive button confirms.
        AppRun.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        AppRun.waitUntil(() -> comments.getAdapter().getItemCount() == 0);
        assertEquals("0", ((TextView) page.findViewById(R.id.commentCount)).getText().toString());
        assertEquals(0, detail(postId).getCommentCount());

        // The comment icon opens the post's comment sheet, which posts and deletes a comment too.
        AppRun.tap(page.findViewById(R.id.layComment));
        // Lets the sheet's DialogFragment be added under the tag "comments" before it is looked
        // up.
        AppRun.idle();
        // The sheet's views live in its dialog's window, so they are reached through its decor
        // view and not through the activity.
        View sheet = ((androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag("comments")).getDialog().getWindow().getDecorView();
        RecyclerView list = sheet.findViewById(R.id.commentRecyclerView);
        AppRun.waitUntil(() -> sheet.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertTrue(sheet.findViewById(R.id.commentLayout).isShown());
        assertFalse(sheet.findViewById(R.id.retryTV).isShown());
        AppRun.type(sheet.findViewById(R.id.commentText), "Soft light");
        AppRun.tap(sheet.findViewById(R.id.postbtn));
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // commentLayout shows while the sheet has no comments and hides once one is posted.
        assertFalse(sheet.findViewById(R.id.commentLayout).isShown());
        assertEquals(1, detail(postId).getCommentCount());
        AppRun.tap(row(list).findViewById(R.id.deleteComment));
        AppRun.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, detail(postId).getCommentCount());

        // The picture opens full screen, and share asks the system's chooser for the post's link.
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).clearNextStartedActivities();
        AppRun.tap(page.findViewById(R.id.IMGthumb));
        Intent full = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(com.obveNix.Core.SubscriptionDetail.ImageFullscreenActivity.class.getName(), full.getComponent().getClassName());
        // The returned intent is also used to start the full-screen activity, checking that it
        // opens with what the page sent.
        AppRun.start(com.obveNix.Core.SubscriptionDetail.ImageFullscreenActivity.class, full);
        AppRun.tap(page.findViewById(R.id.IMGshare));
        // Share starts the system chooser, so only the action of the started intent is checked.
        assertEquals(Intent.ACTION_CHOOSER, Shadows.shadowOf(app).getNextStartedActivity().getAction());

        // A video full screen: a tap on either side of the picture seeks and shows that side's button.
        com.obveNix.Core.SubscriptionDetail.VideoFullscreenActivity video = AppRun.start(com.obveNix.Core.SubscriptionDetail.VideoFullscreenActivity.class,
                new Intent().putExtra("data", "{\"attachment\":[{\"mimeType\":\"video/mp4\",\"url\":\"http://127.0.0.1:9/clip.mp4\"}]}"));
        // The video screen gets a one-attachment JSON under "data", so it has a video without any
        // post on the server.
        AppRun.tap(video.findViewById(R.id.LAYNext));
        assertTrue(video.findViewById(R.id.BTNnext).isShown());
        AppRun.tap(video.findViewById(R.id.LAYprevious));
        assertTrue(video.findViewById(R.id.BTNprevious).isShown());
    }

    @Test
    public void commentSheetPagesOnAfterTheUserLeavesAndComesBack() throws Exception {
        AppRun.member("+919100015009", "Wren Paul");
        String postId = newPost("Quiet lake");
        // 25 comments are more than one page: the sheet first holds 20 and reaches 25 only after
        // the next page is loaded.
        for (int i = 1; i <= 25; i++) {
            RetroClientService.getPackageService().postCommentForSubscription(postId, "Note " + i).execute();
        }
        AppRun.server();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // Built through an ActivityController rather than AppRun.start, so the test can later
        // drive the activity's pause, stop, start and resume.
        org.robolectric.android.controller.ActivityController<SubscriptionDetailActivity> screen = Robolectric.buildActivity(
                SubscriptionDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubscriptionDetailActivity.class)
                        .putExtra("data", new Gson().toJson(detail(postId)))).setup();
        SubscriptionDetailActivity page = screen.get();
        AppRun.waitUntil(() -> page.findViewById(R.id.PBcomment).getVisibility() == View.GONE);
        // A post screen of an earlier test, never stopped here as the system would stop it, still
        // holds the shared sheet.
        java.lang.reflect.Field shared = com.obveNix.Core.SubscriptionDetail.FragmentPostCommentDialog.class.getDeclaredField("instance");
        shared.setAccessible(true);
        // Clearing the static instance makes the tap below create a new sheet for this page.
        shared.set(null, null);
        AppRun.tap(page.findViewById(R.id.layComment));
        AppRun.idle();
        View sheet = ((androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag("comments")).getDialog().getWindow().getDecorView();
        RecyclerView list = sheet.findViewById(R.id.commentRecyclerView);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 20);

        // The user goes to another app and comes back, then scrolls to the end of the comments.
        screen.pause().stop().start().resume();
        AppRun.idle();
        list.measure(0, 0);
        // Lays the list out 400 pixels high and then scrolls far past its end, so the list's
        // scroll handling asks for the next page.
        list.layout(0, 0, 480, 400);
        list.scrollBy(0, 100000);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 25);
    }

    @Test
    public void ownPostOnTheProfileIsEditedAndDeleted() throws Exception {
        String me = AppRun.member("+919100015007", "Uma Shankar").getData().getUserId();
        String postId = newPost("Old title");
        // ownPosts returns once at least one row has loaded, here the post just made.
        RecyclerView posts = ownPosts();

        // Edit through the row's menu: the post screen in edit mode, then the upload service.
        ServiceController<UploadService> service = uploadService();
        menu(posts, R.id.TVedit);
        SubscriptionFilePostActivity screen = (SubscriptionFilePostActivity) AppRun.follow();
        // In edit mode the title is filled from the post and the button reads update_post.
        assertEquals("Old title", ((TextView) screen.findViewById(R.id.EDTtitle)).getText().toString());
        type(screen, R.id.EDTtitle, "New title");
        assertEquals(screen.getString(R.string.update_post), ((TextView) screen.findViewById(R.id.bt_post)).getText().toString());
        AppRun.tap(screen.findViewById(R.id.bt_post));
        runUpload(service);
        AppRun.waitUntil(screen::isFinishing);
        // The profile row updates after the upload, and the server holds the new title.
        AppRun.waitUntil(() -> "New title".equals(((TextView) row(posts).findViewById(R.id.title)).getText().toString()));
        assertEquals("New title", detail(postId).getPostTitle());

        // Counted first, so the wait after the delete is for exactly one row fewer.
        int before = posts.getAdapter().getItemCount();
        menu(posts, R.id.TVdelete);
        AppRun.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        AppRun.waitUntil(() -> posts.getAdapter().getItemCount() == before - 1);
        // Only the first page of the member's posts is checked for the deleted id.
        for (MonthList p : RetroClientService.getPackageService().getUserPosts(me, 1).execute().body().getData().getList()) {
            assertFalse(postId.equals(p.getId()));
        }
    }


    @Test
    public void editOfAPostDeletedMeanwhileEndsWithTheUploadErrorNotice() throws Exception {
        AppRun.member("+919100015010", "Xena Lobo");
        String postId = newPost("Short lived");
        RecyclerView posts = ownPosts();
        ServiceController<UploadService> service = uploadService();
        menu(posts, R.id.TVedit);
        SubscriptionFilePostActivity screen = (SubscriptionFilePostActivity) AppRun.follow();

        // The post is deleted elsewhere before the edit goes; the server refuses the edit.
        RetroClientService.getPackageService().doDelete(postId).execute();
        AppRun.tap(screen.findViewById(R.id.bt_post));
        runUpload(service);
        android.app.NotificationManager notices = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        // Polls for the notification the service posts under id 101, then checks its title against
        // file_uploading_error.
        AppRun.waitUntil(() -> Shadows.shadowOf(notices).getNotification(101) != null);
        assertEquals(screen.getString(R.string.file_uploading_error),
                Shadows.shadowOf(notices).getNotification(101).extras.getString(android.app.Notification.EXTRA_TITLE));
    }

    @Test
    public void packagePostIsListedAndDeletedOnThePackagePostsScreen() throws Exception {
        AppRun.member("+919100015008", "Vani Krishnan");
        // The package is created straight through the service, and its id is taken from the
        // result.
        String pkg = RetroClientService.getPackageService().createPackage(text(MyDreamMoviePref.getUserId()), text("Daily sketches"),
                text("Sketches"), text("PERSONAL"), text("MONTHLY"), text(""), text("0"), null,
                false, text("0"), false, text("0"), false, text(""), text("")).execute().body().getResult().get_id();
        File f = new File(picture("sketch.png"));
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("postTitle", text("Sketch one"));
        map.put("postContent", text("Pencil #sketch"));
        // privacy "package" together with the package id ties the post to that package, so it is
        // listed on the package's post screen.
        map.put("privacy", text("package"));
        map.put("package", text(pkg));
        RetrofitFileDeliveryService.getFileDeliveryService().subscriptionCreatePost(MultipartBody.Part.createFormData("attachment",
                f.getName(), RequestBody.create(MediaType.parse("image/png"), f)), map).execute();

        com.obveNix.Core.Profile.Subscription.MonthlySubscriptionActivity screen = AppRun.start(
                com.obveNix.Core.Profile.Subscription.MonthlySubscriptionActivity.class, new Intent().putExtra("package_id", pkg));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Sketch one", ((TextView) row(list).findViewById(R.id.title)).getText().toString());
        assertFalse(screen.findViewById(R.id.no_item_container).isShown());
        // Share and comment are tapped before the menu; only the delete's result is checked.
        AppRun.tap(row(list).findViewById(R.id.layShare));
        AppRun.tap(row(list).findViewById(R.id.layComment));
        AppRun.tap(row(list).findViewById(R.id.menu));
        android.widget.ListView items = (android.widget.ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A click at position 1 picks the menu's second entry, which deletes the post here.
        items.performItemClick(null, 1, 1);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // The server's list of posts for the package is empty as well.
        assertEquals(0, RetroClientService.getPackageService().getSubscriptionList(pkg, 1).execute().body().getData().getList().size());
    }

    // ---- helpers ----

    /** The device's gallery, holding one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * The path returned for every matching query, set before the provider is registered.
         */
        static String picture;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Answers with whatever columns were asked for and adds the single row only when the
            // selection mentions image/png; other queries get an empty cursor.
            MatrixCursor rows = new MatrixCursor(columns);
            if (selection.contains("image/png")) rows.addRow(new Object[]{picture});
            return rows;
        }

        /**
         * Returns true so the provider is created; the remaining operations do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Depth first: each fragment is checked, then its child manager, and the first
     * MyPostsListingFragment found is returned; null when none exists.
     */
    private static com.obveNix.inspir.postListing.MyPostsListingFragment myPosts(androidx.fragment.app.FragmentManager fm) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f instanceof com.obveNix.inspir.postListing.MyPostsListingFragment) return (com.obveNix.inspir.postListing.MyPostsListingFragment) f;
            com.obveNix.inspir.postListing.MyPostsListingFragment in = myPosts(f.getChildFragmentManager());
            if (in != null) return in;
        }
        return null;
    }

    private static View row(RecyclerView list) {
        list.measure(0, 0);
        // The 480 by 1600 layout makes sure position 0 has a view before it is returned.
        list.layout(0, 0, 480, 1600);
        return list.getLayoutManager().findViewByPosition(0);
    }

    /** Home's profile tab, past the first-run overlay: the user's own posts, once loaded. */
    private static RecyclerView ownPosts() {
        HomeActivity home = AppRun.start(HomeActivity.class, null);
        AppRun.tap(home.findViewById(R.id.gotIt));
        AppRun.tap(home.findViewById(R.id.navigation_profile));
        AppRun.idle();
        // The posts fragment can be nested inside the profile's child managers, so it is found by
        // recursive search.
        RecyclerView posts = myPosts(home.getSupportFragmentManager()).getView().findViewById(R.id.recycler_view);
        AppRun.waitUntil(() -> posts.getAdapter().getItemCount() > 0);
        return posts;
    }

    /** The upload service, bound as the system would bind it for the post screen that starts it. */
    private static ServiceController<UploadService> uploadService() {
        Application app = RuntimeEnvironment.getApplication();
        // Created but not started; the binder from its onBind is registered so that binding
        // UploadService from the screen connects to this instance.
        ServiceController<UploadService> service = Robolectric.buildService(UploadService.class).create();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, UploadService.class), service.get().onBind(null));
        return service;
    }

    /** Runs the upload that the post screen asked the system to start. */
    private static void runUpload(ServiceController<UploadService> service) {
        Application app = RuntimeEnvironment.getApplication();
        // Waits for the screen's startService, then delivers that same intent through startCommand
        // with flags 0 and start id 1.
        AppRun.waitUntil(() -> Shadows.shadowOf(app).peekNextStartedService() != null);
        service.withIntent(Shadows.shadowOf(app).getNextStartedService()).startCommand(0, 1);
    }

    /** The first row's menu, then one of its entries. */
    private static void menu(RecyclerView list, int entry) {
        AppRun.tap(row(list).findViewById(R.id.iv_menu));
        // The row menu is a popup window, so the entry is looked up in its content view.
        AppRun.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry));
        AppRun.idle();
    }

    /** Past the first-run overlay, the feed tab of the bottom navigation. */
    private static void openFeed(HomeActivity home) {
        // gotIt is tapped before the feed tab, as on every home screen in these tests.
        AppRun.tap(home.findViewById(R.id.gotIt));
        AppRun.tap(home.findViewById(R.id.navigation_feed));
        AppRun.idle();
    }

    private static void selectTab(HomeActivity home, int index) {
        ((TabLayout) home.findViewById(R.id.tabLabout)).getTabAt(index).select();
        AppRun.idle();
    }

    private static RecyclerView feedList(HomeActivity home, int page) {
        AppRun.idleFor(100);
        // Feed pages are fragments tagged "f" plus their index, so page 1 is "f1"; the short idle
        // lets the pager add them.
        androidx.fragment.app.Fragment f = home.getSupportFragmentManager().findFragmentByTag("f" + page);
        assertNotNull("feed page " + page, f);
        return f.getView().findViewById(R.id.notificationRV);
    }

    private static void answerYesToLogIn() {
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        AppRun.tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        // Lets the click's work run so the authentication start is queued before assertStarted
        // reads it.
        AppRun.idle();
        assertStarted(AuthenticationBaseActivity.class);
    }

    private static void assertStarted(Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
    }

    private static String picture(String name) throws Exception {
        // Written to the app's cache directory; the few fixed bytes give the upload a non-empty
        // file body.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        return f.getAbsolutePath();
    }

    /** A public post by the logged-in user, made through the app's upload client. */
    private static String newPost(String title) throws Exception {
        // Spaces become underscores in the file name, so "Harbour at dawn" gives
        // Harbour_at_dawn.png.
        File f = new File(picture(title.replace(' ', '_') + ".png"));
        MultipartBody.Part part = MultipartBody.Part.createFormData("attachment", f.getName(),
                RequestBody.create(MediaType.parse("image/png"), f));
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("postTitle", RequestBody.create(MediaType.parse("text/plain"), title));
        map.put("postContent", RequestBody.create(MediaType.parse("text/plain"), title + " #test"));
        map.put("privacy", RequestBody.create(MediaType.parse("text/plain"), "public"));
        // The tags field is sent as [test], matching the #test in the content.
        map.put("tags", RequestBody.create(MediaType.parse("text/plain"), "[test]"));
        return RetrofitFileDeliveryService.getFileDeliveryService().subscriptionCreatePost(part, map).execute().body().getData().getId();
    }

    private static MonthList detail(String postId) throws Exception {
        // The detail is read as the current member.
        return RetroClientService.getPackageService().getPostDetail(postId).execute().body().getData();
    }
}
