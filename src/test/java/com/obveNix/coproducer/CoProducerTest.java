package com.obveNix.coproducer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obveNix.AppRun;
import com.obveNix.Core.CoProducer.CoProducerPrimaryFormActivity;
import com.obveNix.Core.CoProducer.CoProducerSecondFormActivity;
import com.obveNix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class CoProducerTest {

    /** The backend staff's review of a form, as the stand-in server takes it. */
    private static void review(String user, int form, int status) throws Exception {
        String body = "{\"user\": \"" + user + "\", \"form\": " + form + ", \"status\": " + status + "}";
        Request request = new Request.Builder().url(AppRun.server().baseUrl() + "admin/co-producer/review")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        assertTrue(new OkHttpClient().newCall(request).execute().isSuccessful());
    }

    /** True when a shown TextView of the activity's window reads this text. */
    static boolean shows(Activity a, String text) {
        AppRun.idleFor(600);
        return find(a.getWindow().getDecorView(), text);
    }

    private static boolean find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Starts the form as the role choice does and waits for the status answer. */
    private static CoProducerPrimaryFormActivity form() {
        CoProducerPrimaryFormActivity a = AppRun.start(CoProducerPrimaryFormActivity.class, null);
        Dialog loading = ShadowDialog.getLatestDialog();
        AppRun.waitUntil(() -> !loading.isShowing());
        return a;
    }

    @Test
    public void formOneIsSentThenPendingRejectedOrLeadsToFormTwo() throws Exception {
        String user = AppRun.login("+919100070001", "Prem Kumar").getData().getUserId();
        CoProducerPrimaryFormActivity a = form();
        assertEquals(View.VISIBLE, a.findViewById(R.id.formScrollView).getVisibility());
        a.findViewById(R.id.submitButton).performClick();
        assertTrue(shows(a, "Please fill mandatory fields"));
        a.findViewById(R.id.independentProducerRadioButton).performClick();
        a.findViewById(R.id.referralRadioButton).performClick();
        a.findViewById(R.id.submitButton).performClick();
        assertTrue(shows(a, "Please check the box."));
        a.findViewById(R.id.agrementCheckbox).performClick();
        a.findViewById(R.id.submitButton).performClick();
        AppRun.waitUntil(() -> a.findViewById(R.id.conti).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.formScrollView).getVisibility());
        assertTrue(((TextView) a.findViewById(R.id.primaryFormStatusTextView)).getText().length() > 0);

        review(user, 1, 2);
        CoProducerPrimaryFormActivity rejected = form();
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.retryTV).getVisibility());
        assertTrue(shows(rejected, "We are sorry to tell you that your application didn't make it through the selection process."));

        review(user, 1, 1);
        form();
        assertEquals(CoProducerSecondFormActivity.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
