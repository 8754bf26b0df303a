/*
 * Declares the typed binding for the R.layout.item_feed_participation_update_video feed row. It
 * exposes the same four @Bindable variables as the text row, plus views for a contest label, an
 * image area with a play icon and a divider. The factories mirror the text row: overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the deprecated component-taking ones,
 * which call ViewDataBinding.inflateInternal or bind with this layout id. The bound variables here
 * live in fields without the m prefix, so subclasses and getters use result, formattedData, user
 * and actionListener directly.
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
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ItemFeedParticipationUpdateVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final LinearLayout averageContainer;

  @NonNull
  public final TextView avgRating;

  @NonNull
  public final TextView comments;

  /**
   * contestItem and contestName are present only in this video row, not in the text row.
   */
  @NonNull
  public final LinearLayout contestItem;

  @NonNull
  public final TextView contestName;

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
  public final AppCompatTextView feedNameTextView;

  @NonNull
  public final LinearLayout feedShareLinearLayout;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final CircularImageView imgProfile;

  /**
   * Declared as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout profileNameLayout;

  @NonNull
  public final ImageView videoPlayImageView;

  @Bindable
  protected Results result;

  @Bindable
  protected FormattedData formattedData;

  @Bindable
  protected User user;

  @Bindable
  protected ActionListeners actionListener;

  /**
   * Takes twenty views in this fixed order and assigns each to the field of the same name, so a
   * subclass must pass them in matching positions.
   */
  protected ItemFeedParticipationUpdateVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionContainer, LinearLayout averageContainer,
      TextView avgRating, TextView comments, LinearLayout contestItem, TextView contestName,
      AppCompatTextView createdDate, LinearLayout feedCommentLinearLayout, ImageView feedImageView,
      ImageView feedLikeImageView, LinearLayout feedLikeLinearLayout,
      AppCompatTextView feedLikeTextView, ImageView feedMenuImageView,
      AppCompatTextView feedNameTextView, LinearLayout feedShareLinearLayout,
      ConstraintLayout imageContainer, CircularImageView imgProfile, View line,
      LinearLayout profileNameLayout, ImageView videoPlayImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.averageContainer = averageContainer;
    this.avgRating = avgRating;
    this.comments = comments;
    this.contestItem = contestItem;
    this.contestName = contestName;
    this.createdDate = createdDate;
    this.feedCommentLinearLayout = feedCommentLinearLayout;
    this.feedImageView = feedImageView;
    this.feedLikeImageView = feedLikeImageView;
    this.feedLikeLinearLayout = feedLikeLinearLayout;
    this.feedLikeTextView = feedLikeTextView;
    this.feedMenuImageView = feedMenuImageView;
    this.feedNameTextView = feedNameTextView;
    this.feedShareLinearLayout = feedShareLinearLayout;
    this.imageContainer = imageContainer;
    this.imgProfile = imgProfile;
    this.line = line;
    this.profileNameLayout = profileNameLayout;
    this.videoPlayImageView = videoPlayImageView;
  }

  /**
   * An implementation must store the value in result and schedule a rebind for the row to reflect
   * it.
   */
  public abstract void setResult(@Nullable Results result);

  @Nullable
  public Results getResult() {
    // Returns null until setResult has run.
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

  @NonNull
  public static ItemFeedParticipationUpdateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root supplies only layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedParticipationUpdateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so null root and false attachToRoot reach inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFeedParticipationUpdateVideoBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedParticipationUpdateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed video layout id and returns the binding typed as this class; component
    // may be null.
    return ViewDataBinding.<ItemFeedParticipationUpdateVideoBinding>inflateInternal(inflater, R.layout.item_feed_participation_update_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFeedParticipationUpdateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedParticipationUpdateVideoBinding>inflateInternal(inflater, R.layout.item_feed_participation_update_video, null, false, component);
  }

  @Deprecated
  public static ItemFeedParticipationUpdateVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind receiving this class's own layout id.
    return (ItemFeedParticipationUpdateVideoBinding)bind(component, view, R.layout.item_feed_participation_update_video);
  }
}
