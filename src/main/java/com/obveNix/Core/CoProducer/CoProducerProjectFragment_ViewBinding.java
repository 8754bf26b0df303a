/*
 * Fills CoProducerProjectFragment's @BindView fields from an inflated view and clears them on
 * unbind. The constructor looks up each id under source, checks the view's class and assigns the
 * view to the fragment field. unbind resets all of them to null and forgets the fragment, so it
 * can succeed only once.
 */
package com.obveNix.Core.CoProducer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

public class CoProducerProjectFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private CoProducerProjectFragment target;

  /**
   * There is no one-argument form here, so the caller always supplies the root view to search.
   */
  @UiThread
  public CoProducerProjectFragment_ViewBinding(CoProducerProjectFragment target, View source) {
    this.target = target;

    // The image field is looked up under the id projecdtImageView. A missing or wrongly typed view
    // throws an exception naming the field, and the fields after it stay unset.
    target.projectImageView = Utils.findRequiredViewAsType(source, R.id.projecdtImageView, "field 'projectImageView'", ImageView.class);
    target.projectNameTextView = Utils.findRequiredViewAsType(source, R.id.projectNameTextView, "field 'projectNameTextView'", AppCompatTextView.class);
    target.projectGenre = Utils.findRequiredViewAsType(source, R.id.projectGenre, "field 'projectGenre'", AppCompatTextView.class);
    target.projectSynopsisTextView = Utils.findRequiredViewAsType(source, R.id.projectSynopsisTextView, "field 'projectSynopsisTextView'", AppCompatTextView.class);
    target.projectAmountRaisedTextView = Utils.findRequiredViewAsType(source, R.id.projectAmountRaisedTextView, "field 'projectAmountRaisedTextView'", AppCompatTextView.class);
    target.projectTargetPriceTextView = Utils.findRequiredViewAsType(source, R.id.projectTargetPriceTextView, "field 'projectTargetPriceTextView'", AppCompatTextView.class);
    target.projectProgressBar = Utils.findRequiredViewAsType(source, R.id.projectProgressBar, "field 'projectProgressBar'", ProgressBar.class);
    target.projectConstraintLayout = Utils.findRequiredViewAsType(source, R.id.projectConstraintLayout, "field 'projectConstraintLayout'", ConstraintLayout.class);
    target.projectRecyclerView = Utils.findRequiredViewAsType(source, R.id.projectRecyclerView, "field 'projectRecyclerView'", RecyclerView.class);
    target.projectShareLinearLayout = Utils.findRequiredViewAsType(source, R.id.projectShareLinearLayout, "field 'projectShareLinearLayout'", LinearLayout.class);
    target.projectMoreLinearLayout = Utils.findRequiredViewAsType(source, R.id.projectMoreLinearLayout, "field 'projectMoreLinearLayout'", LinearLayout.class);
    target.projectPitchLinearLayout = Utils.findRequiredViewAsType(source, R.id.projectPitchLinearLayout, "field 'projectPitchLinearLayout'", LinearLayout.class);
    target.interestRibbonIV = Utils.findRequiredViewAsType(source, R.id.interestRibbonIV, "field 'interestRibbonIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoProducerProjectFragment target = this.target;
    // The guard makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds none of these views, and any later read of the fields gives
    // null.
    target.projectImageView = null;
    target.projectNameTextView = null;
    target.projectGenre = null;
    target.projectSynopsisTextView = null;
    target.projectAmountRaisedTextView = null;
    target.projectTargetPriceTextView = null;
    target.projectProgressBar = null;
    target.projectConstraintLayout = null;
    target.projectRecyclerView = null;
    target.projectShareLinearLayout = null;
    target.projectMoreLinearLayout = null;
    target.projectPitchLinearLayout = null;
    target.interestRibbonIV = null;
  }
}
