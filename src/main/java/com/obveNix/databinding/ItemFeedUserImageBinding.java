/*
 * Gives typed access to the views of the item_feed_user_image layout and holds four nullable model
 * variables that feed it. The view set matches the text feed item except that the message view is
 * named feedMessageTextView and an extra plain View called line is included. The variables live in
 * fields without the m prefix. As in the text item, the setters are abstract and the getters only
 * return the stored field. The overloads without a component use the default component and
 * delegate to deprecated overloads fixed to R.layout.item_feed_user_image.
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
 * All view fields are final and set once in the constructor, so callers can hold them for the life
 * of the binding.
 */
public abstract class ItemFeedUserImageBinding extends ViewDataBinding {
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

  /**
   * Typed only as View, so using anything beyond View methods needs a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout profileNameLayout;

  /**
   * These fields share names with the setter parameters, so inside a setter the parameter hides
   * the field and the field must be reached through this.
   */
  @Bindable
  protected ActionListeners actionListener;

  @Bindable
  protected FormattedData formattedData;

  @Bindable
  protected Results result;

  @Bindable
  protected User user;

  /**
   * View arguments are positional and must arrive in this order, with line second to last, for
   * each field to receive the matching view.
   */
  protected ItemFeedUserImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionContainer, LinearLayout averageContainer, TextView avgRating,
      TextView comments, AppCompatTextView createdDate, LinearLayout feedCommentLinearLayout,
      ImageView feedImageView, ImageView feedLikeImageView, LinearLayout feedLikeLinearLayout,
      AppCompatTextView feedLikeTextView, ImageView feedMenuImageView,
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
    this.feedMenuImageView = feedMenuImageView;
    this.feedMessageTextView = feedMessageTextView;
    this.feedNameTextView = feedNameTextView;
    this.feedShareLinearLayout = feedShareLinearLayout;
    this.imageContainer = imageContainer;
    this.imgProfile = imgProfile;
    this.line = line;
    this.profileNameLayout = profileNameLayout;
  }

  /**
   * Only declared here; a subclass stores the value and decides whether views are refreshed.
   */
  public abstract void setActionListener(@Nullable ActionListeners actionListener);

  @Nullable
  public ActionListeners getActionListener() {
    return actionListener;
  }

  public abstract void setFormattedData(@Nullable FormattedData formattedData);

  @Nullable
  public FormattedData getFormattedData() {
    return formattedData;
  }

  public abstract void setResult(@Nullable Results result);

  @Nullable
  public Results getResult() {
    return result;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    // Returns the last value stored by the subclass setter, or null if none was set.
    return user;
  }

  @NonNull
  public static ItemFeedUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated root even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedUserImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFeedUserImageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_feed_user_image, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every inflate overload here produces item_feed_user_image.
    return ViewDataBinding.<ItemFeedUserImageBinding>inflateInternal(inflater, R.layout.item_feed_user_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFeedUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedUserImageBinding>inflateInternal(inflater, R.layout.item_feed_user_image, null, false, component);
  }

  @Deprecated
  public static ItemFeedUserImageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this class.
    return (ItemFeedUserImageBinding)bind(component, view, R.layout.item_feed_user_image);
  }
}
