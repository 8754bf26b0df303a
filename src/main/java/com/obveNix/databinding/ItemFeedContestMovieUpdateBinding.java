/*
 * Declares the views and four bindable variables of the item_feed_contest_movie_update layout,
 * leaving the variable setters abstract for an implementing binding. Its view set is smaller than
 * the general feed row's. It has no contest name, expandable content text, see-more text, menu
 * icon or video play icon. Instances come from the inflate overloads, which inflate that layout,
 * or from bind, which wraps a view already inflated from it. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.obveNix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obveNix.R;
import com.obveNix.app.landing.ActionListeners;
import com.obveNix.app.model.FormattedData;
import com.obveNix.app.model.Results;
import com.obveNix.app.model.User;
import com.obveNix.helper.ExpandableTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ItemFeedContestMovieUpdateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final LinearLayout averageContainer;

  @NonNull
  public final TextView avgRating;

  @NonNull
  public final TextView comments;

  @NonNull
  public final AppCompatTextView createdDate;

  @NonNull
  public final LinearLayout feedCommentLinearLayout;

  @NonNull
  public final ImageView feedImageView;

  @NonNull
  public final ImageView feedLikeImageView;

  @NonNull
  public final LinearLayout feedLikeLinearLayout;

  @NonNull
  public final AppCompatTextView feedLikeTextView;

  @NonNull
  public final ExpandableTextView feedMessageTextView;

  @NonNull
  public final AppCompatTextView feedNameTextView;

  @NonNull
  public final LinearLayout feedShareLinearLayout;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final CircularImageView imgProfile;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout profileNameLayout;

  /**
   * Holds the feed entry for this row; an implementing binding reads it when binding, and
   * getResult returns it unchanged.
   */
  @Bindable
  protected Results mResult;

  @Bindable
  protected FormattedData mFormattedData;

  @Bindable
  protected User mUser;

  /**
   * Target of the row's actions; it stays null until setActionListener is called.
   */
  @Bindable
  protected ActionListeners mActionListener;

  /**
   * Stores the 17 views in the order an implementing binding passes them from its slot array.
   * _localFieldCount goes to the base class as the number of observable fields it watches.
   */
  protected ItemFeedContestMovieUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionContainer, LinearLayout averageContainer,
      TextView avgRating, TextView comments, AppCompatTextView createdDate,
      LinearLayout feedCommentLinearLayout, ImageView feedImageView, ImageView feedLikeImageView,
      LinearLayout feedLikeLinearLayout, AppCompatTextView feedLikeTextView,
      ExpandableTextView feedMessageTextView, AppCompatTextView feedNameTextView,
      LinearLayout feedShareLinearLayout, ConstraintLayout imageContainer,
      CircularImageView imgProfile, View line, LinearLayout profileNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.averageContainer = averageContainer;
    this.avgRating = avgRating;
    this.comments = comments;
    this.createdDate = createdDate;
    this.feedCommentLinearLayout = feedCommentLinearLayout;
    this.feedImageView = feedImageView;
    this.feedLikeImageView = feedLikeImageView;
    this.feedLikeLinearLayout = feedLikeLinearLayout;
    this.feedLikeTextView = feedLikeTextView;
    this.feedMessageTextView = feedMessageTextView;
    this.feedNameTextView = feedNameTextView;
    this.feedShareLinearLayout = feedShareLinearLayout;
    this.imageContainer = imageContainer;
    this.imgProfile = imgProfile;
    this.line = line;
    this.profileNameLayout = profileNameLayout;
  }

  /**
   * Abstract, so the implementing binding decides whether setting it marks views dirty and
   * requests a rebind.
   */
  public abstract void setResult(@Nullable Results result);

  @Nullable
  public Results getResult() {
    return mResult;
  }

  public abstract void setFormattedData(@Nullable FormattedData formattedData);

  @Nullable
  public FormattedData getFormattedData() {
    return mFormattedData;
  }

  public abstract void setUser(@Nullable User user);

  /**
   * Returns the last stored user without any binding work.
   */
  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setActionListener(@Nullable ActionListeners actionListener);

  @Nullable
  public ActionListeners getActionListener() {
    return mActionListener;
  }

  /**
   * Inflates with the default component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemFeedContestMovieUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent view, so the row is returned unattached.
   */
  @NonNull
  public static ItemFeedContestMovieUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component; it always inflates unattached and without a
   * parent.
   */
  @NonNull
  @Deprecated
  public static ItemFeedContestMovieUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_feed_contest_movie_update, null, false, component);
  }

  /**
   * The three-argument inflate delegates here, passing the default component.
   */
  @NonNull
  @Deprecated
  public static ItemFeedContestMovieUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_feed_contest_movie_update, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemFeedContestMovieUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedContestMovieUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the result is cast to this type.
    return (ItemFeedContestMovieUpdateBinding)ViewDataBinding.bind(component, view, R.layout.item_feed_contest_movie_update);
  }
}
