/*
 * Declares the typed binding for the R.layout.item_feed_participation_update_text feed row. It
 * holds final references to fifteen of the row's views, four @Bindable variables (result,
 * formatted data, user, action listener) and static factories that either inflate the layout or
 * attach to an already inflated row. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to its component-taking overload, and that overload
 * asks ViewDataBinding for the concrete binding of this layout. Setters are abstract, and the
 * getters return the m-prefixed fields that a subclass's setters assign.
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

public abstract class ItemFeedParticipationUpdateTextBinding extends ViewDataBinding {
  /**
   * Each view reference is filled once by the constructor and never reassigned, so a holder can
   * keep the binding and reach the same views on every rebind.
   */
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

  @Bindable
  protected Results mResult;

  @Bindable
  protected FormattedData mFormattedData;

  @Bindable
  protected User mUser;

  @Bindable
  protected ActionListeners mActionListener;

  /**
   * _localFieldCount is handed straight to ViewDataBinding as the number of observable fields it
   * should track. The views must arrive in exactly this parameter order, because each is stored by
   * position into the field of the same name.
   */
  protected ItemFeedParticipationUpdateTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionContainer, LinearLayout averageContainer,
      TextView avgRating, TextView comments, AppCompatTextView createdDate,
      LinearLayout feedCommentLinearLayout, ExpandableTextView feedContentTextView,
      ImageView feedLikeImageView, LinearLayout feedLikeLinearLayout,
      AppCompatTextView feedLikeTextView, ImageView feedMenuImageView,
      AppCompatTextView feedNameTextView, LinearLayout feedShareLinearLayout,
      CircularImageView imgProfile, LinearLayout profileNameLayout) {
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
   * An implementation has to store the value in mResult and request a rebind; assigning the field
   * alone would not change any view.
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

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setActionListener(@Nullable ActionListeners actionListener);

  @Nullable
  public ActionListeners getActionListener() {
    return mActionListener;
  }

  @NonNull
  public static ItemFeedParticipationUpdateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the row only takes layout parameters from root and is not added to
    // it, which is the usual case for list rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedParticipationUpdateTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row's root layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout, for example a recycled row, instead of
   * inflating a new one.
   */
  public static ItemFeedParticipationUpdateTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedParticipationUpdateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding typed as this class;
    // component is passed through and may be null.
    return ViewDataBinding.<ItemFeedParticipationUpdateTextBinding>inflateInternal(inflater, R.layout.item_feed_participation_update_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFeedParticipationUpdateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedParticipationUpdateTextBinding>inflateInternal(inflater, R.layout.item_feed_participation_update_text, null, false, component);
  }

  @Deprecated
  public static ItemFeedParticipationUpdateTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because bind is given this class's own layout id, so the binding it
    // returns belongs to this layout.
    return (ItemFeedParticipationUpdateTextBinding)bind(component, view, R.layout.item_feed_participation_update_text);
  }
}
