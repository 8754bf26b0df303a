/*
 * Gives typed access to the views of the item_feed_text layout and holds four nullable model
 * variables that feed it. The static inflate overloads that take no component pass the default
 * binding component on to the deprecated overloads. Those inflate R.layout.item_feed_text through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from that layout. The
 * setters are abstract, so a subclass decides how a new value reaches the views, while the getters
 * here only return the stored field. Callers set the variables after inflating and can read them
 * back through the getters.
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
 * Each view field is final and assigned once in the constructor, so the references stay fixed for
 * the life of the binding.
 */
public abstract class ItemFeedTextBinding extends ViewDataBinding {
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
  public final AppCompatTextView feedNameTextView;

  @NonNull
  public final LinearLayout feedShareLinearLayout;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final CircularImageView imgProfile;

  @NonNull
  public final LinearLayout profileNameLayout;

  /**
   * Protected so subclass setters can write them; they start null and may be set back to null, and
   * the getters return whatever was stored last.
   */
  @Bindable
  protected ActionListeners mActionListener;

  @Bindable
  protected FormattedData mFormattedData;

  @Bindable
  protected Results mResult;

  @Bindable
  protected User mUser;

  /**
   * The view parameters are positional, so a subclass must pass them in exactly this order;
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ItemFeedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionContainer, LinearLayout averageContainer, TextView avgRating,
      TextView comments, AppCompatTextView createdDate, LinearLayout feedCommentLinearLayout,
      ExpandableTextView feedContentTextView, ImageView feedImageView, ImageView feedLikeImageView,
      LinearLayout feedLikeLinearLayout, AppCompatTextView feedLikeTextView,
      ImageView feedMenuImageView, AppCompatTextView feedNameTextView,
      LinearLayout feedShareLinearLayout, ConstraintLayout imageContainer,
      CircularImageView imgProfile, LinearLayout profileNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.averageContainer = averageContainer;
    this.avgRating = avgRating;
    this.comments = comments;
    this.createdDate = createdDate;
    this.feedCommentLinearLayout = feedCommentLinearLayout;
    this.feedContentTextView = feedContentTextView;
    this.feedImageView = feedImageView;
    this.feedLikeImageView = feedLikeImageView;
    this.feedLikeLinearLayout = feedLikeLinearLayout;
    this.feedLikeTextView = feedLikeTextView;
    this.feedMenuImageView = feedMenuImageView;
    this.feedNameTextView = feedNameTextView;
    this.feedShareLinearLayout = feedShareLinearLayout;
    this.imageContainer = imageContainer;
    this.imgProfile = imgProfile;
    this.profileNameLayout = profileNameLayout;
  }

  /**
   * Only declared here; the subclass both stores the value and chooses whether to schedule a
   * rebind.
   */
  public abstract void setActionListener(@Nullable ActionListeners actionListener);

  @Nullable
  public ActionListeners getActionListener() {
    return mActionListener;
  }

  public abstract void setFormattedData(@Nullable FormattedData formattedData);

  @Nullable
  public FormattedData getFormattedData() {
    return mFormattedData;
  }

  public abstract void setResult(@Nullable Results result);

  @Nullable
  public Results getResult() {
    return mResult;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * root supplies layout parameters for the item's root view even when attachToRoot is false,
   * which is the usual case for list items.
   */
  @NonNull
  public static ItemFeedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a parent itself.
   */
  @NonNull
  public static ItemFeedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view inflated from item_feed_text, using the default component.
   */
  public static ItemFeedTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so these overloads always inflate item_feed_text whatever
    // binding class a caller expects.
    return ViewDataBinding.<ItemFeedTextBinding>inflateInternal(inflater, R.layout.item_feed_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFeedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedTextBinding>inflateInternal(inflater, R.layout.item_feed_text, null, false, component);
  }

  @Deprecated
  public static ItemFeedTextBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, hence the cast to this class.
    return (ItemFeedTextBinding)bind(component, view, R.layout.item_feed_text);
  }
}
