/*
 * Connects MovieDetailFragment's view fields to the views in an inflated layout and clears them
 * again. The constructor looks up each id in the source view and stores the result in the matching
 * field. unbind sets every field back to null so the views are no longer referenced.
 */
package com.obveNix.Core.MovieDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;

/**
 * Holds the fragment between construction and unbind; null afterwards marks the binding as
 * cleared.
 */
public class MovieDetailFragment_ViewBinding implements Unbinder {
  private MovieDetailFragment target;

  /**
   * Runs on the UI thread. Each lookup requires the id to be present in source with the named view
   * type. The quoted text names the field in the error raised when a lookup fails, so a layout
   * missing any of these ids fails here rather than later.
   */
  @UiThread
  public MovieDetailFragment_ViewBinding(MovieDetailFragment target, View source) {
    this.target = target;

    // retryTV is bound to the field retryButton, so the field name and view id differ; the other
    // fields match their ids.
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.imgPoster, "field 'imgPoster'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtEpisode = Utils.findRequiredViewAsType(source, R.id.txtEpisode, "field 'txtEpisode'", TextView.class);
    target.txtMovieDescription = Utils.findRequiredViewAsType(source, R.id.txtMovieDescription, "field 'txtMovieDescription'", TextView.class);
    target.txtSummary = Utils.findRequiredViewAsType(source, R.id.txtSummary, "field 'txtSummary'", TextView.class);
    target.txtDkCoins = Utils.findRequiredViewAsType(source, R.id.txtDkCoins, "field 'txtDkCoins'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
    target.txtWatchNow = Utils.findRequiredViewAsType(source, R.id.txtWatchNow, "field 'txtWatchNow'", TextView.class);
    target.rvCastCrew = Utils.findRequiredViewAsType(source, R.id.rvCastCrew, "field 'rvCastCrew'", RecyclerView.class);
    target.imgCreator = Utils.findRequiredViewAsType(source, R.id.imgCreator, "field 'imgCreator'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
    target.layEpisodes = Utils.findRequiredViewAsType(source, R.id.layEpisodes, "field 'layEpisodes'", LinearLayout.class);
    target.rvSimilar = Utils.findRequiredViewAsType(source, R.id.rvSimilar, "field 'rvSimilar'", RecyclerView.class);
    target.rvEpisodes = Utils.findRequiredViewAsType(source, R.id.rvEpisodes, "field 'rvEpisodes'", RecyclerView.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.noInternetLayout, "field 'noInternetLayout'", ConstraintLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retryTV, "field 'retryButton'", AppCompatTextView.class);
    target.noItemFound = Utils.findRequiredViewAsType(source, R.id.noItemFound, "field 'noItemFound'", AppCompatTextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  /**
   * Overriding classes must call this, as marked. After it returns, the fragment's bound fields
   * are null and any later use of them throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MovieDetailFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the fragment.
    this.target = null;

    // Each field is set to null so the fragment no longer keeps the old view tree.
    target.imgPoster = null;
    target.txtTitle = null;
    target.txtEpisode = null;
    target.txtMovieDescription = null;
    target.txtSummary = null;
    target.txtDkCoins = null;
    target.txtName = null;
    target.txtCode = null;
    target.txtWatchNow = null;
    target.rvCastCrew = null;
    target.imgCreator = null;
    target.imgShare = null;
    target.layEpisodes = null;
    target.rvSimilar = null;
    target.rvEpisodes = null;
    target.noInternetLayout = null;
    target.retryButton = null;
    target.noItemFound = null;
    target.progress_circular = null;
  }
}
