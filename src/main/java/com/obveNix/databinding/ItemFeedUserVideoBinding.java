/*
 * Holds typed references to the views of the item_feed_user_video layout, plus the same four
 * data-binding variables as the media-video item: a result, formatted data, a user and an action
 * listener. Its fields, variables, getters and constructor argument order are the same as in
 * ItemFeedUserMediaVideoBinding; only the layout resource used by inflate and bind differs. The
 * static factories choose that resource and a binding component, and a concrete subclass supplies
 * the views and implements the setters.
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

/**
 * Every view field is final and non-null, set once when the item is inflated or bound.
 */
public abstract class ItemFeedUserVideoBinding extends ViewDataBinding {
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
  public final ImageView feedMenuImageView;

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

  @NonNull
  public final ImageView videoPlayImageView;

  /**
   * These fields keep the last values given to the setters. The getters below return them as they
   * are, and they are null before the first call.
   */
  @Bindable
  protected Results result;

  @Bindable
  protected FormattedData formattedData;

  @Bindable
  protected User user;

  @Bindable
  protected ActionListeners actionListener;

  /**
   * The views must be passed positionally in the declared order. The subclass's bindings array
   * indexes have to line up with it, or views end up in the wrong fields.
   */
  protected ItemFeedUserVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionContainer, LinearLayout averageContainer, TextView avgRating,
      TextView comments, AppCompatTextView createdDate, LinearLayout feedCommentLinearLayout,
      ImageView feedImageView, ImageView feedLikeImageView, LinearLayout feedLikeLinearLayout,
      AppCompatTextView feedLikeTextView, ImageView feedMenuImageView,
      ExpandableTextView feedMessageTextView, AppCompatTextView feedNameTextView,
      LinearLayout feedShareLinearLayout, ConstraintLayout imageContainer,
      CircularImageView imgProfile, View line, LinearLayout profileNameLayout,
      ImageView videoPlayImageView) {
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
    this.feedMenuImageView = feedMenuImageView;
    this.feedMessageTextView = feedMessageTextView;
    this.feedNameTextView = feedNameTextView;
    this.feedShareLinearLayout = feedShareLinearLayout;
    this.imageContainer = imageContainer;
    this.imgProfile = imgProfile;
    this.line = line;
    this.profileNameLayout = profileNameLayout;
    this.videoPlayImageView = videoPlayImageView;
  }

  /**
   * Each setter accepts null; the subclass decides how that reaches the views when it rebinds.
   */
  public abstract void setResult(@Nullable Results result);

  public abstract void setFormattedData(@Nullable FormattedData formattedData);

  public abstract void setUser(@Nullable User user);

  public abstract void setActionListener(@Nullable ActionListeners actionListener);

  @Nullable
  public ActionListeners getActionListener() {
    return actionListener;
  }

  @Nullable
  public FormattedData getFormattedData() {
    return formattedData;
  }

  @Nullable
  public Results getResult() {
    return result;
  }

  @Nullable
  public User getUser() {
    return user;
  }

  /**
   * Supplies DataBindingUtil's default component so that callers never have to pass one.
   */
  @NonNull
  public static ItemFeedUserVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static ItemFeedUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only valid for a view inflated from item_feed_user_video, because the overload below casts to
   * this type.
   */
  public static ItemFeedUserVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedUserVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_feed_user_video and returns its binding; root and attachToRoot
    // behave as in LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_feed_user_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFeedUserVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A detached inflate with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_feed_user_video, null, false, component);
  }

  @Deprecated
  public static ItemFeedUserVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the binding looked up for this view belongs to item_feed_user_video.
    return (ItemFeedUserVideoBinding)bind(component, view, R.layout.item_feed_user_video);
  }
}
