/*
 * Binds the contest row's views into the fields of a ContestListAdapter.ViewHolder and clears them
 * again. The constructor looks up each view by id in the inflated row and stores it on the holder.
 * unbind() detaches the holder and nulls those same fields, and it may be called only once.
 */
package com.obveNix.Core.Contests;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class ContestListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is non-null from construction until unbind() clears it, so it also
   * marks whether the bindings are still live.
   */
  private ContestListAdapter.ViewHolder target;

  @UiThread
  public ContestListAdapter$ViewHolder_ViewBinding(ContestListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the id is absent from the
    // row layout or the view has another type, so layout and holder must keep matching ids.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", CardView.class);
    target.layParent = Utils.findRequiredViewAsType(source, R.id.layParent, "field 'layParent'", ConstraintLayout.class);
    // Bound as a plain View without a type check, because only its background is changed.
    target.competition_status_icon = Utils.findRequiredView(source, R.id.competition_status_icon, "field 'competition_status_icon'");
    target.competitionStatus = Utils.findRequiredViewAsType(source, R.id.competition, "field 'competitionStatus'", TextView.class);
    target.contestName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'contestName'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
    target.contestImage = Utils.findRequiredViewAsType(source, R.id.contest_image, "field 'contestImage'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.entries = Utils.findRequiredViewAsType(source, R.id.entries_text, "field 'entries'", TextView.class);
    target.participateNowText = Utils.findRequiredViewAsType(source, R.id.participate_now_text, "field 'participateNowText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContestListAdapter.ViewHolder target = this.target;
    // A second unbind() call reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views; the fields are the
    // same ones filled in the constructor.
    target.mainContainer = null;
    target.layParent = null;
    target.competition_status_icon = null;
    target.competitionStatus = null;
    target.contestName = null;
    target.startDate = null;
    target.endDate = null;
    target.contestImage = null;
    target.share = null;
    target.entries = null;
    target.participateNowText = null;
  }
}
