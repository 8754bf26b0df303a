/*
 * Declares the view references and bindable model fields for the status-update feed item layout.
 * Its static factories either inflate R.layout.item_feed_status_update or bind a view already
 * inflated from it. ItemFeedStatusUpdateBindingImpl implements the abstract setters, turning each
 * call into a dirty bit and a rebind, while the getters here return whatever was last stored. The
 * overloads without a component argument delegate to those taking
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemFeedStatusUpdateBinding extends ViewDataBinding {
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

  /**
   * Receives formattedData's brief description during binding. The other public view fields give
   * callers direct access to the layout's views.
   */
  @NonNull
  public final ExpandableTextView feedContentTextView;

  @NonNull
  public final ImageView feedLikeImageView;

  @NonNull
  public final LinearLayout feedLikeLinearLayout;

  @NonNull
  public final AppCompatTextView feedLikeTextView;

  @NonNull
  public final ImageView feedMenuImageView;

  @NonNull
  public final AppCompatTextView feedNameTextView;

  @NonNull
  public final LinearLayout feedShareLinearLayout;

  @NonNull
  public final CircularImageView imgProfile;

  @NonNull
  public final LinearLayout profileNameLayout;

  /**
   * The four bindable fields are written only through the subclass setters. They are read both
   * during the binding pass and when a click arrives, and stay null until set.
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
   * Arguments must arrive in this exact order, because the subclass passes each view from a fixed
   * slot of its mapped bindings array. _localFieldCount is the number of observed fields, which
   * the subclass passes as 0.
   */
  protected ItemFeedStatusUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionContainer, LinearLayout averageContainer, TextView avgRating,
      TextView comments, AppCompatTextView createdDate, LinearLayout feedCommentLinearLayout,
      ExpandableTextView feedContentTextView, ImageView feedLikeImageView,
      LinearLayout feedLikeLinearLayout, AppCompatTextView feedLikeTextView,
      ImageView feedMenuImageView, AppCompatTextView feedNameTextView,
      LinearLayout feedShareLinearLayout, CircularImageView imgProfile,
      LinearLayout profileNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.averageContainer = averageContainer;
    this.avgRating = avgRating;
    this.comments = comments;
    this.createdDate = createdDate;
    this.feedCommentLinearLayout = feedCommentLinearLayout;
    this.feedContentTextView = feedContentTextView;
    this.feedLikeImageView = feedLikeImageView;
    this.feedLikeLinearLayout = feedLikeLinearLayout;
    this.feedLikeTextView = feedLikeTextView;
    this.feedMenuImageView = feedMenuImageView;
    this.feedNameTextView = feedNameTextView;
    this.feedShareLinearLayout = feedShareLinearLayout;
    this.imgProfile = imgProfile;
    this.profileNameLayout = profileNameLayout;
  }

  /**
   * An implementation must store the value, mark it dirty and request a rebind. Assigning the
   * protected field directly would leave the views showing the old data.
   */
  public abstract void setResult(@Nullable Results result);

  /**
   * Returns the last value passed to setResult, or null if it was never called.
   */
  @Nullable
  public Results getResult() {
    return result;
  }

  public abstract void setFormattedData(@Nullable FormattedData formattedData);

  @Nullable
  public FormattedData getFormattedData() {
    return formattedData;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return user;
  }

  public abstract void setActionListener(@Nullable ActionListeners actionListener);

  @Nullable
  public ActionListeners getActionListener() {
    return actionListener;
  }

  /**
   * Inflates with no parent and unattached, using the default binding component.
   */
  @NonNull
  public static ItemFeedStatusUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedStatusUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null root with attachToRoot false returns a detached view that got no layout params from a
    // parent.
    return ViewDataBinding.<ItemFeedStatusUpdateBinding>inflateInternal(inflater, R.layout.item_feed_status_update, null, false, _bindingComponent);
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. The default component is
   * supplied for the deprecated overload.
   */
  @NonNull
  public static ItemFeedStatusUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedStatusUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemFeedStatusUpdateBinding>inflateInternal(inflater, R.layout.item_feed_status_update, root, attachToRoot, _bindingComponent);
  }

  /**
   * Binds a view already inflated from item_feed_status_update and casts the resulting binding to
   * this type.
   */
  public static ItemFeedStatusUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedStatusUpdateBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ItemFeedStatusUpdateBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_feed_status_update);
  }
}
