/*
 * Holds typed references to the views of the item_feed_user_media_video layout, plus the four
 * data-binding variables that fill them. Callers get an instance from one of the static inflate or
 * bind methods, which pass the layout resource to ViewDataBinding. The concrete subclass then
 * fills the final view fields through the protected constructor and implements the abstract
 * setters, which store a variable and schedule a rebind. The getters return whatever the last
 * setter stored, or null before any call.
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
 * The view fields are final and assigned once in the constructor, so they always point at views of
 * a single inflated item; to show a different item, rebind variables rather than replacing views.
 */
public abstract class ItemFeedUserMediaVideoBinding extends ViewDataBinding {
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
   * These four variables are written only by the subclass setters. Each one is read again when the
   * views are bound or a click arrives, so a setter call has an effect beyond this field.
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
   * The view arguments must arrive in exactly this order, because the subclass passes them
   * positionally from its bindings array. _localFieldCount is handed straight to ViewDataBinding.
   */
  protected ItemFeedUserMediaVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Implementations store the value, mark it dirty and request a rebind. Null is accepted, and on
   * the next pass the views fed by it are given null values.
   */
  public abstract void setResult(@Nullable Results result);

  public abstract void setFormattedData(@Nullable FormattedData formattedData);

  public abstract void setUser(@Nullable User user);

  public abstract void setActionListener(@Nullable ActionListeners actionListener);

  /**
   * Returns the stored listener without copying it; null until setActionListener is called.
   */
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
   * Uses the default binding component from DataBindingUtil, so any component installed there
   * takes effect without passing it in.
   */
  @NonNull
  public static ItemFeedUserMediaVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent view, so the returned root is detached and the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static ItemFeedUserMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from item_feed_user_media_video; the cast in the component
   * overload assumes that layout.
   */
  public static ItemFeedUserMediaVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, and attachToRoot decides whether the inflated root is added to
   * root or only uses it for layout parameters.
   */
  @Deprecated
  @NonNull
  public static ItemFeedUserMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_feed_user_media_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFeedUserMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the overload above with a null parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_feed_user_media_video, null, false, component);
  }

  @Deprecated
  public static ItemFeedUserMediaVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found or created for the view belongs to this layout.
    return (ItemFeedUserMediaVideoBinding)bind(component, view, R.layout.item_feed_user_media_video);
  }
}
