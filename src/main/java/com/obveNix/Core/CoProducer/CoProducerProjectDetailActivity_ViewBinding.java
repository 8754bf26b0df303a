/*
 * Connects CoProducerProjectDetailActivity's view fields to the views of its layout, and later
 * clears them again. Construction looks up each listed id under a root view, checks the view's
 * class and stores it in the matching activity field. unbind sets all of those fields back to null
 * and drops the link to the activity. The fields are assigned directly from this class, so they
 * cannot be private. The constructor has to run after the layout is in place and before any code
 * reads those fields.
 */
package com.obveNix.Core.CoProducer;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class CoProducerProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it stays set from construction until unbind, and a null
   * value afterwards marks the bindings as already cleared.
   */
  private CoProducerProjectDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole window; the
   * activity's content must already be set, or the lookups find nothing and construction fails.
   */
  @UiThread
  public CoProducerProjectDetailActivity_ViewBinding(CoProducerProjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding against an explicit root lets callers pass any view that contains the listed ids. The
   * target is stored first so that unbind can later reach the same activity.
   */
  @UiThread
  public CoProducerProjectDetailActivity_ViewBinding(CoProducerProjectDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. A missing view,
    // or one of another type, stops construction with an exception whose message names the quoted
    // field. Fields assigned before that point stay set.
    target.projectDetailCoverImageView = Utils.findRequiredViewAsType(source, R.id.projectDetailCoverImageView, "field 'projectDetailCoverImageView'", ImageView.class);
    target.projectDetailImageView = Utils.findRequiredViewAsType(source, R.id.projectDetailImageView, "field 'projectDetailImageView'", ImageView.class);
    target.projectDetailTitleTextView = Utils.findRequiredViewAsType(source, R.id.projectDetailTitleTextView, "field 'projectDetailTitleTextView'", AppCompatTextView.class);
    target.projectDetailGenreTextView = Utils.findRequiredViewAsType(source, R.id.projectDetailGenreTextView, "field 'projectDetailGenreTextView'", AppCompatTextView.class);
    target.projectDetailSynopsisTextView = Utils.findRequiredViewAsType(source, R.id.projectDetailSynopsisTextView, "field 'projectDetailSynopsisTextView'", AppCompatTextView.class);
    target.projectDetailSynopsisDetailTextView = Utils.findRequiredViewAsType(source, R.id.projectDetailSynopsisDetailTextView, "field 'projectDetailSynopsisDetailTextView'", AppCompatTextView.class);
    target.projectDetailReadMoreTextView = Utils.findRequiredViewAsType(source, R.id.projectDetailReadMoreTextView, "field 'projectDetailReadMoreTextView'", AppCompatTextView.class);
    target.projectDetailAmountRaisedTextView = Utils.findRequiredViewAsType(source, R.id.projectDetailAmountRaisedTextView, "field 'projectDetailAmountRaisedTextView'", AppCompatTextView.class);
    target.projectDetailTargetPriceTextView = Utils.findRequiredViewAsType(source, R.id.projectDetailTargetPriceTextView, "field 'projectDetailTargetPriceTextView'", AppCompatTextView.class);
    target.projectDetailProgressBar = Utils.findRequiredViewAsType(source, R.id.projectDetailProgressBar, "field 'projectDetailProgressBar'", ProgressBar.class);
    // The three profile images are bound as CircularImageView, so the layout must use that class
    // or a subclass for these ids, or the type check fails.
    target.projectDetailProfileImageView1 = Utils.findRequiredViewAsType(source, R.id.projectDetailProfileImageView1, "field 'projectDetailProfileImageView1'", CircularImageView.class);
    target.projectDetailProfileImageView2 = Utils.findRequiredViewAsType(source, R.id.projectDetailProfileImageView2, "field 'projectDetailProfileImageView2'", CircularImageView.class);
    target.projectDetailProfileImageView3 = Utils.findRequiredViewAsType(source, R.id.projectDetailProfileImageView3, "field 'projectDetailProfileImageView3'", CircularImageView.class);
    target.projectDetailRasiedTextView = Utils.findRequiredViewAsType(source, R.id.projectDetailRasiedTextView, "field 'projectDetailRasiedTextView'", AppCompatTextView.class);
    target.projectDetailLeadProducerTextView = Utils.findRequiredViewAsType(source, R.id.projectDetailLeadProducerTextView, "field 'projectDetailLeadProducerTextView'", AppCompatTextView.class);
    // Only the RecyclerView instances are stored here; this class sets no layout manager or
    // adapter on them.
    target.projectDetailLeadProducerRecyclerView = Utils.findRequiredViewAsType(source, R.id.projectDetailLeadProducerRecyclerView, "field 'projectDetailLeadProducerRecyclerView'", RecyclerView.class);
    target.projectDetailCastAndCrewProducerTextView = Utils.findRequiredViewAsType(source, R.id.projectDetailCastAndCrewProducerTextView, "field 'projectDetailCastAndCrewProducerTextView'", AppCompatTextView.class);
    target.projectDetailCastAndCrewRecyclerView = Utils.findRequiredViewAsType(source, R.id.projectDetailCastAndCrewRecyclerView, "field 'projectDetailCastAndCrewRecyclerView'", RecyclerView.class);
    target.projectDetailBudgetPriceTextView = Utils.findRequiredViewAsType(source, R.id.projectDetailBudgetPriceTextView, "field 'projectDetailBudgetPriceTextView'", AppCompatTextView.class);
    target.projectDetailROIPriceTextView = Utils.findRequiredViewAsType(source, R.id.projectDetailROIPriceTextView, "field 'projectDetailROIPriceTextView'", AppCompatTextView.class);
    target.projectDetailExpensesSplitTextView = Utils.findRequiredViewAsType(source, R.id.projectDetailExpensesSplitTextView, "field 'projectDetailExpensesSplitTextView'", AppCompatTextView.class);
    target.projectDetailExpensesCardView = Utils.findRequiredViewAsType(source, R.id.projectDetailExpensesCardView, "field 'projectDetailExpensesCardView'", CardView.class);
    target.projectDetailExpensesRecyclerView = Utils.findRequiredViewAsType(source, R.id.projectDetailExpensesRecyclerView, "field 'projectDetailExpensesRecyclerView'", RecyclerView.class);
    target.projectDetailInvestProjectDetailTextView = Utils.findRequiredViewAsType(source, R.id.projectDetailInvestProjectDetailTextView, "field 'projectDetailInvestProjectDetailTextView'", AppCompatTextView.class);
    target.projectDetailAmountInvestmentMinimumTextView = Utils.findRequiredViewAsType(source, R.id.projectDetailAmountInvestmentMinimumTextView, "field 'projectDetailAmountInvestmentMinimumTextView'", AppCompatTextView.class);
    target.projectDetailAmountInvestmentMaximumTextView = Utils.findRequiredViewAsType(source, R.id.projectDetailAmountInvestmentMaximumTextView, "field 'projectDetailAmountInvestmentMaximumTextView'", AppCompatTextView.class);
    // The amount field is bound as AppCompatEditText and the three boxes below as
    // AppCompatCheckBox; the layout views for these ids must be those classes or subclasses.
    target.projectDetailInvestProjectAmountEditText = Utils.findRequiredViewAsType(source, R.id.projectDetailInvestProjectAmountEditText, "field 'projectDetailInvestProjectAmountEditText'", AppCompatEditText.class);
    target.projectDetailCommitVisibleInvestorsCheckBox = Utils.findRequiredViewAsType(source, R.id.projectDetailCommitVisibleInvestorsCheckBox, "field 'projectDetailCommitVisibleInvestorsCheckBox'", AppCompatCheckBox.class);
    target.projectDetailRiskInvestorsCheckBox = Utils.findRequiredViewAsType(source, R.id.projectDetailRiskInvestorsCheckBox, "field 'projectDetailRiskInvestorsCheckBox'", AppCompatCheckBox.class);
    target.projectDetailTermsAndConditionsCheckBox = Utils.findRequiredViewAsType(source, R.id.projectDetailTermsAndConditionsCheckBox, "field 'projectDetailTermsAndConditionsCheckBox'", AppCompatCheckBox.class);
    // The commit control is typed as a plain TextView, unlike the AppCompatTextView fields above,
    // so any TextView subclass in the layout passes the check.
    target.projectDetailCommitNowTextView = Utils.findRequiredViewAsType(source, R.id.projectDetailCommitNowTextView, "field 'projectDetailCommitNowTextView'", TextView.class);
    // The scroll container and back image use ids without the projectDetail prefix, and those ids
    // must still be present under source.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
  }

  /**
   * Releases the activity's references to its views. A second call throws, because the first
   * leaves target null. CallSuper requires any overriding subclass to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Target is copied into a local so the field can be cleared before the views are nulled
    // through the local copy.
    CoProducerProjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here means a later unbind trips the IllegalStateException above instead of
    // running a second time.
    this.target = null;

    // Every field set in the constructor is reset, so after unbind the activity holds no view
    // references from this binding, and reading them gives null.
    target.projectDetailCoverImageView = null;
    target.projectDetailImageView = null;
    target.projectDetailTitleTextView = null;
    target.projectDetailGenreTextView = null;
    target.projectDetailSynopsisTextView = null;
    target.projectDetailSynopsisDetailTextView = null;
    target.projectDetailReadMoreTextView = null;
    target.projectDetailAmountRaisedTextView = null;
    target.projectDetailTargetPriceTextView = null;
    target.projectDetailProgressBar = null;
    target.projectDetailProfileImageView1 = null;
    target.projectDetailProfileImageView2 = null;
    target.projectDetailProfileImageView3 = null;
    target.projectDetailRasiedTextView = null;
    target.projectDetailLeadProducerTextView = null;
    target.projectDetailLeadProducerRecyclerView = null;
    target.projectDetailCastAndCrewProducerTextView = null;
    target.projectDetailCastAndCrewRecyclerView = null;
    target.projectDetailBudgetPriceTextView = null;
    target.projectDetailROIPriceTextView = null;
    target.projectDetailExpensesSplitTextView = null;
    target.projectDetailExpensesCardView = null;
    target.projectDetailExpensesRecyclerView = null;
    target.projectDetailInvestProjectDetailTextView = null;
    target.projectDetailAmountInvestmentMinimumTextView = null;
    target.projectDetailAmountInvestmentMaximumTextView = null;
    target.projectDetailInvestProjectAmountEditText = null;
    target.projectDetailCommitVisibleInvestorsCheckBox = null;
    target.projectDetailRiskInvestorsCheckBox = null;
    target.projectDetailTermsAndConditionsCheckBox = null;
    target.projectDetailCommitNowTextView = null;
    target.nestedScrollView = null;
    target.backImageView = null;
  }
}
