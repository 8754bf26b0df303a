/*
 * Declares the view references and four bindable variables for the item_feed layout, leaving the
 * variable setters abstract for an implementing binding. The constructor fills each final view
 * field once, from views already located in the inflated tree. Callers either inflate the layout
 * through the inflate overloads or wrap an existing view with bind. Every path ends in
 * ViewDataBinding with the item_feed layout resource. The overloads without a component pass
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

public abstract class ItemFeedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final LinearLayout averageContainer;

  @NonNull
  public final TextView avgRating;

  @NonNull
  public final TextView comments;

  @NonNull
  public final LinearLayout contestItem;

  @NonNull
  public final TextView contestName;

  @NonNull
  public final AppCompatTextView createdDate;

  @NonNull
  public final LinearLayout feedCommentLinearLayout;

  @NonNull
  public final ExpandableTextView feedContentTextView;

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
  public final AppCompatTextView feedSeeMoreTextView;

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
   * The feed entry shown by this row. It is protected so the implementing binding can read it
   * while binding and handling clicks; the getter below exposes it.
   */
  @Bindable
  protected Results mResult;

  /**
   * Held for the layout's expressions; the getter returns whatever was last set, possibly null.
   */
  @Bindable
  protected FormattedData mFormattedData;

  @Bindable
  protected User mUser;

  /**
   * Receives the row's user actions; it stays null until setActionListener is called.
   */
  @Bindable
  protected ActionListeners mActionListener;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * views arrive in the subclass's slot order and are stored as given.
   */
  protected ItemFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionContainer, LinearLayout averageContainer, TextView avgRating,
      TextView comments, LinearLayout contestItem, TextView contestName,
      AppCompatTextView createdDate, LinearLayout feedCommentLinearLayout,
      ExpandableTextView feedContentTextView, ImageView feedImageView, ImageView feedLikeImageView,
      LinearLayout feedLikeLinearLayout, AppCompatTextView feedLikeTextView,
      ImageView feedMenuImageView, ExpandableTextView feedMessageTextView,
      AppCompatTextView feedNameTextView, AppCompatTextView feedSeeMoreTextView,
      LinearLayout feedShareLinearLayout, ConstraintLayout imageContainer,
      CircularImageView imgProfile, View line, LinearLayout profileNameLayout,
      ImageView videoPlayImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.averageContainer = averageContainer;
    this.avgRating = avgRating;
    this.comments = comments;
    this.contestItem = contestItem;
    this.contestName = contestName;
    this.createdDate = createdDate;
    this.feedCommentLinearLayout = feedCommentLinearLayout;
    this.feedContentTextView = feedContentTextView;
    this.feedImageView = feedImageView;
    this.feedLikeImageView = feedLikeImageView;
    this.feedLikeLinearLayout = feedLikeLinearLayout;
    this.feedLikeTextView = feedLikeTextView;
    this.feedMenuImageView = feedMenuImageView;
    this.feedMessageTextView = feedMessageTextView;
    this.feedNameTextView = feedNameTextView;
    this.feedSeeMoreTextView = feedSeeMoreTextView;
    this.feedShareLinearLayout = feedShareLinearLayout;
    this.imageContainer = imageContainer;
    this.imgProfile = imgProfile;
    this.line = line;
    this.profileNameLayout = profileNameLayout;
    this.videoPlayImageView = videoPlayImageView;
  }

  /**
   * Abstract so the implementing binding decides whether a change marks views dirty and schedules
   * a rebind.
   */
  public abstract void setResult(@Nullable Results result);

  /**
   * Returns the stored value without triggering any binding work; it is null until setResult is
   * called.
   */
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
   * Inflates into root using the default component; with attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row is returned unattached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; it always passes a null parent and
   * attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_feed, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_feed, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from item_feed, using the default component.
   */
  public static ItemFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for the item_feed layout id, and the result is cast to
    // this abstract type.
    return (ItemFeedBinding)ViewDataBinding.bind(component, view, R.layout.item_feed);
  }
}
