/*
 * Binds the seven views of MyPrizeDetailActivity for ButterKnife: a constructor looks each one up
 * by id and assigns it to the activity's field, and unbind sets the fields back to null and drops
 * the activity reference. Binding must happen after setContentView, since the lookups need the
 * inflated layout.
 */
package com.obveNix.Core.Profile.MyPrizeDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class MyPrizeDetailActivity_ViewBinding implements Unbinder {
    private MyPrizeDetailActivity target;

    @UiThread
    public MyPrizeDetailActivity_ViewBinding(MyPrizeDetailActivity target) {
        // Uses the window's decor view as the root, so every view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPrizeDetailActivity_ViewBinding(MyPrizeDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is absent or the view has
        // another class.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.contest_image = Utils.findRequiredViewAsType(source, R.id.contest_image, "field 'contest_image'", ImageView.class);
        target.txt_contest_name = Utils.findRequiredViewAsType(source, R.id.contest_name_prize, "field 'txt_contest_name'", TextView.class);
        target.txt_myname = Utils.findRequiredViewAsType(source, R.id.myname, "field 'txt_myname'", TextView.class);
        target.txt_prize_won = Utils.findRequiredViewAsType(source, R.id.prize_won, "field 'txt_prize_won'", TextView.class);
        target.txt_prize_amount = Utils.findRequiredViewAsType(source, R.id.prize_amount, "field 'txt_prize_amount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPrizeDetailActivity target = this.target;
        // Only one unbind is allowed; the first clears target, so a repeat throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backButton = null;
        target.title = null;
        target.contest_image = null;
        target.txt_contest_name = null;
        target.txt_myname = null;
        target.txt_prize_won = null;
        target.txt_prize_amount = null;
    }
}
