/*
 * A Robolectric test of TalentSubmitFormActivity. It checks that submitting with nothing ticked is
 * refused with a toast, and that a ticked skill is saved on the server and leads on to
 * GroupFollowListActivity. It then reopens the form and checks that the saved skill comes back
 * ticked, and that a skill picked from a search is added to it. The form helper waits until the
 * skill list has rows, because every tap below addresses rows by position.
 */
package com.obveNix.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obveNix.AppRun;
import com.obveNix.Core.TalentForm.TalentSubmitFormActivity;
import com.obveNix.R;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.authentication.GroupFollowListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TalentTest {

    /** The talent form as a contest opens it, once its skill list has come. */
    private static TalentSubmitFormActivity form() {
        // fromLogin is false here, so the form opens as it does from a contest.
        TalentSubmitFormActivity a = AppRun.start(TalentSubmitFormActivity.class, new Intent().putExtra("fromLogin", false));
        RecyclerView list = a.findViewById(R.id.talentApplyingForRV);
        AppRun.waitUntil(() -> list.getChildCount() > 0);
        return a;
    }

    @Test
    public void chosenSkillsAreStoredAndLeadToFollowSuggestions() throws Exception {
        AppRun.login("+919100080001", "Tara Singer");
        TalentSubmitFormActivity a = form();
        AppRun.tap(a.findViewById(R.id.submitButton));
        assertEquals("Choose any talent", ShadowToast.getTextOfLatestToast());

        RecyclerView list = a.findViewById(R.id.talentApplyingForRV);
        // Each skill reads its own name, with no other word beside its box.
        assertEquals("", ((CheckBox) list.getChildAt(1).findViewById(R.id.optionCheckBox)).getText().toString());
        // Tapping the row, not its box, ticks the skill at position 1, whose stored id is 2.
        AppRun.tap(list.getChildAt(1));
        AppRun.tap(a.findViewById(R.id.submitButton));
        AppRun.waitUntil(() -> a.isFinishing());
        assertEquals(GroupFollowListActivity.class, AppRun.follow().getClass());
        JsonObject me = RetroClientService.getNewService().getUserDetails().execute().body().getAsJsonObject("data");
        // The skills come back as a JSON array of strings, so a single tick reads ["2"].
        assertEquals("[\"2\"]", me.get("skills").toString());

        // The saved skill comes back ticked; a skill picked after a search is the one stored.
        TalentSubmitFormActivity b = form();
        RecyclerView again = b.findViewById(R.id.talentApplyingForRV);
        assertTrue(((CheckBox) again.getChildAt(1).findViewById(R.id.optionCheckBox)).isChecked());
        assertTrue(!((CheckBox) again.getChildAt(0).findViewById(R.id.optionCheckBox)).isChecked());
        AppRun.type(b, R.id.searchEdittext, "direct");
        AppRun.waitUntil(() -> again.getChildCount() == 1);
        // After the search, position 0 is the one matching row, the skill with id 5.
        AppRun.tap(again.getChildAt(0));
        AppRun.tap(b.findViewById(R.id.submitButton));
        AppRun.waitUntil(() -> b.isFinishing());
        me = RetroClientService.getNewService().getUserDetails().execute().body().getAsJsonObject("data");
        // The earlier 2 stays ticked and stored, so the ids become ["2","5"] instead of 5
        // replacing 2.
        assertEquals("[\"2\",\"5\"]", me.get("skills").toString());
    }
}
