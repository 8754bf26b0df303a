/*
 * Connects every annotated view field of the contest details screen to its view in the layout, and
 * clears those fields again on unbind. The one-argument constructor searches from the activity
 * window's decor view, so either form needs the content view already set.
 */
package com.obveNix.Core.Contests;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class ContestDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    private ContestDetailsActivity target;

    @UiThread
    public ContestDetailsActivity_ViewBinding(ContestDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContestDetailsActivity_ViewBinding(ContestDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another class, fails with an
        // exception whose message uses the field description passed here.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
        target.leaderBoard = Utils.findRequiredViewAsType(source, R.id.leader_board, "field 'leaderBoard'", ImageView.class);
        target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", ImageView.class);
        target.contestName = Utils.findRequiredViewAsType(source, R.id.contest_name, "field 'contestName'", TextView.class);
        target.contestPrizeMoney = Utils.findRequiredViewAsType(source, R.id.contest_prize_money, "field 'contestPrizeMoney'", TextView.class);
        target.participateNow = Utils.findRequiredViewAsType(source, R.id.participate_now, "field 'participateNow'", Button.class);
        target.retryTV = Utils.findRequiredViewAsType(source, R.id.retryTV, "field 'retryTV'", AppCompatTextView.class);
        target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.noInternetLayout, "field 'noInternetLayout'", ConstraintLayout.class);
        target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", ScrollView.class);
        // The three section includes are bound as plain View, since the activity only searches
        // inside them for container, heading and body.
        target.description = Utils.findRequiredView(source, R.id.description, "field 'description'");
        target.doAndDonts = Utils.findRequiredView(source, R.id.do_and_dont, "field 'doAndDonts'");
        target.howWeEvaluate = Utils.findRequiredView(source, R.id.how_we_evaluate, "field 'howWeEvaluate'");
        target.resultDate = Utils.findRequiredViewAsType(source, R.id.result_date, "field 'resultDate'", TextView.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
        target.threeDot = Utils.findRequiredViewAsType(source, R.id.profile_edit_button, "field 'threeDot'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'title'", TextView.class);
        target.entries = Utils.findRequiredViewAsType(source, R.id.entries, "field 'entries'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target reference is cleared before the fields, so a second unbind throws instead of
        // running again. Afterwards every bound field on the activity is null.
        ContestDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backButton = null;
        target.search = null;
        target.leaderBoard = null;
        target.bannerImage = null;
        target.contestName = null;
        target.contestPrizeMoney = null;
        target.participateNow = null;
        target.retryTV = null;
        target.noInternetLayout = null;
        target.scrollContainer = null;
        target.description = null;
        target.doAndDonts = null;
        target.howWeEvaluate = null;
        target.resultDate = null;
        target.constraintLayout = null;
        target.threeDot = null;
        target.title = null;
        target.entries = null;
    }
}
