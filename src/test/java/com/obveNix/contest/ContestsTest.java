package com.obveNix.contest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveNix.AppRun;
import com.obveNix.Core.Contests.ContestsListActivity;
import com.obveNix.Core.Contests.WinnerBoardActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.app.contest.ContestDetailsActivity;
import com.obveNix.Core.TypeSelection.Model.TypeSelectionModel;
import com.obveNix.app.networking.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ContestsTest {

    /** Logs in and takes the talent role as CompleteProfileFragment does. */
    private static void talent(String phone, String name) throws Exception {
        AppRun.login(phone, name);
        TypeSelectionModel type = new TypeSelectionModel();
        type.setUserTypes(new ArrayList<>(Collections.singletonList(5)));
        assertTrue(ApiClient.getService().setUserType(type).execute().isSuccessful());
        MyDreamMoviePref.setIsTalent(true);
    }

    /** The contest list, loaded. */
    private static ContestsListActivity list() {
        ContestsListActivity a = AppRun.start(ContestsListActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.contest_list);
        AppRun.waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        return a;
    }

    /** Opens a contest's detail from the list by tapping its row. */
    private static ContestDetailsActivity open(ContestsListActivity list, String title) {
        RecyclerView rv = list.findViewById(R.id.contest_list);
        AppRun.idleFor(1100);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (title.equals(name.getText().toString())) {
                rv.getChildAt(i).findViewById(R.id.main_container).performClick();
                ContestDetailsActivity d = (ContestDetailsActivity) AppRun.follow();
                Dialog loading = ShadowDialog.getLatestDialog();
                AppRun.waitUntil(() -> !loading.isShowing());
                return d;
            }
        }
        throw new AssertionError("no contest " + title);
    }

    /** The message of the dialog last shown. */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private static String button(Activity a) {
        return ((Button) a.findViewById(R.id.participate_now)).getText().toString();
    }

    @Test
    public void detailButtonFollowsTheContestsStateAndAGuestIsAskedToLogIn() {
        ContestsListActivity list = list();
        ContestDetailsActivity open = open(list, "Monsoon melody");
        assertEquals("Participate Now", button(open));
        AppRun.idleFor(1100);
        open.findViewById(R.id.participate_now).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.kindly_login_to_proceed_with_action), dialogText());

        assertEquals("Awaiting Results", button(open(list, "One minute story")));

        ContestDetailsActivity done = open(list, "City at night");
        assertEquals("Winner Board", button(done));
        AppRun.idleFor(1100);
        done.findViewById(R.id.participate_now).performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WinnerBoardActivity.class.getName(), next.getComponent().getClassName());
    }
}
