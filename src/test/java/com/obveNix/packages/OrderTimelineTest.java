/*
 * Takes a pay-per-creation order through its timeline screen by switching between two accounts in
 * one process. Each test creates a package as the creator and subscribes as the buyer to get an
 * order id. It then starts PayperTimeLine for each side with the extras a notification carries and
 * checks which controls each side sees at each stage. Changes are confirmed by reading the order
 * back through read, status and timeline, not only from the screen. session must run before a
 * side's screen starts, because it stores the token the timeline's socket reads.
 */
package com.obveNix.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obveNix.AppRun;
import com.obveNix.Core.CreatePackage.model.Data;
import com.obveNix.Core.CreatePackage.model.Result;
import com.obveNix.Core.CuratorPackage.OrderList.OrderListActivity;
import com.obveNix.Core.PackageDetail.PackageDetailActivity;
import com.obveNix.Core.Profile.Model.TimelineSuccessModel;
import com.obveNix.Core.Profile.PayperTimeLine;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The owner's orders of a package, and the order's timeline where buyer and creator talk over the socket. */
@RunWith(RobolectricTestRunner.class)
public class OrderTimelineTest {

    /**
     * The same SDK setup as in DeepLinkTest, needed before the package detail screen starts.
     */
    @Before
    public void startFacebookSdk() {
        com.facebook.FacebookSdk.setApplicationId("0");
        com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void creatorOpensTheOrderAndBothSidesTalkOnItsTimeline() throws Exception {
        String creator = "+919100070001", buyer = "+919100070002";
        session(creator, "Time Creator");
        // The package is created while the creator's session is active, and its id string keys
        // every later call.
        String pkg = AppRun.createPackage("Custom Song", "PAYPERCREATION", 0);
        session(buyer, "Time Buyer");
        // Subscribing in the buyer's session creates the order, and its _id identifies that order
        // on the timeline.
        String order = RetroClientService.getPackageService().subscribePackage(null, pkg).execute().body().getData().getOrder().get_id();

        // the creator: package detail -> Manage your orders -> the order's timeline
        session(creator, "Time Creator");
        // The first package in the creator's list is taken to be the one created above.
        Result mine = RetroClientService.getPackageService().getPackageList(null).execute().body().getResult().get(0);
        // The package reaches the detail screen as JSON in the data extra, and fromCreator opens
        // it as its owner.
        PackageDetailActivity detail = AppRun.start(PackageDetailActivity.class,
                new Intent().putExtra("data", new Gson().toJson(mine)).putExtra("fromCreator", true));
        TextView manage = detail.findViewById(R.id.TVtryNow);
        // The button shows the owner's label only once the screen has set it up, so the test waits
        // for that text.
        AppRun.waitUntil(() -> "Manage your orders".contentEquals(manage.getText()));
        AppRun.tap(manage);
        OrderListActivity orders = (OrderListActivity) AppRun.follow();
        RecyclerView rows = orders.findViewById(R.id.orderRecyclerView);
        // The order list must hold exactly the one order the buyer placed.
        AppRun.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        AppRun.idle();
        // Pending work is run first so position 0 has a bound view holder.
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((TextView) row.findViewById(R.id.orderUserName)).getText().toString().contains("Time Buyer"));
        AppRun.tap(row);
        PayperTimeLine creatorSide = (PayperTimeLine) AppRun.follow();

        // while the order waits the creator sees Accept / Reject, not the buyer's answers nor the message field
        View accept = creatorSide.findViewById(R.id.btn_accept);
        AppRun.waitUntil(() -> accept.isShown());
        assertFalse(creatorSide.findViewById(R.id.btn_satisfied).isShown());
        assertFalse(creatorSide.findViewById(R.id.EDTdescription).isShown());
        // accepting goes over the socket; then an empty message is refused and a message goes
        AppRun.tap(accept);
        // The server is polled until the order's status reads 2, so the check does not depend on
        // the screen.
        AppRun.waitUntil(() -> status(pkg, order) == 2);
        View send = creatorSide.findViewById(R.id.send);
        AppRun.waitUntil(send::isShown);
        assertFalse(accept.isShown());
        AppRun.tap(send);
        // Sending with nothing typed is refused with this toast.
        assertEquals("All fields are empty", ShadowToast.getTextOfLatestToast());
        AppRun.type(creatorSide.findViewById(R.id.EDTdescription), "Send me the song name");
        AppRun.tap(creatorSide.findViewById(R.id.send));
        // The message must reach the server's timeline, searched as JSON text.
        AppRun.waitUntil(() -> timeline(pkg, order).contains("Send me the song name"));

        // the buyer opens the timeline (as its notification opens it), sees both entries and answers
        session(buyer, "Time Buyer");
        // isSubscriber set to true opens the screen as the buyer.
        PayperTimeLine buyerSide = AppRun.start(PayperTimeLine.class, timelineIntent(pkg, order, true));
        RecyclerView buyerLine = buyerSide.findViewById(R.id.recycler_view);
        // Two entries are expected before the buyer writes, and the reply makes three.
        AppRun.waitUntil(() -> buyerLine.getAdapter().getItemCount() == 2);
        assertFalse(buyerSide.findViewById(R.id.btn_accept).isShown());
        assertFalse(buyerSide.findViewById(R.id.btn_satisfied).isShown());
        AppRun.type(buyerSide.findViewById(R.id.EDTdescription), "Yesterday by the Beatles");
        AppRun.tap(buyerSide.findViewById(R.id.send));
        AppRun.waitUntil(() -> buyerLine.getAdapter().getItemCount() == 3);
        assertTrue(timeline(pkg, order).contains("Yesterday by the Beatles"));

        // the creator, back on the timeline, sees the answer and marks the order completed
        session(creator, "Time Creator");
        // isSubscriber set to false opens the same order as the creator.
        PayperTimeLine again = AppRun.start(PayperTimeLine.class, timelineIntent(pkg, order, false));
        RecyclerView creatorLine = again.findViewById(R.id.recycler_view);
        AppRun.waitUntil(() -> creatorLine.getAdapter().getItemCount() == 3);
        TextView mark = again.findViewById(R.id.btn_status);
        assertEquals("Mark as completed", mark.getText().toString());
        AppRun.tap(mark);
        // The status label moves from "Mark as completed" to "Completed" after the tap.
        AppRun.waitUntil(() -> "Completed".contentEquals(mark.getText()));
        assertFalse(again.findViewById(R.id.btn_satisfied).isShown());
        assertFalse(again.findViewById(R.id.btn_accept).isShown());

        // the buyer alone is asked whether satisfied, and is
        session(buyer, "Time Buyer");
        PayperTimeLine asked = AppRun.start(PayperTimeLine.class, timelineIntent(pkg, order, true));
        View satisfied = asked.findViewById(R.id.btn_satisfied);
        // After completion, only the buyer's screen offers the satisfied button.
        AppRun.waitUntil(satisfied::isShown);
        assertFalse(asked.findViewById(R.id.btn_accept).isShown());
        assertFalse(asked.findViewById(R.id.EDTdescription).isShown());
        AppRun.tap(satisfied);
        // The tap must set the order's delivery status on the server to ACCEPTED.
        AppRun.waitUntil(() -> "ACCEPTED".equals(read(pkg, order).getData().getDeliveryStatus()));
    }

    @Test
    public void creatorSendsAFileThatTheServerKeeps() throws Exception {
        // These phone numbers differ from the first test's, so the two tests' packages and orders
        // stay apart.
        String creator = "+919100070003", buyer = "+919100070004";
        session(creator, "File Creator");
        String pkg = AppRun.createPackage("Custom Song", "PAYPERCREATION", 0);
        session(buyer, "File Buyer");
        String order = RetroClientService.getPackageService().subscribePackage(null, pkg).execute().body().getData().getOrder().get_id();
        // while the order waits the buyer sees its state and none of the creator's buttons
        PayperTimeLine waiting = AppRun.start(PayperTimeLine.class, timelineIntent(pkg, order, true));
        TextView state = waiting.findViewById(R.id.btn_status);
        // The buyer's status label must read "Pending" before the creator accepts.
        AppRun.waitUntil(() -> "Pending".contentEquals(state.getText()));
        assertFalse(waiting.findViewById(R.id.btn_accept).isShown());
        assertFalse(waiting.findViewById(R.id.EDTdescription).isShown());
        session(creator, "File Creator");
        PayperTimeLine line = AppRun.start(PayperTimeLine.class, timelineIntent(pkg, order, false));
        View accept = line.findViewById(R.id.btn_accept);
        AppRun.waitUntil(() -> accept.isShown());
        AppRun.tap(accept);
        View attach = line.findViewById(R.id.attach);
        // The attach button shows once the order is accepted.
        AppRun.waitUntil(() -> attach.isShown());

        // the attach button asks the system for a file; the system hands back a small mp3
        AppRun.tap(attach);
        // A small file is written in the cache directory; the pick request from the attach tap is
        // then answered with RESULT_OK and the file's URI, as a system picker would answer.
        java.io.File song = new java.io.File(line.getCacheDir(), "song.mp3");
        java.nio.file.Files.write(song.toPath(), "ID3 a small song".getBytes());
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(line);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(song)));
        AppRun.type(line.findViewById(R.id.EDTdescription), "Your song");
        AppRun.tap(line.findViewById(R.id.send));

        RecyclerView rows = line.findViewById(R.id.recycler_view);
        // The wait needs the file name on the server and also as many rows on screen as the server
        // has timeline entries, so the last row matches the server's last entry.
        AppRun.waitUntil(() -> timeline(pkg, order).contains("song.mp3")
                && rows.getAdapter().getItemCount() == read(pkg, order).getData().getTimeLine().size());
        AppRun.idle();
        // The index of the last row, used both for the screen row and for the server's entry.
        int last = rows.getAdapter().getItemCount() - 1;
        View row = rows.findViewHolderForAdapterPosition(last).itemView;
        assertEquals("song.mp3", ((TextView) row.findViewById(R.id.c_title)).getText().toString());
        String url = read(pkg, order).getData().getTimeLine().get(last).getAttachment();
        // The server gives the attachment back as a URL containing /files/.
        assertTrue(url, url.contains("/files/"));
        // The file is downloaded from that URL and must hold exactly the bytes written above.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertEquals("ID3 a small song", new String(in.readAllBytes()));
        }
    }

    /** As a push message or a notification row opens an order's timeline. */
    private static Intent timelineIntent(String pkg, String order, boolean buyer) {
        // The same extras a push message or notification row supplies: package title and id, order
        // id, and which side is opening the screen.
        return new Intent().putExtra("package_title", "Custom Song").putExtra("package_id", pkg)
                .putExtra("order_id", order).putExtra("isSubscriber", buyer);
    }

    /** Logs in and keeps the session where the timeline's socket reads it, as OtpVerificationFragment does. */
    private static void session(String phone, String name) throws Exception {
        // member logs in; the access token, with its "Bearer " prefix removed, is then stored as
        // the token of a Data object in the package info preference.
        AppRun.member(phone, name);
        Data data = new Data();
        data.setToken(MyDreamMoviePref.getAccessTokenId().replace("Bearer ", ""));
        MyDreamMoviePref.setPackageInfo(new Gson().toJson(data));
    }

    private static TimelineSuccessModel read(String pkg, String order) {
        // An IOException is turned into an AssertionError, so read can be called inside the wait
        // conditions without handling a checked exception.
        try {
            return RetroClientService.getPackageService().getTimeLine(pkg, order, null).execute().body();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static int status(String pkg, String order) {
        return read(pkg, order).getData().getStatus();
    }

    private static String timeline(String pkg, String order) {
        // The timeline is turned back into JSON so tests can search it for text such as a message
        // or a file name.
        return new Gson().toJson(read(pkg, order).getData().getTimeLine());
    }
}
